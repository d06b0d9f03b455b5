/*
 * Contract for the saved trips list: the presenter shows progress or an empty state, reports
 * delete failures, offers a choice dialog for a PlannedTripEntity, and opens trip details, trip
 * follow, a plan result or the stop-over chooser.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MyTripsViewModel;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

import java.util.UUID;

public interface MyTripsView<T extends MyTripsViewModel> extends AppView<T> {
    void showEmptyTrips();

    void openPlanTripResult(ItineraryViewModel itinerary);

    void showTripChoiceDialog(PlannedTripEntity plannedTrip);

    /**
     * A trip is addressed by a UUID and a ServerTripId together; openTripFollow uses the same
     * pair.
     */
    void openTripDetails(UUID tripId, ServerTripId serverTripId);

    void showTripsProgress();

    void openTripFollow(UUID tripId, ServerTripId serverTripId);

    void showDeleteError();

    void openStopOverDurationChooser();
}
