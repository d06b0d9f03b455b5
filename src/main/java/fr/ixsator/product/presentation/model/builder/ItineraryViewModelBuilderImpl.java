/*
 * Builds ItineraryViewModel values that hold a departure, an arrival and a stop-over trip point,
 * plus a panel state, a stop-over flag and a stop-over duration. Empty slots are filled with
 * points from the injected TripPointViewModelBuilder's buildDefault. The panel state passed in by
 * the caller and the SearchTypeAdapter slot together decide which points are kept, replaced or
 * cleared, and which state the result carries. Where a slot and state pair has no rule, the same
 * instance that was passed in comes back. The user-location methods turn a UserLocation into a
 * ROAD_LINK trip point and then reuse the general setting path.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

import javax.inject.Inject;

/**
 * The type Itinerary view model builder impl.
 */
public class ItineraryViewModelBuilderImpl implements ItineraryViewModelBuilder {
    /**
     * Hides the interface constant of the same name; both are 0. It is used as the duration
     * whenever a stop-over is absent or cleared.
     */
    public static final int NO_STOP_OVER_DURATION = 0;
    /**
     * The only dependency; every default (empty) point and every user-location point comes from
     * it.
     */
    private final TripPointViewModelBuilder tripPointViewModelBuilder;

    /**
     * Injection constructor; the factory's static methods also call it directly.
     */
    @Inject
    public ItineraryViewModelBuilderImpl(TripPointViewModelBuilder tripPointViewModelBuilder) {
        this.tripPointViewModelBuilder = tripPointViewModelBuilder;
    }

