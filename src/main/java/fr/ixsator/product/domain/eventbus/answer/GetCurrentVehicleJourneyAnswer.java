package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetCurrentVehicleJourneyAnswer {

    private final List<TripPoint> tripPoints;
    private final List<Journey> journeys;
    private final int count;

    /**
     * count is passed separately from the lists, so it need not equal either list's size. The
     * lists are stored without copying.
     */
    public GetCurrentVehicleJourneyAnswer( int count, List<TripPoint> tripPoints, List<Journey> journeys ) {
        this.count = count;
        this.tripPoints = tripPoints;
        this.journeys = journeys;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getCount() {
        return count;
    }
}
