package fr.ixsator.product.presentation.model;

import java.util.List;

/**
 * The stop-over duration picker: one item per duration and the label of the selected one.
 */
public class StopOverDurationViewModel implements ViewModel {
    private final List<StopOverDurationItemViewModel> listDurationItem;
    private final String currentSelectedDuration;

    public StopOverDurationViewModel(List<StopOverDurationItemViewModel> listDurationItem, String currentSelectedDuration) {
        this.listDurationItem = listDurationItem;
        this.currentSelectedDuration = currentSelectedDuration;
    }

    public List<StopOverDurationItemViewModel> getListDurationItem() {
        return listDurationItem;
    }

    public String getCurrentSelectedDuration() {
        return currentSelectedDuration;
    }
}
