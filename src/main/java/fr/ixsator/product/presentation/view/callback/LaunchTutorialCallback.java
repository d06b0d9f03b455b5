package fr.ixsator.product.presentation.view.callback;

/**
 * Single-event listener for the tutorial launch button.
 */
public interface LaunchTutorialCallback {

  /**
   * Callback when the Launch tutorial button is hit.
   */
  void onTutorialLaunched();
}
