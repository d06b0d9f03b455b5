package fr.ixsator.mapwrapperlib.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gestionnaire d'animations de cartes. Permet d'associer plusieurs animateurs sur plusieurs objets de la
 * carte ou de manière générique sur la carte.
 * Il n'est pas possible de jouer deux animations de même identifiant en parallèle, seule l'animation
 * la plus récente sera celle qui s'exécutera.
 * L'ensemble des animations sera rangé, en parallèle des autres, dans un AnimatorSet
 */
public class MapAnimationHandler implements Animator.AnimatorListener {

    private final static String TAG = MapAnimationHandler.class.getSimpleName();

    /**
     * Animator par association
     */
    private final Map<String, Set<MapAnimator>> animatorsByName;

    /**
     * Valeur de fin des animators
     */
    private final Map<MapAnimator, Object> animatorEndValues;

    /**
     * Valeur de fin des animators, par nom d'animation
     */
    private final Map<String, Map<MapAnimator, Object>> animatorEndValuesByName;

    /**
     * Animations en cours
     */
    private final Map<String, Animator> runningAnimations;

    public MapAnimationHandler() {
        this.animatorsByName = new HashMap<>();
        this.animatorEndValues = new HashMap<>();
        this.animatorEndValuesByName = new HashMap<>();
        this.runningAnimations = new HashMap<>();
    }

    /**
     * Permet de démarrer les animations en attente sur cette instance en fonction des référentiels sur lesquels elles
     * ont étés placée. Si une animation portant le même identifiant est déjà en cours, elle est stoppée.
     * @param animationName Nom de l'animation à jouer.
     * @param duration La durée de l'animation
     * @return L'ensemble des animations associées au nom d'animation demandée
     */
    public AnimatorSet startAnimations(String animationName, long duration) {
        // A new set is returned even when nothing is registered under the name; it is then never
        // started nor recorded as running.
        AnimatorSet set = new AnimatorSet();

        // Si une animation de même nom est déjà en cours
        if(runningAnimations.containsKey(animationName)){
            // On l'annule et on la retire de la liste d'animations en cours
            runningAnimations.get(animationName).cancel();
            // Cancelling a started set also calls onAnimationEnd, which may already have dropped
            // this entry; removing it again is harmless.
            runningAnimations.remove(animationName);
        }

        // S'il y a des animator en attente pour ce nom, alors on les joues
        if(animatorsByName.containsKey(animationName)){
            // Liste des animations
            Collection<Animator> animations = new ArrayList<>();

            // Animators stay registered after a start, so every call with this name rebuilds and
            // replays all of them.
            for (MapAnimator animator : animatorsByName.get(animationName)) {
                // The object stored by addAnimator for this animator is passed to createAnimator
                // as the end value of its animation.
                Animator animation = animator.createAnimator(animatorEndValuesByName.get(animationName).get(animator));
                animations.add(animation);
            }

            // Ajout des animations
            set.playTogether(animations);

            // Registers this handler so onAnimationEnd can drop the set from runningAnimations
            // once it finishes.
            set.addListener(this);
            // AnimatorSet.setDuration overrides the duration of every child, so all animators of
            // one name run for the same time.
            set.setDuration(duration);
            set.start();

            // Enregistre l'ensemble comme animation en cours pour ce nom
            runningAnimations.put(animationName, set);
        }

        return set;
    }

    /**
     * Permet d'ajouter un animator. Celui-ci n'aura d'effet que s'il est associé à une animation de
     * même identifiant que celui-ci. Attention, l'animation ne sera pas immédiatement appliqué, elle ne le sera qu'au moment
     * de l'appel de startAnimations. Il est précisé que si un animator est déjà assigné parmis les animateurs de l'animation,
     * la précédente association sera écrasée par la nouvelle.
     * @param animationName Identifiant de l'animation à laquelle joue l'animation
     * @param animator L'animation à associer.
     * @param endValue The value the animator animates to
     */
    public void addAnimator(String animationName, MapAnimator animator, Object endValue) {
        Set<MapAnimator> animators;

        // MapAnimator equality is target plus property name: a second animator for the same pair
        // leaves the first instance in the set, and the put below only replaces the value stored
        // for it.
        if(animatorsByName.containsKey(animationName)){
            animators = animatorsByName.get(animationName);
        }
        else {
            animators = new HashSet<>();
            animatorsByName.put(animationName, animators);
            animatorEndValuesByName.put(animationName, new HashMap<MapAnimator, Object>());
        }

        animators.add(animator);
        animatorEndValues.put(animator, endValue);
        animatorEndValuesByName.get(animationName).put(animator, endValue);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Si l'animation terminée fait partie des animations en cours d'exécution par le gestionnaire
        if (runningAnimations.containsValue(animation)) {
            // values().remove drops only the first entry mapped to this animator; each set is
            // stored under a single name, so that one removal is enough.
            runningAnimations.values().remove(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
