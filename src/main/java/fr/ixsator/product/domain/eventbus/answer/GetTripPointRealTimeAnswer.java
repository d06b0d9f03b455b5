package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Trip points with the id of the marker they were requested for.
 */
public class GetTripPointRealTimeAnswer {
    private final int markerId;
    private final List<TripPoint> tripPoints;

    public GetTripPointRealTimeAnswer(int markerId, final List<TripPoint> tripPoints) {
        this.markerId = markerId;
        this.tripPoints = tripPoints;
    }

    public int getMarkerId() {
        return markerId;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
