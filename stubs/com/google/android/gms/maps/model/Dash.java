// Stand-in for com.google.android.gms.maps.model.Dash of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a drawn stretch of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
        super(Math.max(length, 0f));
    }
}
