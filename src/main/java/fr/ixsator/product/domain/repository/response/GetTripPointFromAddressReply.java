/*
 * Holds the result of resolving an address to a trip point: the point and a status code, both
 * fixed at construction.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetTripPointFromAddressReply {
    private final TripPoint tripPoint;
    private final StatusCodeType statusCode;

    public GetTripPointFromAddressReply(TripPoint tripPoint, StatusCodeType statusCode) {
        this.tripPoint = tripPoint;
        this.statusCode = statusCode;
    }

    /**
     * This status-only path leaves tripPoint null, so getTripPoint returns null for any reply
     * built this way.
     */
    public GetTripPointFromAddressReply(StatusCodeType statusCode) {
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
