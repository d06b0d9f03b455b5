/*
 * Builds the animator listeners for the splash screen and for the password policies animation, and
 * returns them as general listener types so that callers depend only on those types.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.listener.PasswordPoliciesAnimatorListener;
import fr.ixsator.product.presentation.infrastructure.listener.SplashScreenAnimationListener;
import fr.ixsator.product.presentation.view.callback.SplashScreenAnimationCallback;

import javax.inject.Inject;

public class AnimatorListenerFactory {

    /**
     * The constructor has no parameters, so the injector can create this factory without binding
     * anything else.
     */
    @Inject
    public AnimatorListenerFactory() {

    }

    public Animator.AnimatorListener createSplashScreenAnimationListener(SplashScreenAnimationCallback callback) {
        return new SplashScreenAnimationListener(callback);
    }

    /**
     * Each call creates a new listener bound to the two given views.
     */
    public AnimatorListenerAdapter createPasswordPoliciesAnimatorListener(View firstView, View secondView) {
        return new PasswordPoliciesAnimatorListener(firstView, secondView);
    }

}
