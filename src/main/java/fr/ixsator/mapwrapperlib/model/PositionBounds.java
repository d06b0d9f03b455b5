/*
 * Holds the south-west and north-east corners of a rectangular area. Neither corner is checked for
 * null or for lying south-west of the other.
 */
package fr.ixsator.mapwrapperlib.model;

public class PositionBounds {

    private final Position southwest;

    private final Position northeast;

    public PositionBounds(Position southwest, Position northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Position getSouthwest() {
        return this.southwest;
    }

    public Position getNortheast() {
        return this.northeast;
    }
}
