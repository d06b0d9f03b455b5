/*
 * Interpolates angles in degrees linearly along the shorter arc between them.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

public class LinearCircularFloatInterpolator implements Interpolator<Float> {
    @Override
    public Float interpolate(float fraction, Float startValue, Float endValue) {
        float from = startValue % 360.f;
        float to = endValue % 360.f;
        float diff = to - from;
        // take the shortest way around the circle
        if (diff > 180.f) {
            diff -= 360.f;
        } else if (diff < -180.f) {
            diff += 360.f;
        }
        // Example: from 350 to 10 gives diff -340, which becomes 20, so fraction 0.5 yields 360.
        return from + diff * fraction;
    }
}
