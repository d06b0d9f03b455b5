/*
 * Sets each injected field of a LineDetailsStopFragment from a supplied instance. Every method
 * writes exactly one field with no checks, so a null argument leaves that field null. The
 * fragment's populateViews needs adapterFactory, drawablePainter and favoriteVisualController, and
 * its click handlers need navigator, tripPointModelMapper or favoriteController. Those fields must
 * therefore be set before the views are filled or clicked.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class LineDetailsStopFragment_MembersInjector {
  public static void injectAccessibilityController(LineDetailsStopFragment instance,
      AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }

  public static void injectFavoriteController(LineDetailsStopFragment instance,
      FavoriteController favoriteController) {
    instance.favoriteController = favoriteController;
  }

  public static void injectFavoriteVisualController(LineDetailsStopFragment instance,
      FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void injectDrawablePainter(LineDetailsStopFragment instance,
      DrawablePainter drawablePainter) {
    instance.drawablePainter = drawablePainter;
  }

  /**
   * navigator is used by the origin, destination and schedules click handlers.
   */
  public static void injectNavigator(LineDetailsStopFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStringFormatter(LineDetailsStopFragment instance,
      StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * tripPointModelMapper turns the stop model into the TripPoint stored when the favorite icon is
   * clicked.
   */
  public static void injectTripPointModelMapper(LineDetailsStopFragment instance,
      TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  /**
   * adapterFactory builds the next passing times adapter while the views are filled.
   */
  public static void injectAdapterFactory(LineDetailsStopFragment instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
