package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Trip points with next stop hours. hours is passed through unchanged, so receivers can tell
 * answers for different hour values apart.
 */
public class GetNextStopHoursAnswer {
    private final int hours;
    private final List<TripPoint> tripPoints;

    public GetNextStopHoursAnswer(int hours, List<TripPoint> tripPoints) {
        this.hours = hours;
        this.tripPoints = tripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getHours() {
        return hours;
    }
}
