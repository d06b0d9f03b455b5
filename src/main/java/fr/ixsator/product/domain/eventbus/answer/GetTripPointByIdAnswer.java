/*
 * Result of a trip point lookup by id. It holds the trip point found, along with the integer id it
 * was requested by, both fixed at construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

public class GetTripPointByIdAnswer {
    private final TripPoint tripPoint;
    private final int tripPointId;

    public GetTripPointByIdAnswer(final TripPoint tripPoint, final int tripPointId) {
        this.tripPoint = tripPoint;
        this.tripPointId = tripPointId;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
