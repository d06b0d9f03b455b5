package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * Reports a clicked trip point, or that the shown list was cleared.
 */
public interface SearchTripPointsItemClickCallback {

  // Callback used when an item in SearchTripPoints is clicked
  void onTripPointClicked(TripPoint tripPoint);

  // Callback used when the displayed trip points are cleared
  void onTripPointsCleared();
}
