/*
 * Answer carrying the trip points found around a given trip point, that point itself and a label.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetAroundTripPointAnswer {

    private final List<TripPoint> tripPoints;
    private final TripPoint tripPoint;
    private final String label;

    /**
     * All three values are stored as given, and each has its own getter.
     */
    public GetAroundTripPointAnswer(List<TripPoint> tripPoints, TripPoint tripPoint, String label) {
        this.tripPoints = tripPoints;
        this.tripPoint = tripPoint;
        this.label = label;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public String getLabel() {
        return label;
    }
}
