/*
 * Holds a station, its type and an explicit physical stop id, and on each click asks the navigator
 * to open that station's schedules with exactly those values. Unlike
 * TripInfoStationButtonClickListener, the stop id comes from the creator rather than from the
 * station point, and no starting page is sent.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * Opens the schedules of the clicked station (its physical stop id, as the station list passes it).
 */
public class SingleStationScheduleItemClickListener implements View.OnClickListener {

    private final Navigator navigator;
    private final Context context;
    private final TripPointViewModel stationPoint;
    private final StationType stationType;
    private final int physicalStopId;

    public SingleStationScheduleItemClickListener(Navigator navigator, Context context, TripPointViewModel stationPoint, StationType stationType, int physicalStopId) {
        this.navigator = navigator;
        this.context = context;
        this.stationPoint = stationPoint;
        this.stationType = stationType;
        this.physicalStopId = physicalStopId;
    }

    @Override
    public void onClick(View view) {
        // Uses the stored context, not the clicked view's.
        navigator.navigateToStationSchedule(context, stationPoint, stationType, physicalStopId);
    }
}
