/*
 * Failure result of a trip details load. It keeps the trip id, so receivers can match the failure
 * to their trip, along with a status code.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.UUID;

public class LoadTripDetailsErrorAnswer {
    private final UUID tripId;
    private final StatusCodeType statusCode;

    public LoadTripDetailsErrorAnswer(final UUID tripId, StatusCodeType statusCode) {
        this.tripId = tripId;
        this.statusCode = statusCode;
    }

    public UUID getTripId() {
        return tripId;
    }
}
