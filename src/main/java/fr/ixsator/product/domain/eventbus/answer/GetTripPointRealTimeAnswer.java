package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Trip points with one delay value that applies to the whole answer, not to each point.
 */
public class GetTripPointRealTimeAnswer {
    private final int delay;
    private final List<TripPoint> tripPoints;

    public GetTripPointRealTimeAnswer(int delay, final List<TripPoint> tripPoints) {
        this.delay = delay;
        this.tripPoints = tripPoints;
    }

    public int getDelay() {
        return delay;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
