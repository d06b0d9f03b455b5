package fr.ixsator.mapwrapperlib.infrastructure.type;

/**
 * Enumeration that describes different layer type possibilities
 */
public enum LayerType {

    /**
     * Load kml layer type
     */
    KML,

    /**
     * Load Json/GeoJSon layer type
     */
    GEO_JSON
}
