/*
 * Holds trip details read from a cache, together with a status code. When only a status is given,
 * tripDetails is TripDetails.EMPTY. getTripDetails then returns that constant rather than null,
 * and callers can compare against it.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class TripDetailsFromCacheReply {
    private final StatusCodeType statusCode;
    private final TripDetails tripDetails;

    public TripDetailsFromCacheReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.tripDetails = TripDetails.EMPTY;
    }

    public TripDetailsFromCacheReply(StatusCodeType statusCode, TripDetails tripDetails) {
        this.statusCode = statusCode;
        this.tripDetails = tripDetails;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }
}
