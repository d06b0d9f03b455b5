/*
 * Holds the result of looking up a trip point by id: the point and a status code, both fixed at
 * construction.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetTripPointByIdReply {
    private final TripPoint tripPoint;
    private final StatusCodeType statusCode;

    public GetTripPointByIdReply(TripPoint tripPoint, StatusCodeType statusCode) {
        this.tripPoint = tripPoint;
        this.statusCode = statusCode;
    }

    /**
     * On this status-only path tripPoint is null, so getTripPoint returns null and callers should
     * check the status first.
     */
    public GetTripPointByIdReply(StatusCodeType statusCode) {
        this.tripPoint = null;
        this.statusCode = statusCode;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
