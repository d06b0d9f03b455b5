/*
 * Answer carrying a list of trip points after a favorite is deleted.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.Collections;
import java.util.List;

public class DeleteFavoriteAnswer {

    private final List<TripPoint> tripPoints;

    public DeleteFavoriteAnswer() {
        // The no-argument form stores an empty list, so getTripPoints returns an empty list rather
        // than null.
        this.tripPoints = Collections.emptyList();
    }

    public DeleteFavoriteAnswer(List<TripPoint> tripPoints) {
        this.tripPoints = tripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
