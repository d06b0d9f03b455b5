/*
 * Failure result of a planned trip request, carrying only the trip id so receivers can tell which
 * trip failed.
 */
package fr.ixsator.product.domain.eventbus.answer;

import java.util.UUID;

public class GetPlannedTripErrorAnswer {
    private final UUID tripId;

    public GetPlannedTripErrorAnswer(UUID tripId) {
        this.tripId = tripId;
    }

    public UUID getTripId() {
        return tripId;
    }
}
