package fr.ixsator.mapwrapperlib.view.animation;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.util.Property;
import android.view.animation.LinearInterpolator;

/**
 * Cette classe permet d'implémenter un animateur de propriété d'un objet de carte.
 * @param <T> Classe pour laquelle l'animateur sert à animer une propriété
 * @param <V> Classe de la valeur à faire évoluer
 */
public abstract class MapAnimator<T, V> {

    /**
     * Elément sur lequel l'animateur joue ses animations
     */
    protected final T target;

    /**
     * Classe utilisée pour faire évoluer la propriété de la classe réelle de l'objet animé
     */
    protected final TypeEvaluator<V> evaluator;

    /**
     * Calculateur de progresses de l'animations
     */
    protected final LinearInterpolator interpolator;

    /**
     * Propriété à faire évoluer
     */
    protected final Property<T, V> property;

    /**
     * Nom de la propriété
     */
    protected final String propertyName;

    /**
     * Construire un animateur à partir d'un objet et de sa propriété à faire évoluer
     * @param target Objet sur lequel appliquer l'animation
     * @param evaluator L'évaluateur permettant de passer d'un état à l'autre à une interpolation de deux valeurs près et une progression donnée
     * @param interpolator L'interpolateur linéaire permettant d'ajuster la l'évolution avant de la fournir à l'évaluateur
     * @param targetClass La classe de l'objet animé
     * @param valueClass La classe associée à la valeur à faire évoluer
     * @param valueName Le nom de la valeur dans la classe targetClass
     */
    public MapAnimator(T target, TypeEvaluator<V> evaluator, LinearInterpolator interpolator,
                             Class<T> targetClass, Class<V> valueClass, String valueName) {
        this.target = target;
        this.evaluator = evaluator;
        this.interpolator = interpolator;
        // Property.of resolves accessors by name through reflection, e.g. "center" maps to
        // getCenter and setCenter on the target class; an unknown name throws here, at
        // construction.
        this.property = Property.of(targetClass, valueClass, valueName);
        this.propertyName = valueName;
    }

    /**
     * Permet de créer un animateur sur l'objet associé à cet animateur à partir de la nouvelle valeur demandée
     * @param newProperty la nouvelle valeur à donner à la propriété qui sera animée de la précédente vers la nouvelle
     * @return l'animateur associé à l'objet; elle peut ensuite être stoppée
     */
    public abstract ObjectAnimator createAnimator(V newProperty);

    @Override
    public boolean equals(Object o) {
        // Evaluator and interpolator are ignored: two animators are equal when they share concrete
        // class, target and property name.
        boolean equals = this == o;
        if(!equals && o != null && getClass() == o.getClass()){
            MapAnimator animator = (MapAnimator) o;
            equals = this.target.equals(animator.target) && this.propertyName.equals(animator.propertyName);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals; target and propertyName must be non-null or
        // hashing throws.
        return 31 * target.hashCode() + propertyName.hashCode();
    }
}
