/*
 * Contract for reading favorite trip points, the home and work points and the login state, and for
 * starting a real-time refresh of favorites.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public interface FavoriteExtenalUseCases {
    //region PUBLIC METHODS
    List<TripPoint> getFavoriteTripPoints();

    void refreshRealTimes();

    boolean isUserLoggedIn();

    TripPoint getHomeTripPoint();

    TripPoint getWorkTripPoint();
    //endregion
}
