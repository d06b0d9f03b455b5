/*
 * Holds the list of trip points used for map markers. getTripPoints returns the list reference
 * passed to the constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public class GetMapMarkersAnswer {
    private final List<TripPoint> tripPoints;

    public GetMapMarkersAnswer(List<TripPoint> tripPoints) {
        this.tripPoints = tripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
