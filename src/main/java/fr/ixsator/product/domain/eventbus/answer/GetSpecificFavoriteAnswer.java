/*
 * Pairs two trip points, a favorite and a trip point, in one answer. The constructor takes the
 * favorite first, and both are read back unchanged.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

public class GetSpecificFavoriteAnswer {
    private final TripPoint favorite;
    private final TripPoint tripPoint;

    public GetSpecificFavoriteAnswer(final TripPoint favorite, TripPoint tripPoint) {
        this.favorite = favorite;
        this.tripPoint = tripPoint;
    }

    public TripPoint getFavorite() {
        return favorite;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
