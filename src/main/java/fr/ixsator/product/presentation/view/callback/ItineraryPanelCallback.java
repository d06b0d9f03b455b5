/*
 * Listener for itinerary panel actions: six argument-free requests (share, details, route, start,
 * save, reverse), selection and favorite toggling of an itinerary view model, and a choice of
 * IdenticalTripPointType.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;

public interface ItineraryPanelCallback {

    /**
     * Shared no-op implementation whose nine methods only return; assigning it instead of null
     * lets panel code call any of them without a null check.
     */
    ItineraryPanelCallback EMPTY = new ItineraryPanelCallback() {

        @Override
        public void onItineraryShareRequested() {

            return;
        }

        @Override
        public void onItineraryDetailsRequested() {

            return;
        }

        @Override
        public void onItineraryRouteRequested() {

            return;
        }

        @Override
        public void onItineraryStartRequested() {

            return;
        }

        @Override
        public void onItinerarySaveRequested() {

            return;
        }

        @Override
        public void onItineraryReverseRequested() {

            return;
        }

        @Override
        public void onItinerarySelected(final ItineraryViewModel itineraryViewModel) {

            return;
        }

        @Override
        public void onItineraryFavoriteToggled(final ItineraryViewModel itineraryViewModel) {

            return;
        }

        @Override
        public void onIdenticalTripPointChosen(final IdenticalTripPointType identicalTripPointType) {

            return;
        }
    };

    /**
     * None of the six request methods carries an argument, so the receiver must already know which
     * itinerary is current when they are called.
     */
    void onItineraryShareRequested();
    void onItineraryDetailsRequested();
    void onItineraryRouteRequested();
    void onItineraryStartRequested();
    void onItinerarySaveRequested();
    void onItineraryReverseRequested();
    void onItinerarySelected(ItineraryViewModel itineraryViewModel);
    void onItineraryFavoriteToggled(ItineraryViewModel itineraryViewModel);
    void onIdenticalTripPointChosen(IdenticalTripPointType identicalTripPointType);
}
