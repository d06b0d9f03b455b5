// Stand-in for com.google.android.gms.maps.model.GroundOverlay of the Google Maps Android SDK
// (play-services-maps, not served for the support library): an image overlay kept in the map's
// memory; remove() takes it off the map. Nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {

    private final String id;
    private final Collection<GroundOverlay> map;
    private boolean visible;

    /**
     * Made by the map stand-in; {@code map} is the map's list of ground overlays.
     */
    public GroundOverlay(String id, GroundOverlayOptions options, Collection<GroundOverlay> map) {
        if (!options.isReady()) {
            throw new IllegalArgumentException("Options doesn't specify an image and a position");
        }
        this.id = id;
        this.map = map;
        this.visible = options.isVisible();
    }

    public void remove() {
        map.remove(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroundOverlay && id.equals(((GroundOverlay) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
