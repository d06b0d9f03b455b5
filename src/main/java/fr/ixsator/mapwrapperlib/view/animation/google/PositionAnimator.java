package fr.ixsator.mapwrapperlib.view.animation.google;

import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.mapwrapperlib.view.animation.MapAnimator;

/**
 * MapAnimator de gestion de la propriété de coordonnées d'un objet Google. Cette classe est la base des animateurs de cercle
 * et de marqueur
 */
public abstract class PositionAnimator <T> extends MapAnimator<T, LatLng> {

    /**
     * Fixes the value class to LatLng; subclasses only choose the target class and the property
     * name.
     */
    public PositionAnimator(T target, Class<T> targetClass, String propertyName, TypeEvaluator<LatLng> evaluator, LinearInterpolator interpolator) {
        super(target, evaluator, interpolator, targetClass, LatLng.class, propertyName);
    }
}
