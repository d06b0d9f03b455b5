/*
 * Splash contract; it extends raw AppView, so bindViewModel accepts any Bindable.
 */
package fr.ixsator.product.presentation.view;

public interface SplashScreenView extends AppView {
    void startLogoAnimation();

    void showSplashError();

    void loadSession();

    void openHome();

    void openSignIn();

    void openTerms();

    void openGeolocationProposal();
}
