package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.ODScheduleViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;

import java.util.Date;

public interface ODScheduleView<T extends ODScheduleViewModel> extends AppView<T> {
    void showScheduleLoading();

    void hideScheduleLoading();

    void showScheduleError();

    void showNoConnection();

    void showScheduleEmpty();

    /**
     * The vehicle journey id, the two logical stop ids and the departure date go to the trip
     * details screen as they are.
     */
    void openTripDetails(TripPointViewModel origin, TripPointViewModel destination, int vehicleJourneyId, int departureLogicalId, int arrivalLogicalId, String departureDate);

    /**
     * dateIsNowMode and isToday are separate booleans; now mode takes priority.
     */
    void showScheduleForDate(Date date, boolean dateIsNowMode, boolean isToday);

    void showScheduleItinerary(ItineraryViewModel itinerary);

    void refreshSchedule();
}
