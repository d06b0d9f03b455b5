package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;

/**
 * View click listener that hands the planned trip captured at construction to the callback's
 * future-trip handler.
 */
public class FuturePlannedTripClickListener
  implements PlannedTripClickListener
{
  private final PlannedTripEntity plannedTrip;
  private final PlannedTripInteractionCallback plannedTripInteractionCallback;
  
  public FuturePlannedTripClickListener(PlannedTripEntity plannedTrip, PlannedTripInteractionCallback plannedTripInteractionCallback)
  {
    this.plannedTrip = plannedTrip;
    this.plannedTripInteractionCallback = plannedTripInteractionCallback;
  }
  
  @Override
  public void onClick(View view)
  {
    // The same trip instance is passed on every click, whichever view fires it.
    this.plannedTripInteractionCallback.onFuturePlannedTripClicked(this.plannedTrip);
  }
}
