/*
 * Wraps a given interpolator in an InterpolationEvaluator typed for LatLng, Double or Float. Each
 * call returns a new evaluator that holds the interpolator it was passed.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

import com.google.android.gms.maps.model.LatLng;

public class InterpolationEvaluatorFactory {
    
    public InterpolationEvaluator<LatLng> createLatLngEvaluator(Interpolator<LatLng> interpolator) { 
        return new InterpolationEvaluator<>(interpolator); 
    };
    
    public InterpolationEvaluator<Double> createDoubleEvaluator(Interpolator<Double> interpolator) {
        return new InterpolationEvaluator<>(interpolator);
    };
    
    public InterpolationEvaluator<Float> createFloatEvaluator(Interpolator<Float> interpolator) {
        return new InterpolationEvaluator<>(interpolator);
    };
    
}
