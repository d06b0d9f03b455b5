/*
 * Computes a value of type T partway between a start value and an end value.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

public interface Interpolator<T> {
    T interpolate(float fraction, T startValue, T endValue);
}
