package fr.ixsator.mapwrapperlib.view.animation.google;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Cette classe permet d'implémenter un animateur de position de marqueur de la librairie Google
 */
public class MarkerPositionAnimator extends PositionAnimator<Marker> {

    /**
     * Constructeur de base de l'animateur de marqueur
     *
     *
     * @param evaluator L'évaluateur des actions à faire sur des positions de marqueurs
     * @param interpolator L'interpolateur linéaire de la barre de progression
     * @param item L'item Google sur lequel appliquer les animations.
     */
    public MarkerPositionAnimator(TypeEvaluator<LatLng> evaluator, LinearInterpolator interpolator, Marker item) {
        // "position" must name a Marker accessor pair that Property.of can resolve with a LatLng
        // value.
        super(item, Marker.class, "position", evaluator, interpolator);
    }

    @Override
    public ObjectAnimator createAnimator(LatLng newPosition) {
        // With a single value, the start position is read from the marker when the animation
        // starts and moves towards newPosition.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(target, property, evaluator, newPosition);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
