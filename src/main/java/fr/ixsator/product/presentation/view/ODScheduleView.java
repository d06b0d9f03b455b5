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
     * The date arrives as separate year, month and day ints here, but as a Date in
     * showScheduleForDate.
     */
    void showScheduleBetween(TripPointViewModel origin, TripPointViewModel destination, int year, int month, int day, String title);

    /**
     * departure and animated are separate booleans.
     */
    void showScheduleForDate(Date date, boolean departure, boolean animated);

    void showScheduleItinerary(ItineraryViewModel itinerary);

    void refreshSchedule();
}
