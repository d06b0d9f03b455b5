package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Event built with no arguments; receivers read its trip point list through getTripPoints.
 */
public class RefreshAroundMeAdapaterAnswer {

    private List<TripPoint> tripPoints;

    public RefreshAroundMeAdapaterAnswer() {
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
