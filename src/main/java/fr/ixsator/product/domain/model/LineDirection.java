/*
 * Named, ordered direction of a line with an optional coordinate path. Without a path it uses a
 * shared empty list, and with a path it keeps the given list by reference.
 */
package fr.ixsator.product.domain.model;

import java.util.ArrayList;
import java.util.List;

public class LineDirection {

    /**
     * Shared by every direction built with the two-argument constructor, so it must never be
     * modified.
     */
    private static final List<Coordinate> EMPTY_COORDINATES = new ArrayList<Coordinate>();

    private final int order;
    private final String name;
    private final List<Coordinate> coordinates;

    public LineDirection(int order, String name) {
        this.order = order;
        this.name = name;
        this.coordinates = EMPTY_COORDINATES;
    }

    public LineDirection(int order, String name, List<Coordinate> coordinates) {
        this.order = order;
        this.name = name;
        this.coordinates = coordinates;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }
}
