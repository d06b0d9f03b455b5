package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.AllStationsSchedulesViewModel;

/**
 * Stations loading is toggled by a show/hide pair rather than a boolean.
 */
public interface AllStationsSchedulesView<T extends AllStationsSchedulesViewModel> extends AppView<T> {
    void showStationsLoading();

    void hideStationsLoading();

    void showStationsError();

    void refreshStationSchedules();
}
