package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.view.callback.ItineraryLightShortcutCallback;

/**
 * On a view click, hands the trip point fixed at construction to the callback as the selected
 * itinerary shortcut.
 */
public class ItineraryPanelShortcutClickListener
  implements View.OnClickListener
{
  private final TripPoint tripPoint;
  private final ItineraryLightShortcutCallback itineraryShortcutCallback;
  
  public ItineraryPanelShortcutClickListener(TripPoint tripPoint, ItineraryLightShortcutCallback itineraryShortcutCallback)
  {
    this.tripPoint = tripPoint;
    this.itineraryShortcutCallback = itineraryShortcutCallback;
  }
  
  @Override
  public void onClick(View view)
  {
    // The same trip point is reported on every click.
    this.itineraryShortcutCallback.onShortcutSelected(this.tripPoint);
  }
}
