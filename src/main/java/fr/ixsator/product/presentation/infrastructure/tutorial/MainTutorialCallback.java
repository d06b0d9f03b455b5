/*
 * Callbacks for the tutorial's Next and Skip buttons, implemented by MainTutorialManager.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

public interface MainTutorialCallback {
    void onNextClicked();

    void onSkipClicked();
}
