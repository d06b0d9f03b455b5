/*
 * Holds the trip points returned by a query, together with a status code. The status-only
 * constructor assigns a shared empty list, so getTripPoints gives an empty list rather than null.
 * This matters because GetTripPointRealTimeUseCase reads that list before it checks the status.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class GetTripPointsReply {
    private static final List<TripPoint> emptyTripPoints = new ArrayList<>();
    private final List<TripPoint> tripPoints;
    private final StatusCodeType statusCode;

    public GetTripPointsReply(StatusCodeType statusCode) {
        this.tripPoints = emptyTripPoints;
        this.statusCode = statusCode;
    }

    public GetTripPointsReply(List<TripPoint> tripPoints, StatusCodeType statusCode) {
        this.tripPoints = tripPoints;
        this.statusCode = statusCode;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
