/*
 * Converts density-independent pixel sizes to physical pixels using the display metrics of the
 * context's resources, which are read once at construction.
 */
package fr.ixsator.mapwrapperlib.infrastructure.tool;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Very teeny tiny little class to convert DPs to pixels
 */
@SuppressWarnings("WeakerAccess")
public class DeviceIndependentConverter {

    private final DisplayMetrics displayMetrics;

    public DeviceIndependentConverter(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public float dpToPx(float dp) {
        // 160 dpi is the Android baseline density, so a 480 dpi screen gives a factor of 3.0 and
        // 16 dp becomes 48 px.
        float density = this.displayMetrics.densityDpi / 160f;
        return density * dp;
    }

    public int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at 240 dpi gives 15.0, returned as 15.
        return Math.round(dpToPx((float) dp));
    }
}
