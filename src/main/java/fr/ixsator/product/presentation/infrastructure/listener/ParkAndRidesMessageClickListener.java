/*
 * Click listener bound to one trip point's details at construction. Any click hands those same
 * details to the callback as a park-and-ride message click, whichever view was clicked.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;

public class ParkAndRidesMessageClickListener implements View.OnClickListener {

    private final ParkAndRidesMessageClickedCallback callback;
    private final TripPointDetailsViewModel tripPointDetails;

    public ParkAndRidesMessageClickListener(ParkAndRidesMessageClickedCallback callback, TripPointDetailsViewModel tripPointDetails) {
        this.callback = callback;
        this.tripPointDetails = tripPointDetails;
    }

    @Override
    public void onClick(View v) {
        callback.onParkAndRideMessageClicked(tripPointDetails);
    }
}
