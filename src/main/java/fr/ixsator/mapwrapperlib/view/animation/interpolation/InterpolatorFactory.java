/*
 * Returns a fresh interpolator on each call: a great-circle LatLng one, Android's linear time
 * interpolator, a linear double one, and a float one that wraps around 360 degrees.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

import android.view.animation.LinearInterpolator;

public class InterpolatorFactory {
    
    public SphericalLatLngInterpolator createSphericalLatLngInterpolator() {
        return new SphericalLatLngInterpolator();
    }
    
    /**
     * This is Android's time interpolator, not an implementation of this package's Interpolator
     * interface.
     */
    public LinearInterpolator createLinearInterpolator() {
        return new LinearInterpolator();
    }
    
    public LinearDoubleInterpolator createLinearDoubleInterpolator() {
        return new LinearDoubleInterpolator();
    }
    
    public LinearCircularFloatInterpolator createLinearCircularFloatInterpolator() {
        return new LinearCircularFloatInterpolator();
    }
    
}
