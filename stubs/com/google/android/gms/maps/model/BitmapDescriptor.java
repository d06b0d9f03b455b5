// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps Android SDK
// (play-services-maps, not served for the support library): keeps the image a marker or ground
// overlay was given (nothing is drawn).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    @Override
    public String toString() {
        return bitmap != null ? "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}"
                : resourceId != 0 ? "BitmapDescriptor{resource " + resourceId + "}"
                : "BitmapDescriptor{default marker, hue " + hue + "}";
    }
}
