package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;

/**
 * Bound to one planned trip at construction. Any click reports that trip through
 * onPlannedTripChosen, ignoring which view was clicked.
 */
public class PassedPlannedTripClickListener implements PlannedTripClickListener {

    private final PlannedTripEntity plannedTrip;
    private final PlannedTripInteractionCallback callback;

    public PassedPlannedTripClickListener(PlannedTripEntity plannedTrip, PlannedTripInteractionCallback callback) {
        this.plannedTrip = plannedTrip;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onPlannedTripChosen(plannedTrip);
    }
}
