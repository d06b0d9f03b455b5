package fr.ixsator.mapwrapperlib.infrastructure.type;

/**
 * Enumeration that describes different types of bounding boxes
 */
public enum BoundingBoxType {

    /**
     * Default Bounding Box
     */
    DEFAULT,

    /**
     * WGS84
     */
    WGS_84
}
