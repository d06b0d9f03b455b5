package fr.ixsator.mapwrapperlib.view.animation.google;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

/**
 * Cette classe permet d'implémenter un animateur de position d'un cercle de la librairie Google
 */
public class CirclePositionAnimator extends PositionAnimator<Circle> {

    /**
     * Constructeur de base de l'animateur de cercle
     *
     * @param evaluator    L'évaluateur des actions à faire sur des positions
     * @param interpolator L'interpolateur linéaire de la barre de progression
     * @param item         L'item Google sur lequel appliquer les animations.
     */
    public CirclePositionAnimator(TypeEvaluator<LatLng> evaluator, LinearInterpolator interpolator, Circle item) {
        // "center" must name a Circle accessor pair that Property.of can resolve with a LatLng
        // value.
        super(item, Circle.class, "center", evaluator, interpolator);
    }

    @Override
    public ObjectAnimator createAnimator(LatLng newPosition) {
        // With a single value, ObjectAnimator reads the start from the property when the animation
        // starts and animates towards newPosition.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(target, property, evaluator, newPosition);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
