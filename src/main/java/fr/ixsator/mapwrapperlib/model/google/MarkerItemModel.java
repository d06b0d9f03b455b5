package fr.ixsator.mapwrapperlib.model.google;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Preconditions;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;

/**
 * Implementation of a map item within google library
 */
@SuppressWarnings("WeakerAccess")
public class MarkerItemModel implements MapItemModel {

    /**
     * Id of this model.
     * <p>
     * Must not be null
     */
    private final String id;

    /**
     * MarkerOptions class
     */
    private final MarkerOptions markerOptions;

    /**
     * Speed of this model.
     */
    private final float speed;

    /**
     * Bearing of this model.
     */
    private final float bearing;

    /**
     * Whether this item can be clicked on the map or not.
     */
    private final boolean clickable;

    /**
     * Whether this item should be visible on the map or not.
     */
    private final boolean visible;

    /**
     * Constructor
     *
     * @param builder A map item model builder
     */
    private MarkerItemModel(final Builder builder) {
        // Builder values are copied, but the MarkerOptions object is shared with the builder and
        // with the caller.
        this.id = builder.id;
        this.markerOptions = builder.markerOptions;
        this.speed = builder.speed;
        this.bearing = builder.bearing;
        this.clickable = builder.clickable;
        this.visible = builder.visible;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public float getBearing() {
        return this.bearing;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Position getPosition() {

        // The options must have a position set; it is read on every call, so changes to the shared
        // options show up here.
        return new Position(markerOptions.getPosition().latitude, markerOptions.getPosition().longitude);
    }

    @Override
    public float getSpeed() {
        // The builder has no speed setter, so built markers always report 0.
        return this.speed;
    }

    @Override
    public MapItemModelType getType() {
        return MapItemModelType.MARKER;
    }

    /**
     * Marker item model builder
     */
    public static final class Builder {

        /**
         * Id of this model.
         * <p>
         * Must not be null
         */
        private String id;

        /**
         * MarkerOptions class
         */
        private MarkerOptions markerOptions;

        /**
         * Speed of this model.
         */
        private float speed;

        /**
         * Bearing of this model.
         */
        private float bearing;

        /**
         * Whether this item should be visible on the map or not.
         */
        private boolean visible;

        /**
         * Whether this item can be clicked on the map or not.
         */
        private boolean clickable;

        /**
         * Constructor
         *
         * @param id            of the corresponding model
         * @param markerOptions of the corresponding model
         */
        public Builder(final String id, final MarkerOptions markerOptions) {
            super();
            // Fails fast with a NullPointerException when the builder is created, not later at
            // build() or draw time.
            Preconditions.checkNotNull(id, "Model id cannot be null");
            Preconditions.checkNotNull(markerOptions, "Model MarkerOptions cannot be null");
            this.id = id;
            this.markerOptions = markerOptions;
            this.speed = 0f;
            this.bearing = 0f;
            // Markers start hidden and not clickable; setVisible(true) is needed for them to be
            // shown.
            this.visible = false;
            this.clickable = false;
        }

        /**
         * The value follows the Google Maps bearing convention described in MapItemModel.
         */
        public Builder setBearing(final float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder setClickable(final boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public MarkerItemModel build() {
            return new MarkerItemModel(this);
        }


        public Builder setVisible(final boolean visible) {
            this.visible = visible;
            return this;
        }

    }
}
