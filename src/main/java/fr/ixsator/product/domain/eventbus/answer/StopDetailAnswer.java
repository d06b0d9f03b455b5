/*
 * Event-bus answer for a stop detail request, bundling the stop with its trip points and a
 * departure id.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Holds a stop, its trip points and the requested departure id, stored as given.
 */
public class StopDetailAnswer {
    private final TripPoint stop;
    private final List<TripPoint> tripPoints;
    private final int stopDepartureId;

    /**
     * Nothing is copied or checked, so callers share the same list and any null value passes
     * straight through.
     */
    public StopDetailAnswer(TripPoint stop, List<TripPoint> tripPoints, int stopDepartureId) {
        this.stop = stop;
        this.tripPoints = tripPoints;
        this.stopDepartureId = stopDepartureId;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getStopDepartureId() {
        return stopDepartureId;
    }

    public TripPoint getStop() {
        return stop;
    }
}
