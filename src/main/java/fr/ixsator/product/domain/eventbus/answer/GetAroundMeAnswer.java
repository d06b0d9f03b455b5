/*
 * Answer carrying the trip points found near the user together with the user location they were
 * sought around.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetAroundMeAnswer {

    private final List<TripPoint> tripPoints;
    private final UserLocation userLocation;

    /**
     * Both values are stored as given; only the trip points can be read back here.
     */
    public GetAroundMeAnswer( List<TripPoint> tripPoints, UserLocation userLocation ) {
        this.tripPoints = tripPoints;
        this.userLocation = userLocation;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
