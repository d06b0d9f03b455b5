/*
 * Builds the view model for picking a stop-over duration: one item per StopOverDurationType
 * constant, in declaration order, with only the item equal to the selected constant marked, plus
 * that constant's label.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.StopOverDurationItemViewModel;
import fr.ixsator.product.presentation.model.StopOverDurationViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StopOverDurationModelBuilderImpl implements StopOverDurationModelBuilder {

    private final StopOverDurationType[] allDurationType;

    @Inject
    public StopOverDurationModelBuilderImpl() {
        // Cached once, because values() returns a new copy of the constant array on every call.
        this.allDurationType = StopOverDurationType.values();
    }

    @Override
    public StopOverDurationViewModel buildModel(StopOverDurationType selected) {

        List<StopOverDurationItemViewModel> items = new ArrayList<>();

        for (StopOverDurationType type : allDurationType) {
            items.add(new StopOverDurationItemViewModel(type, type == selected));
        }

        // With a null selected, no item is marked in the loop and getLabel then throws a
        // NullPointerException here.
        return new StopOverDurationViewModel(items, selected.getLabel());
    }
}
