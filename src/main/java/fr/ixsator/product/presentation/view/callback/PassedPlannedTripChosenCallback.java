/*
 * Listener for four actions on a past planned trip (show, repeat, delete, open details), each of
 * which receives the PlannedTripEntity concerned.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

public interface PassedPlannedTripChosenCallback {

    void onPassedTripShown(PlannedTripEntity plannedTripEntity);

    void onPassedTripRepeated(PlannedTripEntity plannedTripEntity);

    void onPassedTripDeleteChosen(PlannedTripEntity plannedTripEntity);

    void onPassedTripDetailsChosen(PlannedTripEntity plannedTripEntity);

}
