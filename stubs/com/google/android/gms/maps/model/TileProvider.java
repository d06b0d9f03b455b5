// Stand-in for com.google.android.gms.maps.model.TileProvider of the Google Maps Android SDK
// (play-services-maps, not served for the support library): the source of a tile overlay's images.
// The stand-in map draws no tiles, so nothing asks a provider for one.
package com.google.android.gms.maps.model;

public interface TileProvider {
}
