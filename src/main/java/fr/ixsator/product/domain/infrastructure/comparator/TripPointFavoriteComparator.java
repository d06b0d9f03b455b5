/*
 * Orders favorite trip points by their specific favorite type: HOME before everything, then WORK,
 * then the rest by geo point name. Only the first operand is checked for HOME before the second,
 * and likewise for WORK.
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

import java.util.Comparator;

import javax.inject.Inject;

public class TripPointFavoriteComparator implements Comparator<TripPoint> {
    @Inject
    public TripPointFavoriteComparator() {

    }

    /**
     * HOME first, then WORK, then the other points by name.
     */
    public int compareTripPoints(TripPoint first, TripPoint second) {
        // The initial -1 is always overwritten by one of the branches below.
        int result = -1;

        SpecificFavoriteType firstSpecificType = first.getFavorite().getSpecificFavoriteType();
        SpecificFavoriteType secondSpecificType = second.getFavorite().getSpecificFavoriteType();

        if (firstSpecificType == SpecificFavoriteType.HOME) {
            result = -1;
        } else if (secondSpecificType == SpecificFavoriteType.HOME) {
            result = 1;
        } else {
            // Reached only when neither point is HOME. For example, WORK against an ordinary point
            // gives -1, and the reverse gives 1.
            if (firstSpecificType == SpecificFavoriteType.WORK) {
                result = -1;
            } else if (secondSpecificType == SpecificFavoriteType.WORK) {
                result = 1;
            } else {
                // Neither point is HOME or WORK, so the geo point names decide, using
                // case-sensitive String.compareTo.
                result = first.getGeoPoint().getName().compareTo(second.getGeoPoint().getName());
            }
        }

        return result;
    }

    @Override
    public int compare(TripPoint lineLeft, TripPoint lineRight) {
        return this.compareTripPoints(lineLeft, lineRight);
    }
}
