/*
 * Map zoom targets, each holding string resource ids for a latitude and a longitude.
 */
package fr.ixsator.product.presentation.view.type;

import fr.ixsator.android_v2.alterneo.R;

public enum ZoomTargetType {

    AIRPORT(0, R.string.generated__zoom_target_airport__latitude, R.string.generated__zoom_target_airport__longitude);

    final int longitudeResId;
    final int latitudeResId;
    final int code;

    /**
     * The constructor takes latitude before longitude, while the fields are declared longitude
     * first. The argument order is what counts.
     */
    ZoomTargetType(int code, int latitudeResId, int longitudeResId) {
        this.longitudeResId = longitudeResId;
        this.latitudeResId = latitudeResId;
        this.code = code;
    }

    public int getLatitudeResId() {
        return latitudeResId;
    }

    public int getLongitudeResId() {
        return longitudeResId;
    }
}
