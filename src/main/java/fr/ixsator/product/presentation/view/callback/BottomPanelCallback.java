/*
 * Listener for a bottom panel that reports its dismissal, a selected trip point, or a search
 * started from a trip point with a SearchTypeAdapter.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

public interface BottomPanelCallback {

    /**
     * No-op implementation whose three methods only return, so a panel can keep a non-null
     * callback when nothing is listening.
     */
    BottomPanelCallback EMPTY = new BottomPanelCallback() {

        @Override
        public void onPanelDismissed() {

            return;
        }

        @Override
        public void onTripPointSelected(final TripPointViewModel tripPointViewModel) {

            return;
        }

        @Override
        public void onTripPointSearch(final TripPointViewModel tripPointViewModel, final SearchTypeAdapter searchTypeAdapter) {

            return;
        }
    };

    void onPanelDismissed();

    void onTripPointSelected(TripPointViewModel tripPointViewModel);

    void onTripPointSearch(TripPointViewModel tripPointViewModel, SearchTypeAdapter searchTypeAdapter);
}
