/*
 * Result of a planned trip request. It pairs the trip id with the planned trips found for it, so a
 * receiver can match the collection to its trip.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.PlannedTrip;

import java.util.Collection;
import java.util.UUID;

public class GetPlannedTripAnswer {
    /**
     * Final and set only in the constructor, so it always names the trip this answer was built
     * for.
     */
    private final UUID tripId;
    private final Collection<PlannedTrip> plannedTrips;

    public GetPlannedTripAnswer(UUID tripId, Collection<PlannedTrip> plannedTrips) {
        this.tripId = tripId;
        this.plannedTrips = plannedTrips;
    }

    public UUID getTripId() {
        return tripId;
    }

    public Collection<PlannedTrip> getPlannedTrips() {
        return plannedTrips;
    }
}
