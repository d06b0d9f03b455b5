package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetLineHoursAnswer {

    private final List<TripPoint> tripPoints;
    private final List<Journey> journeys;
    private final int direction;

    /**
     * direction is kept apart from the lists and need not match their sizes. The lists are stored
     * without copying.
     */
    public GetLineHoursAnswer(int direction, List<TripPoint> tripPoints, List<Journey> journeys) {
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
}
