/*
 * Creates the strategy used to match a user position on a route.
 */
package fr.ixsator.product.domain.infrastructure.strategy;

public interface CalculateUserPositionStrategyFactory {

    CalculateUserPositionOnRouteStrategy createRouteStrategy();
}
