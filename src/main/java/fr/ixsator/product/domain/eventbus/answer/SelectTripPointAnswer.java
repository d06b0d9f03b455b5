package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * Carries the selected trip point. It is final and fixed at construction, and getTripPoint returns
 * it.
 */
public final class SelectTripPointAnswer {
    private final TripPoint tripPoint;

    public SelectTripPointAnswer(final TripPoint tripPoint) {
        this.tripPoint = tripPoint;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
