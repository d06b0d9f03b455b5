/*
 * Listener for a click on a trip point shortcut in a light itinerary panel, with a shared no-op
 * instance.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.TripPointViewModel;

public interface ItineraryLightPanelShortcutCallback {

    /**
     * Ignores every click, so a holder can keep this instance instead of null and call it
     * unconditionally.
     */
    ItineraryLightPanelShortcutCallback EMPTY = new ItineraryLightPanelShortcutCallback() {

        @Override
        public void onShortcutTripPointClicked(final TripPointViewModel tripPointViewModel) {

            return;
        }
    };

    void onShortcutTripPointClicked(final TripPointViewModel tripPointViewModel);
}
