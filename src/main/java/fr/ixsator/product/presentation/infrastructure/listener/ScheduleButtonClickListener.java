/*
 * Captures both trip points and the search date when created and hands the same three values to
 * the callback on each click. The Date is kept by reference, so a later change to that same Date
 * object shows up in the next request.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;

import java.util.Date;

/**
 * Asks for the schedules between the two trip points from the given date.
 */
public class ScheduleButtonClickListener implements View.OnClickListener {

    private final ODScheduleButtonClickedCallback callback;
    private final TripPointViewModel departure;
    private final TripPointViewModel arrival;
    private final Date searchDate;

    public ScheduleButtonClickListener(ODScheduleButtonClickedCallback callback, TripPointViewModel departure,
                                       TripPointViewModel arrival, Date searchDate) {
        this.callback = callback;
        this.departure = departure;
        this.arrival = arrival;
        this.searchDate = searchDate;
    }

    @Override
    public void onClick(View view) {
        callback.onODScheduleRequested(departure, arrival, searchDate);
    }
}
