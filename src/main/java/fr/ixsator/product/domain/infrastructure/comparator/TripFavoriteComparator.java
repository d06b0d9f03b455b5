/*
 * Orders favorite trips by the name of their origin's geo point. It uses case-sensitive
 * String.compareTo, so "Zoo" sorts before "avenue".
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import fr.ixsator.product.domain.model.Trip;

import java.util.Comparator;

import javax.inject.Inject;

public class TripFavoriteComparator implements Comparator<Trip> {
    @Inject
    public TripFavoriteComparator() {

    }

    public int compareTrips(Trip first, Trip second) {
        return first.getOrigin().getGeoPoint().getName().compareTo(second.getOrigin().getGeoPoint().getName());
    }

    @Override
    public int compare(Trip lineLeft, Trip lineRight) {
        return this.compareTrips(lineLeft, lineRight);
    }
}
