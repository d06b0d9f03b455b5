// Stand-in for com.google.android.gms.maps.model.TileOverlay of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a tile layer kept in the map's memory;
// remove() takes it off the map. No tile is fetched or drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class TileOverlay {

    private final String id;
    private final Collection<TileOverlay> map;
    private final TileProvider tileProvider;

    /**
     * Made by the map stand-in; {@code map} is the map's list of tile overlays.
     */
    public TileOverlay(String id, TileOverlayOptions options, Collection<TileOverlay> map) {
        if (options.getTileProvider() == null) {
            throw new IllegalArgumentException("TileOverlay.Options must specify a TileProvider");
        }
        this.id = id;
        this.map = map;
        this.tileProvider = options.getTileProvider();
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TileOverlay && id.equals(((TileOverlay) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
