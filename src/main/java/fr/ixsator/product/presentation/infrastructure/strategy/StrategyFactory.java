/*
 * Contract for obtaining a planned-trip ordering strategy from a PlannedTripOrderByType value.
 */
package fr.ixsator.product.presentation.infrastructure.strategy;

import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripOrderByStrategy;
import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripOrderByType;

public interface StrategyFactory {

    //region PUBLIC METHODS
    PlannedTripOrderByStrategy createStrategy(PlannedTripOrderByType type);
    //endregion

}
