package fr.ixsator.mapwrapperlib.model.google;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;

/**
 * Implementation of a map item within google library
 */
@SuppressWarnings("WeakerAccess")
public class CircleItemModel implements MapItemModel {

    /**
     * Id of this model.
     * <p>
     * Must not be null
     */
    private String id;

    /**
     * CircleOptions class
     */
    private CircleOptions circleOptions;

    /**
     * Whether this item should be visible on the map or not.
     */
    private boolean visible;

    /**
     * Returns the stored options object itself; changing its centre changes what getPosition
     * reports.
     */
    public CircleOptions getCircleOptions() {
        return circleOptions;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Get the bearing of the corresponding model
     *
     * @return a default zero value for bearing.
     */
    @Override
    public float getBearing() {
        // Circles carry no motion, so bearing and speed are always zero.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Position getPosition() {
        // The centre is read on every call, so a new Position is built each time.
        LatLng center = circleOptions.getCenter();
        return new Position(center.latitude, center.longitude);
    }


    /**
     * Get the speed of the corresponding model
     *
     * @return a default zero value for speed.
     */
    @Override
    public float getSpeed() {
        return 0;
    }

    @Override
    public MapItemModelType getType() {
        return MapItemModelType.CIRCLE;
    }
}
