/*
 * Zoom levels run from -1 for NO_TRIP_POINTS up to 4, and the level field has no accessor here.
 */
package fr.ixsator.product.domain.type;

public enum ZoomLevelType {
    NO_TRIP_POINTS(-1),
    DEFAULT_ZOOM(0),
    FIRST_LEVEL_ZOOM(1),
    SECOND_LEVEL_ZOOM(2),
    THIRD_LEVEL_ZOOM(3),
    FOURTH_LEVEL_ZOOM(4),
    ;

    private final int level;
    ZoomLevelType(int level) {
        this.level = level;
    }
}
