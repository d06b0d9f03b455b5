package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;

import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;

/**
 * Receives the non-null details model of the park and ride point.
 */
public interface ParkAndRidesMessageClickedCallback {

    /**
     * Notify that the user clicked on the park and ride message
     */
    void onParkAndRideMessageClicked(final @NonNull TripPointDetailsViewModel tripPointViewModel);
}
