package fr.ixsator.product.domain.model;

import java.util.List;

/**
 * One drawn part of a line's direction. The id is "lineId-direction-part".
 */
public class LineShape {

    private final String id;
    private final int lineId;
    private final int direction;
    private final List<Coordinate> coordinates;
    private final String description;

    public LineShape(String id, int lineId, int direction, List<Coordinate> coordinates, String description) {
        this.id = id;
        this.lineId = lineId;
        this.direction = direction;
        this.coordinates = coordinates;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    /**
     * The line color the shape is drawn with.
     */
    public String getDescription() {
        return description;
    }
}
