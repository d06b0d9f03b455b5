package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;
import java.util.UUID;

/**
 * Trip points for a request. label and requestId are passed back, so receivers can match the
 * answer to the query they sent.
 */
public final class GetTripPointsAnswer {
    private final List<TripPoint> tripPoints;
    private final String label;
    private final UUID requestId;

    public GetTripPointsAnswer(List<TripPoint> tripPoints, String label, UUID requestId) {
        this.tripPoints = tripPoints;
        this.label = label;
        this.requestId = requestId;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public String getLabel() {
        return label;
    }

    public UUID getRequestId() {
        return requestId;
    }
}
