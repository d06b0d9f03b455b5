/*
 * Declares two no-argument notifications, one for splash animation start, one for end.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SplashScreenAnimationCallback {

    void onSplashAnimationEnded();

    void onSplashAnimationStarted();

}
