// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions of the Google Maps Android SDK
// (play-services-maps, not served for the support library): the settings of a tile layer to add.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
