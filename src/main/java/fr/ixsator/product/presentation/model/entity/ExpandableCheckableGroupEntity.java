/*
 * Expandable list group of checkable items whose overall check state is worked out once from its
 * items, during construction.
 */
package fr.ixsator.product.presentation.model.entity;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import fr.ixsator.product.presentation.model.type.CheckType;

import java.util.List;

public class ExpandableCheckableGroupEntity extends ExpandableGroup<ExpandableCheckableItemEntity> {

    private final CheckType checkType;

    public ExpandableCheckableGroupEntity(String title, List<ExpandableCheckableItemEntity> items) {
        super(title, items);
        checkType = determineCheckType(items);
    }

    /**
     * Counts the checked items: none gives NON_CHECKED, all gives ALL_CHECKED, anything else
     * PARTIALLY_CHECKED. For 3 items with 2 checked, 2 is neither 0 nor 3, so the result is
     * partial. An empty list gives NON_CHECKED, because the zero test comes first.
     */
    private CheckType determineCheckType(List<ExpandableCheckableItemEntity> items) {
        int nbItem = items.size();

        int nbItemChecked = 0;

        for (ExpandableCheckableItemEntity item : items) {
            nbItemChecked = item.isChecked() ? nbItemChecked + 1 : nbItemChecked;
        }

        return (nbItemChecked == 0) ? CheckType.NON_CHECKED : (nbItemChecked == nbItem) ? CheckType.ALL_CHECKED : CheckType.PARTIALLY_CHECKED;
    }

    /**
     * Not recomputed: setChecked calls on items after construction leave this value as it was
     * first worked out.
     */
    public CheckType getCheckType() {
        return checkType;
    }
}
