/*
 * Reports a changed TripTimeSelectorViewModel or that the selector was cleared, as two separate
 * calls. EMPTY_TRIP_TIME_SELECTOR_CALLBACK gives both empty bodies, usable where no receiver is
 * set.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;

public interface TripTimeSelectorCallback {

    void onTimeSelectorChanged(TripTimeSelectorViewModel tripTimeSelectorViewModel);

    void onTimeSelectorCleared();

    TripTimeSelectorCallback EMPTY_TRIP_TIME_SELECTOR_CALLBACK = new TripTimeSelectorCallback() {
        @Override
        public void onTimeSelectorChanged(TripTimeSelectorViewModel tripTimeSelectorViewModel) {

        }

        @Override
        public void onTimeSelectorCleared() {

        }
    };
}
