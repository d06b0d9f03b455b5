package fr.ixsator.mapwrapperlib.view.animation.google;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Circle;

import fr.ixsator.mapwrapperlib.view.animation.MapAnimator;

/**
 * Cette classe permet d'implémenter un animateur de dimension de rayon d'un cercle de la librairie Google
 */
public class CircleSizeAnimator extends MapAnimator<Circle, Double>{

    /**
     * Constructeur de base de l'animateur de cercle
     *
     *
     * @param evaluator L'évaluateur des actions à faire sur des rayons
     * @param interpolator L'interpolateur linéaire de la barre de progression
     * @param item L'item Google sur lequel appliquer les animations.
     */
    public CircleSizeAnimator(TypeEvaluator<Double> evaluator, LinearInterpolator interpolator, Circle item) {
        // "radius" is resolved on Circle with Double as value class, so the end value has to be a
        // Double.
        super(item, evaluator, interpolator, Circle.class, Double.class, "radius");
    }

    @Override
    public ObjectAnimator createAnimator(Double newSize) {
        // Single end value: the start radius is read from the circle when the animation starts.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(target, property, evaluator, newSize);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
