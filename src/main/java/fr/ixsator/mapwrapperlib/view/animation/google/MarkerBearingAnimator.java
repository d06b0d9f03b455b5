package fr.ixsator.mapwrapperlib.view.animation.google;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

import fr.ixsator.mapwrapperlib.view.animation.MapAnimator;

/**
 * Cette classe permet d'implémenter un animateur de rotation de direction de la librairie Google
 */
public class MarkerBearingAnimator extends MapAnimator<Marker, Float> {

    /**
     * Constructeur de base de l'animateur de marqueur
     *
     * @param evaluator    L'évaluateur des actions à faire sur des directions
     * @param interpolator L'interpolateur linéaire de la barre de progression
     * @param item         L'item Google sur lequel appliquer les animations.
     */
    public MarkerBearingAnimator(TypeEvaluator<Float> evaluator, LinearInterpolator interpolator, Marker item) {
        // "rotation" is resolved on Marker with Float as value class, so the end value has to be a
        // Float.
        super(item, evaluator, interpolator, Marker.class, Float.class, "rotation");
    }

    @Override
    public ObjectAnimator createAnimator(Float newBearing) {
        // Single end value: the start bearing is read from the marker when the animation starts,
        // then blended by the evaluator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(target, property, evaluator, newBearing);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
