package fr.ixsator.mapwrapperlib.model;

/**
 * Enumeration describing the different type of map items
 */
public enum MapItemModelType {

    /**
     * Type of map item representing a marker
     */
    MARKER,

    /**
     * Type of map item representing a circle
     */
    CIRCLE,

    /**
     * Type of map item representing a bundle
     */
    BUNDLE
}
