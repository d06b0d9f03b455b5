/*
 * Builds route position strategies: each createRouteStrategy call wires a new
 * CalculateUserPositionOnRouteStrategyImpl to a new DistanceCalculatorImpl, so no two strategies
 * share that calculator's reused Location objects.
 */
package fr.ixsator.product.data.infrastructure.distance;

import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionOnRouteStrategy;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionOnRouteStrategyImpl;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionStrategyFactory;

public class CalculateUserPositionStrategyFactoryImpl implements CalculateUserPositionStrategyFactory {
    @Override
    public CalculateUserPositionOnRouteStrategy createRouteStrategy() {
        return new CalculateUserPositionOnRouteStrategyImpl(new DistanceCalculatorImpl());
    }
}
