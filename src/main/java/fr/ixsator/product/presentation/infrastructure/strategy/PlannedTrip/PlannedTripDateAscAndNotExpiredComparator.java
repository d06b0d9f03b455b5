/*
 * Ranks planned trips for display. Trips that are neither passed nor cancelled come first,
 * cancelled trips come next and passed trips come last. Departure date-time orders trips of the
 * same type, or trips of two different other types.
 */
package fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.adapter.type.PlannedTripType;

import java.util.Comparator;

public class PlannedTripDateAscAndNotExpiredComparator implements Comparator {

    //region PUBLIC METHODS
    public int compareEntities(PlannedTripEntity plannedTripEntity1, PlannedTripEntity plannedTripEntity2){
        int comparisonResult = 0;

        // Type only matters when the two types differ. For example, a passed trip compared with a
        // cancelled one returns 1 at the first test, so the passed trip sorts after it.
        if (!plannedTripEntity1.getPlannedTripType().equals(plannedTripEntity2.getPlannedTripType())) {
            if (PlannedTripType.PASSED_TRIP.equals(plannedTripEntity1.getPlannedTripType())) {
                return 1;
            } else if (PlannedTripType.PASSED_TRIP.equals(plannedTripEntity2.getPlannedTripType())) {
                return -1;
            } else if (PlannedTripType.CANCELED_TRIP.equals(plannedTripEntity1.getPlannedTripType())) {
                return 1;
            } else if (PlannedTripType.CANCELED_TRIP.equals(plannedTripEntity2.getPlannedTripType())) {
                return -1;
            }
        }

        comparisonResult = plannedTripEntity1.getDepartureDateTime().compareTo(plannedTripEntity2.getDepartureDateTime());
        return comparisonResult;
    }

    @Override
    public int compare(Object plannedTripEntity1, Object plannedTripEntity2) {
        return compareEntities((PlannedTripEntity) plannedTripEntity1, (PlannedTripEntity) plannedTripEntity2);
    }
    //endregion

}
