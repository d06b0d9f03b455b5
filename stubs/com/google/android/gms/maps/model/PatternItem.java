// Stand-in for com.google.android.gms.maps.model.PatternItem of the Google Maps Android SDK
// (play-services-maps, not served for the support library): one element of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {

    private final float length;

    PatternItem(float length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((PatternItem) o).length == length;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().hashCode() + Float.floatToIntBits(length);
    }

    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + ": length=" + length + "]";
    }
}
