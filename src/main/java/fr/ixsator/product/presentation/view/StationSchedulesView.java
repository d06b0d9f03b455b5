/*
 * Station schedules contract: paired show and hide loading calls, a StatusCodeType error, and a
 * favorite description refresh keyed by a marker id string.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.model.StationSchedulesActivityViewModel;

public interface StationSchedulesView<T extends StationSchedulesActivityViewModel> extends AppView<T> {
    void showStationLoading();

    void showStationError(StatusCodeType statusCode);

    void updateFavoriteDescription(String markerId);

    void hideStationLoading();
}
