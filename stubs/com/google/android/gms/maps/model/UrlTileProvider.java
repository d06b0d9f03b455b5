// Stand-in for com.google.android.gms.maps.model.UrlTileProvider of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a tile source that names each tile by
// URL (getTileUrl). The stand-in map draws no tiles and downloads nothing.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {

    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
