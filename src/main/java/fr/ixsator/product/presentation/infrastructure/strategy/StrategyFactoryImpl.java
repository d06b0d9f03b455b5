/*
 * Maps a PlannedTripOrderByType to a PlannedTripOrderByStrategy. Every call builds a fresh
 * strategy and comparator, so no instance is shared between callers.
 */
package fr.ixsator.product.presentation.infrastructure.strategy;

import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripDateAscAndNotExpiredComparator;
import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripOrderByStrategy;
import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripOrderByType;

public class StrategyFactoryImpl implements StrategyFactory {

    //region PUBLIC METHODS
    @Override
    public PlannedTripOrderByStrategy createStrategy(PlannedTripOrderByType type) {
        PlannedTripOrderByStrategy plannedTripOrderByStrategy;
        // Switching on a null type throws NullPointerException. Any value other than
        // ORDER_BY_DATE_ASC_AND_NOT_EXPIRED falls to default and gets the same comparator.
        switch (type) {
            case ORDER_BY_DATE_ASC_AND_NOT_EXPIRED:
                plannedTripOrderByStrategy = new PlannedTripOrderByStrategy(new PlannedTripDateAscAndNotExpiredComparator());
                break;
            default:
                plannedTripOrderByStrategy = new PlannedTripOrderByStrategy(new PlannedTripDateAscAndNotExpiredComparator());

        }

        return plannedTripOrderByStrategy;
    }
    //endregion

}
