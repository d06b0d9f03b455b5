// Stand-in for com.google.android.gms.maps.model.CircleOptions of the Google Maps Android SDK
// (play-services-maps, not served for the support library): the settings of a circle to add.
package com.google.android.gms.maps.model;

public final class CircleOptions {

    private LatLng center;
    private double radius;
    private float zIndex;

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getZIndex() {
        return zIndex;
    }
}
