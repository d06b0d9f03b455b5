package fr.ixsator.product.presentation.view.callback;

/**
 * Interface to notify the application about clicks done on the navigation header.
 */
public interface NavigationHeaderCallback {

  /**
   * Callback when the header of the navigation has been clicked.
   */
  void onNavigationHeaderClicked();
}
