/*
 * Blends two doubles linearly: fraction 0 gives the start, 1 gives the end, and 0.5 gives the
 * midpoint.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

public class LinearDoubleInterpolator implements Interpolator<Double> {
    @Override
    public Double interpolate(float fraction, Double startValue, Double endValue) {
        return startValue + (endValue - startValue) * fraction;
    }
}
