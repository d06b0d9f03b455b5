package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Trip points with next stop hours. direction is passed through unchanged, so receivers can tell
 * answers for different hour values apart.
 */
public class GetNextStopHoursAnswer {
    private final int direction;
    private final List<TripPoint> tripPoints;

    public GetNextStopHoursAnswer(int direction, List<TripPoint> tripPoints) {
        this.direction = direction;
        this.tripPoints = tripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getDirection() {
        return direction;
    }
}
