/*
 * Pairs a trip point with its next passing time. Both are final and returned as given.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

public class JourneyStopHour {

    private final TripPoint tripPoint;
    private final NextPassingTimeHours nextPassingTime;

    public JourneyStopHour(TripPoint tripPoint, NextPassingTimeHours nextPassingTime) {
        this.tripPoint = tripPoint;
        this.nextPassingTime = nextPassingTime;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public NextPassingTimeHours getNextPassingTime() {
        return nextPassingTime;
    }
}
