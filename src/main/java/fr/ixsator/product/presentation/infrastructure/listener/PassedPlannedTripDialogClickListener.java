/*
 * Handles a choice in the dialog shown for a past planned trip. The picked index is converted by
 * PassedPlannedTripChoiceType.fromCode and dispatched to one of four callbacks, each carrying the
 * trip given at construction.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.adapter.type.PassedPlannedTripChoiceType;
import fr.ixsator.product.presentation.view.callback.PassedPlannedTripChosenCallback;

public class PassedPlannedTripDialogClickListener implements DialogInterface.OnClickListener {

    private final PlannedTripEntity plannedTrip;
    private final PassedPlannedTripChosenCallback callback;

    public PassedPlannedTripDialogClickListener(PlannedTripEntity plannedTrip, PassedPlannedTripChosenCallback callback) {
        this.plannedTrip = plannedTrip;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PassedPlannedTripChoiceType chosenType = PassedPlannedTripChoiceType.fromCode(which);
        // A null from fromCode makes this switch throw NullPointerException, and any constant
        // other than these three does nothing.
        switch (chosenType) {
            case PLAN_NEW_TRIP:
                // Trips with a valid stopover are repeated, and the others are only shown.
                if (plannedTrip.isHasAValidStopOver()) {
                    callback.onPassedTripRepeated(plannedTrip);
                } else {
                    callback.onPassedTripShown(plannedTrip);
                }
                break;
            case SEE_TRIP_DETAILS:
                callback.onPassedTripDetailsChosen(plannedTrip);
                break;
            case DELETE_TRIP:
                callback.onPassedTripDeleteChosen(plannedTrip);
                break;
        }
    }
}
