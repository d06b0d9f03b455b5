/*
 * Holds one trip point to draw on the trip map as an immutable value: id, name, coordinates as two
 * doubles, category, geo point type, transport mode and a line colour string. Nothing is validated
 * or derived. Coordinate ranges and null references are whatever the caller passes, and the
 * getters hand them back unchanged.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.map.GeoPointType;

/**
 * A point of a trip drawn on the trip map; the id already carries the point's role, so one stop
 * can be drawn once per role.
 */
public class MapTripPoint {
    private final String id;
    private final String name;
    /**
     * Plain doubles with no range check. A latitude outside -90..90 or a longitude outside
     * -180..180 is stored as given.
     */
    private final double latitude;
    private final double longitude;
    private final CategoryType categoryType;
    private final GeoPointType geoPointType;
    private final TransportModeType transportModeType;
    private final String lineColor;

    /**
     * Eight positional arguments. Latitude comes before longitude and both are doubles, so
     * swapping them compiles but puts the point elsewhere; for example (45.5, -73.6) swapped
     * becomes (-73.6, 45.5), a different place entirely.
     */
    public MapTripPoint(String id, String name, double latitude, double longitude, CategoryType categoryType,
                        GeoPointType geoPointType, TransportModeType transportModeType, String lineColor) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.categoryType = categoryType;
        this.geoPointType = geoPointType;
        this.transportModeType = transportModeType;
        this.lineColor = lineColor;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public GeoPointType getGeoPointType() {
        return geoPointType;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    public String getLineColor() {
        return lineColor;
    }
}
