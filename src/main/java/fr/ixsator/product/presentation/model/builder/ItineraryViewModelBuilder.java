package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

/**
 * The interface Itinerary view model builder.
 */
public interface ItineraryViewModelBuilder {
    /**
     * Stop-over duration stored whenever a model has no stop-over or has just had its stop-over
     * removed.
     */
    int NO_STOP_OVER_DURATION = 0;

    /**
     * Build default itinerary view model.
     *
     * @return the itinerary view model
     */
    ItineraryViewModel buildDefaultItineraryViewModel();

    /**
     * Build default itinerary view model with user location.
     *
     * @param userLocation the user location
     * @return the itinerary view model
     */
    ItineraryViewModel buildDefaultItineraryViewModelWithUserLocation(UserLocation userLocation);

    /**
     * Build itinerary view model itinerary view model.
     *
     * @param currentItineraryViewModel the current itinerary view model
     * @param newTripPointViewModel     the new trip point view model
     * @param adapterType               the adapter type
     * @param currentPanelState         the current panel state
     * @param stopOverDuration          the stop over duration
     * @return the itinerary view model
     */
    ItineraryViewModel buildItineraryViewModel(ItineraryViewModel currentItineraryViewModel,
                                               TripPointViewModel newTripPointViewModel,
                                               SearchTypeAdapter adapterType,
                                               ItineraryPanelState currentPanelState,
                                               int stopOverDuration);

    /**
     * Builds a model from three explicit points. The implementation always sets the
     * DEPARTURE_AND_ARRIVAL state, even if a point is a default one, so callers cannot choose the
     * panel state here. The stop-over point and duration are stored as given. When hasStopOver is
     * false, the point and duration are still kept, but the flag stays off. Use the overload that
     * takes a panel state when the itinerary is only partly filled.
     */
    ItineraryViewModel buildItineraryViewModel(TripPointViewModel departureTripPointViewModel,
                                               TripPointViewModel arrivalTripPointViewModel,
                                               TripPointViewModel stopOverTripPointViewModel,
                                               boolean hasStopOver,
                                               int stopOverDuration);

    /**
     * Build itinerary view model itinerary view model.
     *
     * @param departureTripPointViewModel the departure trip point view model
     * @param arrivalTripPointViewModel   the arrival trip point view model
     * @param panelState                  the panel state
     * @return the itinerary view model
     */
    ItineraryViewModel buildItineraryViewModel(TripPointViewModel departureTripPointViewModel,
                                               TripPointViewModel arrivalTripPointViewModel,
                                               ItineraryPanelState panelState);

    /**
     * Build itinerary view model with user location itinerary view model.
     *
     * @param itineraryViewModel the itinerary view model
     * @param userLocation       the user location
     * @param adapterType        the adapter type
     * @param currentPanelState  the current panel state
     * @return the itinerary view model
     */
    ItineraryViewModel buildItineraryViewModelWithUserLocation(ItineraryViewModel itineraryViewModel,
                                                               UserLocation userLocation,
                                                               SearchTypeAdapter adapterType,
                                                               ItineraryPanelState currentPanelState);

    /**
     * Remove itinerary view model itinerary view model.
     *
     * @param itineraryViewModel the itinerary view model
     * @param currentPanelState  the current panel state
     * @param adapterType        the adapter type
     * @return the itinerary view model
     */
    ItineraryViewModel removeItineraryViewModel(ItineraryViewModel itineraryViewModel,
                                                ItineraryPanelState currentPanelState,
                                                SearchTypeAdapter adapterType);

    /**
     * Switch departure and arrival itinerary view model.
     *
     * @param itineraryViewModel the itinerary view model
     * @param currentPanelState  the current panel state
     * @return the itinerary view model
     */
    ItineraryViewModel switchDepartureAndArrival(ItineraryViewModel itineraryViewModel,
                                                 ItineraryPanelState currentPanelState);
}
