/*
 * Adapts an Interpolator to Android's TypeEvaluator, so an animator can compute in-between values
 * of any type T by passing each evaluate call straight to the wrapped interpolator.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

import android.animation.TypeEvaluator;

public class InterpolationEvaluator<T> implements TypeEvaluator<T> {

    private final Interpolator<T> interpolator;

    public InterpolationEvaluator(Interpolator<T> interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public T evaluate(float fraction, T startValue, T endValue) {
        return interpolator.interpolate(fraction, startValue, endValue);
    }
}
