/*
 * Immutable pair of lists for the trip map: one geometry entry per section, and the trip points.
 * The constructor keeps the list references it is given and the getters return those same
 * references, so a change made through either side shows in both.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.MapTripPoint;

import java.util.List;

/**
 * What the trip map draws: the geometry of each section and the trip points.
 */
public class TripDetailMapModel {
    private final List<GeometrySectionEntity> geometrySections;
    private final List<MapTripPoint> geoPoints;

    public TripDetailMapModel(List<GeometrySectionEntity> geometrySections, List<MapTripPoint> geoPoints) {
        this.geometrySections = geometrySections;
        this.geoPoints = geoPoints;
    }

    public List<GeometrySectionEntity> getGeometrySections() {
        return geometrySections;
    }

    public List<MapTripPoint> getGeoPoints() {
        return geoPoints;
    }
}
