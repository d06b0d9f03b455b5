package fr.ixsator.mapwrapperlib.model.google;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.base.Preconditions;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Map item grouping other items; unless another position is set, it sits at the centre of their
 * bounding box.
 */
public class BundleItemModel implements MapItemModel{

    private final String id;

    private final Collection<MapItemModel> items;

    private final Position position;

    private final float speed;

    private final float bearing;

    private BundleItemModel(final Builder builder) {
        this.id = builder.id;
        // The bundle keeps the builder's own list, so items added to the builder after build()
        // also show up in getItems().
        this.items = builder.items;
        // Position is computed once here; items added after build() do not move the bundle.
        this.position = builder.computePosition();
        this.speed = builder.speed;
        this.bearing = builder.bearing;
    }

    public Collection<MapItemModel> getItems() {
        return this.items;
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
        return this.position;
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    @Override
    public MapItemModelType getType() {
        return MapItemModelType.BUNDLE;
    }

    public static final class Builder {

        /**
         * Position (0,0) doubles as the "not set" marker, so a position equal to it is always
         * recomputed from the items.
         */
        private static final Position DEFAULT_POSITION = new Position(0,0);

        /**
         * Id of this model.
         * <p>
         * Must not be null
         */
        private String id;

        /**
         * The collection of one or more items inside the bundle
         */
        private Collection<MapItemModel> items;

        /**
         * Position of this model.
         * <p>
         * Must not be null
         */
        private Position position;

        /**
         * Speed of this model.
         */
        private float speed;

        /**
         * Bearing of this model.
         */
        private float bearing;

        /**
         * Constructor
         *
         * @param id       of the corresponding model
         */
        public Builder(final String id) {
            super();
            Preconditions.checkNotNull(id, "Model id cannot be null");
            this.id = id;
            this.position = DEFAULT_POSITION;
            this.items = new ArrayList<>();
            this.speed = 0f;
            this.bearing = 0f;
        }

        /**
         * Compute the bundle position if it wasn't set, based by default on the center of the items' bounding box
         *
         * @return the computed position for the bundle
         */
        public Position computePosition() {
            // With no items, LatLngBounds.Builder.build() throws IllegalStateException, so an
            // unpositioned bundle needs at least one item whose position is not null. Items at
            // (0,0) and (2,4) give a centre of (1,2).
            if (DEFAULT_POSITION.equals(position)) {
                final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (MapItemModel mapItemModel : this.items) {
                    boundsBuilder.include(new LatLng(mapItemModel.getPosition().getLatitude(), mapItemModel.getPosition().getLongitude()));
                }
                LatLng center = boundsBuilder.build().getCenter();
                return new Position(center.latitude, center.longitude);
            } else {
                return position;
            }
        }

        /**
         * Add item
         *
         * @param item the MapItemModel to be individually added
         */
        public Builder addItem(MapItemModel item) {
            this.items.add(item);
            return this;
        }


        /**
         * Build the model
         *
         * @return the dedicated model
         */
        public BundleItemModel build() {
            return new BundleItemModel(this);
        }
    }
}
