/*
 * Declares two int distance results: one between two latitude/longitude points, and one from a
 * point to the segment running from lineStart to lineEnd.
 */
package fr.ixsator.product.domain.infrastructure.distance;

import fr.ixsator.product.domain.model.Coordinate;

public interface DistanceCalculator {

    int computeDistance(double latitude1, double longitude1, double latitude2, double longitude2);

    int computeDistanceBetween(Coordinate lineStart, Coordinate lineEnd, Coordinate point);
}
