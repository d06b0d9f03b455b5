package fr.ixsator.mapwrapperlib.view.animation;

import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import fr.ixsator.mapwrapperlib.view.animation.google.CirclePositionAnimator;
import fr.ixsator.mapwrapperlib.view.animation.google.CircleSizeAnimator;
import fr.ixsator.mapwrapperlib.view.animation.google.MarkerBearingAnimator;
import fr.ixsator.mapwrapperlib.view.animation.google.MarkerPositionAnimator;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.InterpolationEvaluator;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.InterpolationEvaluatorFactory;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.InterpolatorFactory;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.LinearCircularFloatInterpolator;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.LinearDoubleInterpolator;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.SphericalLatLngInterpolator;

/**
 * Outil de construction d'animations prédéfinies des propiétés de marqueurs de cartes.
 */
public class MapAnimatorFactory {

    /**
     * Le fournisseur d'interpolateurs
     */
    private final InterpolatorFactory interpolatorFactory;

    /**
     * Le fournisseur d'évaluateur
     */
    private final InterpolationEvaluatorFactory evaluatorFactory;

    /**
     * Constructeur permettant de créer une instance de fournisseur d'animations à partir
     * d'un fournisseur d'interpolateurs et d'un fournisseur d'évaluateurs
     * @param interpolatorFactory Le fournisseur d'interpolateur
     * @param evaluatorFactory Le fournisseur d'évaluateurs
     */
    public MapAnimatorFactory(InterpolatorFactory interpolatorFactory, InterpolationEvaluatorFactory evaluatorFactory) {
        // Both factories are kept and called again on every create call; each animator receives
        // whatever evaluator and interpolator they return at that call.
        this.interpolatorFactory = interpolatorFactory;
        this.evaluatorFactory = evaluatorFactory;
    }

    /**
     * Permet de créer une animation de coordonnées du centre d'un cercle
     * @return L'animateur de coordonnées de la position du centre du cercle
     */
    public CirclePositionAnimator createCirclePositionAnimator(Circle item) {
        // Positions are blended through a spherical LatLng interpolator wrapped in an evaluator,
        // while the LinearInterpolator drives time progress.
        SphericalLatLngInterpolator sphericalLatLngInterpolator = interpolatorFactory.createSphericalLatLngInterpolator();
        InterpolationEvaluator<LatLng> latLngEvaluator = evaluatorFactory.createLatLngEvaluator(sphericalLatLngInterpolator);
        LinearInterpolator interpolator = interpolatorFactory.createLinearInterpolator();
        return new CirclePositionAnimator(latLngEvaluator, interpolator, item);
    }

    /**
     * Permet de créer une animation de coordonnées d'un marqueur
     * @return L'animateur de coordonnées de la position du marqueur
     */
    public MarkerPositionAnimator createMarkerPositionAnimator(Marker item) {
        // Same pairing as for circle centres, applied to the marker position property.
        SphericalLatLngInterpolator sphericalLatLngInterpolator = interpolatorFactory.createSphericalLatLngInterpolator();
        InterpolationEvaluator<LatLng> latLngEvaluator = evaluatorFactory.createLatLngEvaluator(sphericalLatLngInterpolator);
        LinearInterpolator interpolator = interpolatorFactory.createLinearInterpolator();
        return new MarkerPositionAnimator(latLngEvaluator, interpolator, item);
    }

    /**
     * Permet de créer une animation de redimension des cercles
     * @return L'animateur de rayon d'un cercle
     */
    public CircleSizeAnimator createCircleSizeAnimator(Circle item) {
        // Radius goes through a linear double interpolation wrapped in an evaluator.
        LinearDoubleInterpolator doubleInterpolator = interpolatorFactory.createLinearDoubleInterpolator();
        InterpolationEvaluator<Double> doubleEvaluator = evaluatorFactory.createDoubleEvaluator(doubleInterpolator);
        LinearInterpolator interpolator = interpolatorFactory.createLinearInterpolator();
        return new CircleSizeAnimator(doubleEvaluator, interpolator, item);
    }

    /**
     * Permet de créer une animation de rotation directe des marqueurs
     * @return L'animateur de rotation d'un marqueur
     */
    public MarkerBearingAnimator createMarkerBearingAnimator(Marker item) {
        // Rotation goes through a circular float interpolator rather than the linear one used for
        // the radius.
        LinearCircularFloatInterpolator circularFloatInterpolator = interpolatorFactory.createLinearCircularFloatInterpolator();
        InterpolationEvaluator<Float> floatEvaluator = evaluatorFactory.createFloatEvaluator(circularFloatInterpolator);
        LinearInterpolator interpolator = interpolatorFactory.createLinearInterpolator();
        return new MarkerBearingAnimator(floatEvaluator, interpolator, item);
    }
}
