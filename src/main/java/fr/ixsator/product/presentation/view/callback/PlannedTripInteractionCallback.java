package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

/**
 * Opening, clicking a future trip and choosing each receive the affected planned trip entity.
 */
public interface PlannedTripInteractionCallback {

    void onPlannedTripOpened(PlannedTripEntity plannedTripEntity);

    void onFuturePlannedTripClicked(PlannedTripEntity plannedTripEntity);

    void onPlannedTripChosen(PlannedTripEntity plannedTripEntity);
}
