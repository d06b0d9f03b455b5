package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetCurrentVehicleJourneyAnswer {

    private final List<TripPoint> tripPoints;
    private final List<Journey> journeys;
    private final int direction;

    /**
     * direction is passed separately from the lists, so it need not equal either list's size. The
     * lists are stored without copying.
     */
    public GetCurrentVehicleJourneyAnswer( int direction, List<TripPoint> tripPoints, List<Journey> journeys ) {
        this.direction = direction;
        this.tripPoints = tripPoints;
        this.journeys = journeys;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getDirection() {
        return direction;
    }
}
