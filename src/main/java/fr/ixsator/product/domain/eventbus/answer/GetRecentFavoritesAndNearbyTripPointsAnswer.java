package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Groups three trip point lists, recent, favorite and nearby, into one final answer, so receivers
 * get all three together. Each getter returns the list reference handed to the constructor.
 */
public final class GetRecentFavoritesAndNearbyTripPointsAnswer {

    private final List<TripPoint> recentTripPoints;
    private final List<TripPoint> favoriteTripPoints;
    private final List<TripPoint> nearbyTripPoints;

    /**
     * The order is favorites, then recents, then nearby, which differs from the field order above.
     * All three parameters have the same type, so passing them in the wrong order still compiles
     * and silently mixes up the lists.
     */
    public GetRecentFavoritesAndNearbyTripPointsAnswer(List<TripPoint> favoriteTripPoints, final List<TripPoint> recentTripPoints, List<TripPoint> nearbyTripPoints) {
        this.recentTripPoints = recentTripPoints;
        this.favoriteTripPoints = favoriteTripPoints;
        this.nearbyTripPoints = nearbyTripPoints;
    }

    public List<TripPoint> getRecentTripPoints() {
        return recentTripPoints;
    }

    public List<TripPoint> getFavoriteTripPoints() {
        return favoriteTripPoints;
    }

    public List<TripPoint> getNearbyTripPoints() {
        return nearbyTripPoints;
    }
}
