/*
 * Stores a station, its type and a pager position and, on each click, has the navigator open the
 * station schedules on that page. The physical stop is not passed here:
 * navigateToStationScheduleAtPosition reads it from the station point, so the point must not be
 * null and must carry its physical id.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * Opens the schedules of the station from its trip point information, on the given page.
 */
public class TripInfoStationButtonClickListener implements View.OnClickListener {

    private final Navigator navigator;
    private final Context context;
    private final TripPointViewModel stationPoint;
    private final StationType stationType;
    private final int pagerPosition;

    public TripInfoStationButtonClickListener(Navigator navigator, Context context, TripPointViewModel stationPoint, StationType stationType, int pagerPosition) {
        this.navigator = navigator;
        this.context = context;
        this.stationPoint = stationPoint;
        this.stationType = stationType;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onClick(View view) {
        // pagerPosition is sent only as the starting page; it is not checked against the number of
        // pages.
        navigator.navigateToStationScheduleAtPosition(context, stationPoint, stationType, pagerPosition);
    }
}
