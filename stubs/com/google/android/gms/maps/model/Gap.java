// Stand-in for com.google.android.gms.maps.model.Gap of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a blank stretch of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
        super(Math.max(length, 0f));
    }
}