    @Override
    public ItineraryViewModel buildDefaultItineraryViewModel() {
        // Starting model for a new itinerary: it has no stop-over and its state is DEFAULT_STATE,
        // so the next setting call takes the DEFAULT_STATE branch.
        return new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                tripPointViewModelBuilder.buildDefault(), tripPointViewModelBuilder.buildDefault(),
                ItineraryPanelState.DEFAULT_STATE, false, NO_STOP_OVER_DURATION);
    }

    @Override
    public ItineraryViewModel buildDefaultItineraryViewModelWithUserLocation(UserLocation userLocation) {
        // The departure takes the location's latitude and longitude and is typed ROAD_LINK; a null
        // userLocation throws NullPointerException here.
        TripPointViewModel departureTripPoint = tripPointViewModelBuilder.withUserLocation()
                .withTripPointLatitude(userLocation.getLatitude())
                .withTripPointLongitude(userLocation.getLongitude())
                .withTripPointType(PointType.ROAD_LINK)
                .build();
        // Although the departure is filled, the state stays DEFAULT_STATE rather than
        // WITH_DEPARTURE_ONLY, so a later setting call is routed through the DEFAULT_STATE branch.
        return new ItineraryViewModel(departureTripPoint, tripPointViewModelBuilder.buildDefault(),
                tripPointViewModelBuilder.buildDefault(), ItineraryPanelState.DEFAULT_STATE, false, NO_STOP_OVER_DURATION);
    }

    /**
     * Places newTripPointViewModel in the slot named by adapterType and picks the result state
     * from the caller-supplied currentPanelState, not from the model. Example: state
     * WITH_ARRIVAL_ONLY, adapter DEPARTURE and point P give departure P, the arrival kept, and
     * state DEPARTURE_AND_ARRIVAL.
     */
    @Override
    public ItineraryViewModel buildItineraryViewModel(ItineraryViewModel currentItineraryViewModel,
                                                      TripPointViewModel newTripPointViewModel,
                                                      SearchTypeAdapter adapterType,
                                                      ItineraryPanelState currentPanelState,
                                                      int stopOverDuration) {
        // Returned unchanged when no branch assigns: STOPOVER outside DEPARTURE_AND_ARRIVAL, or a
        // panel state that matches none of the four checks.
        ItineraryViewModel itineraryViewModel = currentItineraryViewModel;

        // Used when the current model has no stop-over; every constructor below receives it except
        // the STOPOVER case, which takes the new point instead.
        TripPointViewModel stopOverTPVM = tripPointViewModelBuilder.buildDefault();
        boolean hasAStopOver = false;
        // An existing stop-over carries over its point and its stored duration, and the
        // stopOverDuration argument is discarded. Example: a stored duration of 15 with an
        // argument of 30 gives 15, even when a new stop-over point replaces the old one.
        if (currentItineraryViewModel.isHasAStopOver()) {
            stopOverTPVM = currentItineraryViewModel.getStopOverTripPoint();
            stopOverDuration = currentItineraryViewModel.getStopOverDuration();
            hasAStopOver = true;
        }

        if (currentPanelState == ItineraryPanelState.DEFAULT_STATE) {
            switch (adapterType) {
                case DEPARTURE:
                    // Setting the departure from the empty state also resets the arrival to a
                    // default point.
                    itineraryViewModel = new ItineraryViewModel(newTripPointViewModel,
                            tripPointViewModelBuilder.buildDefault(), stopOverTPVM, ItineraryPanelState.WITH_DEPARTURE_ONLY, hasAStopOver, stopOverDuration);
                    break;
                case ARRIVAL:
                    // Only when the departure's marker id equals -69 is that departure kept and
                    // the state advanced to DEPARTURE_AND_ARRIVAL; any other id resets the
                    // departure to a default point and gives WITH_ARRIVAL_ONLY.
                    if (currentItineraryViewModel.getDepartureTripPoint().getMarkerId() == -69) {
                        itineraryViewModel = new ItineraryViewModel(currentItineraryViewModel.getDepartureTripPoint(),
                                newTripPointViewModel, stopOverTPVM, ItineraryPanelState.DEPARTURE_AND_ARRIVAL, hasAStopOver, stopOverDuration);
                    } else {
                        itineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                                newTripPointViewModel, stopOverTPVM, ItineraryPanelState.WITH_ARRIVAL_ONLY, hasAStopOver, stopOverDuration);
                    }
                    break;
                // A stop-over cannot be set until both ends exist, so the input model is returned.
                case STOPOVER:
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.WITH_DEPARTURE_ONLY) {
            switch (adapterType) {
                case DEPARTURE:
                    // Replacing the only point keeps the state; the arrival is rebuilt as a
                    // default point.
                    itineraryViewModel = new ItineraryViewModel(newTripPointViewModel,
                            tripPointViewModelBuilder.buildDefault(), stopOverTPVM, currentPanelState, hasAStopOver, stopOverDuration);
                    break;
                case ARRIVAL:
                    itineraryViewModel = new ItineraryViewModel(currentItineraryViewModel.getDepartureTripPoint(),
                            newTripPointViewModel, stopOverTPVM, ItineraryPanelState.DEPARTURE_AND_ARRIVAL, hasAStopOver, stopOverDuration);
                    break;
                case STOPOVER:
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.WITH_ARRIVAL_ONLY) {
            switch (adapterType) {
                case DEPARTURE:
                    itineraryViewModel = new ItineraryViewModel(newTripPointViewModel,
                            currentItineraryViewModel.getArrivalTripPoint(), stopOverTPVM, ItineraryPanelState.DEPARTURE_AND_ARRIVAL, hasAStopOver, stopOverDuration);
                    break;
                case ARRIVAL:
                    // Mirrors the departure case: the departure is reset to default and the state
                    // stays WITH_ARRIVAL_ONLY.
                    itineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                            newTripPointViewModel, stopOverTPVM, currentPanelState, hasAStopOver, stopOverDuration);
                    break;
                case STOPOVER:
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.DEPARTURE_AND_ARRIVAL) {
            switch (adapterType) {
                case DEPARTURE:
                    itineraryViewModel = new ItineraryViewModel(newTripPointViewModel,
                            currentItineraryViewModel.getArrivalTripPoint(), stopOverTPVM, currentPanelState, hasAStopOver, stopOverDuration);
                    break;
                case ARRIVAL:
                    itineraryViewModel = new ItineraryViewModel(currentItineraryViewModel.getDepartureTripPoint(),
                            newTripPointViewModel, stopOverTPVM, currentPanelState, hasAStopOver, stopOverDuration);
                    break;
                case STOPOVER:
                    // The only branch that adds a stop-over: both ends are kept and the flag is
                    // forced true. The duration is the stored one if a stop-over already existed,
                    // otherwise the argument.
                    itineraryViewModel = new ItineraryViewModel(currentItineraryViewModel.getDepartureTripPoint(),
                            currentItineraryViewModel.getArrivalTripPoint(), newTripPointViewModel, currentPanelState, true, stopOverDuration);
                    break;
            }
        }
        return itineraryViewModel;
    }

    @Override
    public ItineraryViewModel buildItineraryViewModel(TripPointViewModel departureTripPointViewModel,
                                                      TripPointViewModel arrivalTripPointViewModel,
                                                      TripPointViewModel stopOverTripPointViewModel,
                                                      boolean hasStopOver,
                                                      int stopOverDuration) {
        // The state is fixed to DEPARTURE_AND_ARRIVAL whatever points are passed, even default
        // ones; the flag and duration are taken as given.
        return new ItineraryViewModel(departureTripPointViewModel, arrivalTripPointViewModel,
                stopOverTripPointViewModel,
                ItineraryPanelState.DEPARTURE_AND_ARRIVAL, hasStopOver, stopOverDuration);
    }

    @Override
    public ItineraryViewModel buildItineraryViewModel(TripPointViewModel departureTripPointViewModel,
                                                      TripPointViewModel arrivalTripPointViewModel,
                                                      ItineraryPanelState panelState) {
        // Any stop-over is dropped (default point, flag false, duration 0), and the caller's panel
        // state is used as given.
        return new ItineraryViewModel(departureTripPointViewModel, arrivalTripPointViewModel,
                tripPointViewModelBuilder.buildDefault(), panelState, false, NO_STOP_OVER_DURATION);
    }

    @Override
    public ItineraryViewModel buildItineraryViewModelWithUserLocation(ItineraryViewModel itineraryViewModel,
                                                                      UserLocation userLocation,
                                                                      SearchTypeAdapter adapterType,
                                                                      ItineraryPanelState currentPanelState) {
        // The same ROAD_LINK conversion as the default user-location build.
        TripPointViewModel userLocationTripPoint = tripPointViewModelBuilder.withUserLocation()
                .withTripPointLatitude(userLocation.getLatitude())
                .withTripPointLongitude(userLocation.getLongitude())
                .withTripPointType(PointType.ROAD_LINK)
                .build();
        // Passes duration 0, which the result carries unless the current model already has a
        // stop-over, whose stored duration then wins.
        return buildItineraryViewModel(itineraryViewModel, userLocationTripPoint, adapterType, currentPanelState, NO_STOP_OVER_DURATION);
    }

    /**
     * Clears the slot named by adapterType and steps the panel state back accordingly; pairs with
     * no rule return the input instance.
     */
    @Override
    public ItineraryViewModel removeItineraryViewModel(ItineraryViewModel itineraryViewModel,
                                                       ItineraryPanelState currentPanelState,
                                                       SearchTypeAdapter adapterType) {
        ItineraryViewModel newItineraryViewModel = itineraryViewModel;

        if (currentPanelState == ItineraryPanelState.WITH_DEPARTURE_ONLY) {
            switch (adapterType) {
                case DEPARTURE:
                    // Clearing the only point returns to DEFAULT_STATE but keeps any stop-over
                    // point, flag and duration.
                    newItineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                            tripPointViewModelBuilder.buildDefault(),
                            itineraryViewModel.getStopOverTripPoint(),
                            ItineraryPanelState.DEFAULT_STATE,
                            itineraryViewModel.isHasAStopOver(),
                            itineraryViewModel.getStopOverDuration());
                    break;
                // No arrival exists in this state, so nothing is cleared.
                case ARRIVAL:
                    break;
                case STOPOVER:
                    // Clearing the stop-over resets its point, sets the flag to false and the
                    // duration to 0, and keeps the state; the arrival is rebuilt as a default
                    // point.
                    newItineraryViewModel = new ItineraryViewModel(itineraryViewModel.getDepartureTripPoint(),
                            tripPointViewModelBuilder.buildDefault(),
                            tripPointViewModelBuilder.buildDefault(),
                            currentPanelState,
                            false, NO_STOP_OVER_DURATION);
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.WITH_ARRIVAL_ONLY) {
            switch (adapterType) {
                case DEPARTURE:
                    break;
                case ARRIVAL:
                    newItineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                            tripPointViewModelBuilder.buildDefault(),
                            itineraryViewModel.getStopOverTripPoint(),
                            ItineraryPanelState.DEFAULT_STATE,
                            itineraryViewModel.isHasAStopOver(),
                            itineraryViewModel.getStopOverDuration());
                    break;
                case STOPOVER:
                    newItineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                            itineraryViewModel.getArrivalTripPoint(),
                            tripPointViewModelBuilder.buildDefault(),
                            currentPanelState,
                            false, NO_STOP_OVER_DURATION);
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.DEPARTURE_AND_ARRIVAL) {
            switch (adapterType) {
                case DEPARTURE:
                    // Removing one end of a full itinerary leaves the other end's one-sided state
                    // and keeps the stop-over untouched.
                    newItineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                            itineraryViewModel.getArrivalTripPoint(),
                            itineraryViewModel.getStopOverTripPoint(),
                            ItineraryPanelState.WITH_ARRIVAL_ONLY,
                            itineraryViewModel.isHasAStopOver(),
                            itineraryViewModel.getStopOverDuration());
                    break;
                case ARRIVAL:
                    newItineraryViewModel = new ItineraryViewModel(itineraryViewModel.getDepartureTripPoint(),
                            tripPointViewModelBuilder.buildDefault(),
                            itineraryViewModel.getStopOverTripPoint(),
                            ItineraryPanelState.WITH_DEPARTURE_ONLY,
                            itineraryViewModel.isHasAStopOver(),
                            itineraryViewModel.getStopOverDuration());
                    break;
                case STOPOVER:
                    // Both ends stay and only the stop-over is reset, so the state remains
                    // DEPARTURE_AND_ARRIVAL.
                    newItineraryViewModel = new ItineraryViewModel(itineraryViewModel.getDepartureTripPoint(),
                            itineraryViewModel.getArrivalTripPoint(),
                            tripPointViewModelBuilder.buildDefault(),
                            currentPanelState,
                            false, NO_STOP_OVER_DURATION);
                    break;
            }
        } else if (currentPanelState == ItineraryPanelState.DEFAULT_STATE) {
            // Only a stop-over removal acts here, resetting all three slots; departure or arrival
            // removals return the input.
            if (adapterType == SearchTypeAdapter.STOPOVER) {
                newItineraryViewModel = new ItineraryViewModel(tripPointViewModelBuilder.buildDefault(),
                        tripPointViewModelBuilder.buildDefault(), tripPointViewModelBuilder.buildDefault(),
                        currentPanelState, false, NO_STOP_OVER_DURATION);
            }
        }
        return newItineraryViewModel;
    }

    @Override
    public ItineraryViewModel switchDepartureAndArrival(ItineraryViewModel itineraryViewModel,
                                                        ItineraryPanelState currentPanelState) {
        // Only the two points trade places. A one-sided panel state follows the chosen point to
        // the other slot; any other state is the caller's value as given.
        ItineraryPanelState newPanelState = currentPanelState == ItineraryPanelState.WITH_DEPARTURE_ONLY
                ? ItineraryPanelState.WITH_ARRIVAL_ONLY
                : currentPanelState == ItineraryPanelState.WITH_ARRIVAL_ONLY
                ? ItineraryPanelState.WITH_DEPARTURE_ONLY : currentPanelState;
        // Example: WITH_DEPARTURE_ONLY with departure A and a default arrival gives a default
        // departure, arrival A, and state WITH_ARRIVAL_ONLY.
        return new ItineraryViewModel(itineraryViewModel.getArrivalTripPoint(),
                itineraryViewModel.getDepartureTripPoint(),
                itineraryViewModel.getStopOverTripPoint(),
                newPanelState,
                itineraryViewModel.isHasAStopOver(),
                itineraryViewModel.getStopOverDuration()
        );
    }
}
