package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;
import java.util.UUID;

/**
 * Trip points for a request. query and requestId are passed back, so receivers can match the
 * answer to the query they sent.
 */
public final class GetTripPointsAnswer {
    private final List<TripPoint> tripPoints;
    private final String query;
    private final UUID requestId;

    public GetTripPointsAnswer(List<TripPoint> tripPoints, String query, UUID requestId) {
        this.tripPoints = tripPoints;
        this.query = query;
        this.requestId = requestId;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public String getQuery() {
        return query;
    }

    public UUID getRequestId() {
        return requestId;
    }
}
