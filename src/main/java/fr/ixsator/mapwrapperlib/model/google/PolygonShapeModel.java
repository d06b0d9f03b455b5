package fr.ixsator.mapwrapperlib.model.google;

import com.google.android.gms.maps.model.PolygonOptions;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;

/**
 * Polygon shape wrapping PolygonOptions; getType always returns POLYGON.
 */
public class PolygonShapeModel implements MapShapeModel {

    /**
     * Id of this model.
     * <p>
     * Must not be null
     */
    private String id;

    /**
     * PolygonOptions class
     */
    private PolygonOptions polygonOptions;

    /**
     * Whether this item should be visible on the map or not.
     */
    private boolean visible;


    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public MapShapeModelType getType() {
     return MapShapeModelType.POLYGON;

    }

    /**
     * Returns the stored options object itself, not a copy.
     */
    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public boolean isVisible() {
        return visible;
    }
}
