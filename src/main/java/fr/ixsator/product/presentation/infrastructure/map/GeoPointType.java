package fr.ixsator.product.presentation.infrastructure.map;

/**
 * Role of a point drawn on the map of a trip.
 */
public enum GeoPointType {
    TRIP_DEPARTURE,
    TRIP_ARRIVAL,
    SECTION_DEPARTURE,
    SECTION_ARRIVAL,
    STOPOVER,
    INTERMEDIATE
}
