package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * Receives the domain TripPoint, not a view model as the panel shortcut callback does.
 */
public interface ItineraryLightShortcutCallback {

  /**
   * Called when shortcut is clicked
   *
   * @param tripPoint TripPoint
   */
  void onShortcutSelected(TripPoint tripPoint);
}
