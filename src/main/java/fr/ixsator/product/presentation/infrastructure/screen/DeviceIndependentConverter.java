/*
 * Converts between dp and px using densityDpi divided by 160 as the scale, rounding to the nearest
 * integer in both directions.
 */
package fr.ixsator.product.presentation.infrastructure.screen;

import android.util.DisplayMetrics;

import com.google.common.base.Preconditions;

public class DeviceIndependentConverter {

    private final DisplayMetrics displayMetrics;

    public DeviceIndependentConverter(DisplayMetrics displayMetrics) {
        Preconditions.checkNotNull(displayMetrics);
        this.displayMetrics = displayMetrics;
    }

    public int dpToPx(int dp) {
        // At densityDpi 480 the scale is 3.0, so 10 dp gives 30 px, and pxToDp(31) gives
        // round(10.33) = 10.
        float density = displayMetrics.densityDpi / 160f;
        return Math.round(dp * density);
    }

    public int pxToDp(int px) {
        float density = displayMetrics.densityDpi / 160f;
        return Math.round(px / density);
    }

}
