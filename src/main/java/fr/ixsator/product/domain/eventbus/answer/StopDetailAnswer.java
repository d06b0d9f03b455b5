package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Holds a stop, its trip points and a count. The count is stored as given and is not derived from
 * the list size.
 */
public class StopDetailAnswer {
    private final TripPoint stop;
    private final List<TripPoint> tripPoints;
    private final int count;

    public StopDetailAnswer(TripPoint stop, List<TripPoint> tripPoints, int count) {
        this.stop = stop;
        this.tripPoints = tripPoints;
        this.count = count;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public int getCount() {
        return count;
    }

    public TripPoint getStop() {
        return stop;
    }
}
