/*
 * Contract that matches a user position onto a trip route and returns the matched section and
 * distance.
 */
package fr.ixsator.product.domain.infrastructure.strategy;

import fr.ixsator.product.domain.model.MapMatchingParam;
import fr.ixsator.product.domain.model.MapMatchingResult;

public interface CalculateUserPositionOnRouteStrategy {
    MapMatchingResult calculateUserPosition(MapMatchingParam mapMatchingParam);
}
