package fr.ixsator.mapwrapperlib.model.google;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.base.Preconditions;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;

/**
 * Polyline shape built only through its Builder; id and options are never null.
 */
public class PolylineShapeModel implements MapShapeModel {

    /**
     * Id of this model.
     * <p>
     * Must not be null
     */
    private final String id;

    /**
     * PolylineOptions class
     */
    private final PolylineOptions polylineOptions;

    /**
     * Whether this item should be visible on the map or not.
     */
    private final boolean visible;

    /**
     * Constructor
     *
     * @param builder A map item model builder
     */
    private PolylineShapeModel(final Builder builder) {
        this.id = builder.id;
        // The options object is shared, so later changes to it through the caller or
        // getPolylineOptions() affect this model.
        this.polylineOptions = builder.polylineOptions;
        this.visible = builder.visible;
    }


    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public MapShapeModelType getType() {
     return MapShapeModelType.POLYLINE;

    }

    public boolean isVisible() {
        return visible;
    }

    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }
    public static final class Builder{
        /**
         * Id of this model.
         * <p>
         * Must not be null
         */
        private final String id;

        /**
         * PolylineOptions class
         */
        private final PolylineOptions polylineOptions;

        /**
         * Whether this item should be visible on the map or not.
         */
        private  boolean visible;

        /**
         * Constructor
         *
         * @param id            of the corresponding model
         * @param polylineOptions of the corresponding model
         */
        public Builder(final String id, final PolylineOptions polylineOptions) {
            super();
            // Null id or options throw a NullPointerException here, before any model exists.
            Preconditions.checkNotNull(id, "Model id cannot be null");
            Preconditions.checkNotNull(polylineOptions, "Model Polyline Options cannot be null");
            this.id = id;
            this.polylineOptions = polylineOptions;
            // Polylines start hidden unless setVisible(true) is called.
            this.visible = false;
        }
        public Builder setVisible(final boolean visible) {
            this.visible = visible;
            return this;
        }

        public PolylineShapeModel build() {
            return new PolylineShapeModel(this);
        }
    }
}
