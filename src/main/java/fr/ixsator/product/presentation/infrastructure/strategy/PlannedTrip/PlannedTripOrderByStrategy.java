/*
 * Sorts a collection of planned trips with the comparator given at construction and returns the
 * sorted list.
 */
package fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlannedTripOrderByStrategy {

    //region ATTRIBUTES
    private final Comparator<PlannedTripEntity> comparator;
    //endregion

    public PlannedTripOrderByStrategy(Comparator<PlannedTripEntity> comparator) {
        this.comparator = comparator;
    }

    //region PUBLIC METHODS
    public List<PlannedTripEntity> apply(Collection<PlannedTripEntity> entities) {
        List<PlannedTripEntity> list;
        // A List argument is sorted in place and returned itself, so the caller's list is
        // reordered. Any other collection is first copied into a new ArrayList, which leaves the
        // original untouched.
        if (entities instanceof List) {
            list = (List<PlannedTripEntity>)entities;
        } else {
            list = new ArrayList<>(entities);
        }
        Collections.sort(list, comparator);
        return list;
    }
    //endregion

}
