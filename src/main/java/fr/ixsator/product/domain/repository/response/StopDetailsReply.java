/*
 * Holds the result of a stop-details request: the stop as a trip point, a list of further trip
 * points, and a status code, all fixed at construction.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.List;

public class StopDetailsReply {
    private final TripPoint tripPoint;
    private final List<TripPoint> tripPoints;
    private final StatusCodeType statusCode;

    public StopDetailsReply(TripPoint tripPoint, List<TripPoint> tripPoints, StatusCodeType statusCode) {
        this.tripPoint = tripPoint;
        this.tripPoints = tripPoints;
        this.statusCode = statusCode;
    }

    public StopDetailsReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.tripPoints = new ArrayList<>();
        // With only a status, the stop is a fresh LOGICAL_STOP trip point built with no other
        // builder settings, and the list is a new empty one. Neither getter then returns null.
        this.tripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).build();
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
