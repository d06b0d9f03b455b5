/*
 * Immutable pair of a duration and its selected flag. Because both fields are final, changing the
 * selection means building new items.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;

/**
 * One duration of the stop-over picker and whether it is the selected one.
 */
public class StopOverDurationItemViewModel {
    private final StopOverDurationType stopOverDurationType;
    /**
     * Nothing here stops several items in one list from being marked selected.
     */
    private final boolean selected;

    public StopOverDurationItemViewModel(StopOverDurationType stopOverDurationType, boolean selected) {
        this.stopOverDurationType = stopOverDurationType;
        this.selected = selected;
    }

    public StopOverDurationType getStopOverDurationType() {
        return stopOverDurationType;
    }

    public boolean isSelected() {
        return selected;
    }
}
