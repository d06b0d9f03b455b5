package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.AllStationsSchedulesViewModel;

/**
 * Each method sets the request status views; the presenter picks one per error status.
 */
public interface AllStationsSchedulesView<T extends AllStationsSchedulesViewModel> extends AppView<T> {
    void showNoResult();

    void hideRequestStatus();

    void showListOrNoResult();

    void showRequestProgress();
}
