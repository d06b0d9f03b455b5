// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps Android SDK
// (play-services-maps 16 is not served): told when getMapAsync has a map to give.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
