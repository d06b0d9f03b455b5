/*
 * Contract for a point-of-interest screen with a map and a bottom sheet; besides status and
 * favorite calls, the presenter reads the user location and a default location back from it.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.model.PoiDetailsViewModel;

public interface PoiDetailsView<T extends PoiDetailsViewModel> extends AppView<T> {
    void refreshMap();

    void showLoadingProgress();

    void showServerError();

    void setUpMapListeners();

    void showFavoriteToggle(String id, FavoriteType favoriteType, String name);

    UserLocation getPoiUserLocation();

    UserLocation getDefaultLocation();

    void showNoResult();

    void showNoConnection();

    void expandBottomSheet();

    void hideRequestStatus();

    void hideLoadingAnimation();
}
