/*
 * Holds the trip points of a monitored stop points request. getTripPoints returns the list
 * reference stored at construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetMonitoredStopPointsAnswer {
    private final List<TripPoint> tripPoints;

    public GetMonitoredStopPointsAnswer(final List<TripPoint> tripPoints) {
        this.tripPoints = tripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
