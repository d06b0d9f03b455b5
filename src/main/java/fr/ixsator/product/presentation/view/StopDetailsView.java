/*
 * Contract for a stop details screen with a map of physical stops and line tabs. Besides loading,
 * empty and error states, the presenter reads the stop user location and a default location back
 * from the view.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.StopHourDetailsViewModel;

import java.util.List;

public interface StopDetailsView<T extends StopHourDetailsViewModel> extends AppView<T> {
    void setUpMapListeners();

    void showStopsOnMap(List<PhysicalStopMapViewModel> physicalStops);

    void tintFavoriteMenuItem(String stopId);

    void selectStopLine(int position);

    void showStopDetailsEmpty();

    UserLocation getStopUserLocation();

    void setDisruptionIcon(boolean hasDisruptions);

    UserLocation getDefaultLocation();

    void showStopLoading();

    void setSchedulesTabActive(boolean active);

    void hideStopLoading();

    void showServerError();

    void showNoResult();

    void showRefreshError();
}
