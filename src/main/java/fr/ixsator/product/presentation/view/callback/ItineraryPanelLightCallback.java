/*
 * Listener told when the light itinerary panel closes; its EMPTY constant ignores that event.
 */
package fr.ixsator.product.presentation.view.callback;

public interface ItineraryPanelLightCallback {

    ItineraryPanelLightCallback EMPTY = new ItineraryPanelLightCallback() {

        @Override
        public void onLightPanelClosed() {

            return;
        }
    };

    void onLightPanelClosed();
}
