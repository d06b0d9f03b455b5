/*
 * Answers DeviceDimensionManager queries from the DisplayMetrics object given at construction,
 * reading its fields at each call rather than storing copies.
 */
package fr.ixsator.product.presentation.infrastructure.screen;

import android.util.DisplayMetrics;

import com.google.common.base.Preconditions;

public class DeviceDimensionManagerImpl implements DeviceDimensionManager {

    private final DisplayMetrics displayMetrics;

    public DeviceDimensionManagerImpl(DisplayMetrics displayMetrics) {
        // A null metrics object is rejected here with NullPointerException, so the getters never
        // dereference null.
        Preconditions.checkNotNull(displayMetrics);
        this.displayMetrics = displayMetrics;
    }

    @Override
    public int getHeightPixels() {
        return displayMetrics.heightPixels;
    }

    @Override
    public float getDensity() {
        return displayMetrics.density;
    }
}
