package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

/**
 * Opening, editing and deleting each receive the affected planned trip entity.
 */
public interface PlannedTripInteractionCallback {

    void onPlannedTripOpened(PlannedTripEntity plannedTripEntity);

    void onPlannedTripEdited(PlannedTripEntity plannedTripEntity);

    void onPlannedTripChosen(PlannedTripEntity plannedTripEntity);
}
