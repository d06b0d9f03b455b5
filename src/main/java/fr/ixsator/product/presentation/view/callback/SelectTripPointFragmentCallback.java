/*
 * Extends ProgressCallback with a trip point selection and a close notification. The shared
 * EMPTY_TRIP_POINT_CALLBACK overrides four methods, two of them inherited from ProgressCallback,
 * all with empty bodies, so every call on it has no effect.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.TripPointViewModel;

public interface SelectTripPointFragmentCallback extends ProgressCallback {

    void onTripPointSelected(TripPointViewModel tripPoint);

    void onClosed();

    SelectTripPointFragmentCallback EMPTY_TRIP_POINT_CALLBACK = new SelectTripPointFragmentCallback() {

        @Override
        public void onProgressStarted() {

        }

        @Override
        public void onProgressStopped() {

        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onTripPointSelected(TripPointViewModel tripPoint) {

        }
    };
}
