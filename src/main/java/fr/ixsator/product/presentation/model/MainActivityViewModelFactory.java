/*
 * Builds each MainActivityViewModel state for the main screen, either from fixed empty defaults or
 * by copying a previous model and replacing a few of its ten constructor arguments. Every method
 * except createInitialState takes the current model and passes its getter values through
 * unchanged, so a new state keeps whatever it does not explicitly set. Most methods also stamp a
 * MainActivityVisualState naming what just changed, while the two user methods keep the model's
 * existing state. The factory has no mutable fields, so one instance can serve every call.
 */
package fr.ixsator.product.presentation.model;

import android.util.SparseIntArray;

import com.google.common.collect.Lists;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.type.MainActivityVisualState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Factory to create ViewModels for the MainActivity
 */
public class MainActivityViewModelFactory {

    private static final boolean NOT_DISPLAY_USER = false;
    private static final double NO_VALUE = 0d;
    /**
     * The initial position is the point (0, 0), so getPosition on the initial state returns a
     * Position object rather than null.
     */
    private static final Position NO_POSITION = new Position(NO_VALUE, NO_VALUE);
    /**
     * One static list instance is handed to every initial state, so all initial models share it
     * rather than getting a new list per call; the same holds for the around-me entities below.
     */
    private static final List<TripPoint> EMPTY_TRIP_POINT_LIST = Lists.newArrayList();
    /**
     * The itinerary, time selector, selection and stations ids start as null in the initial state,
     * so readers must handle null until one of the create methods below fills them in.
     */
    private static final ItineraryViewModel EMPTY_ITINERARY_TRIP_POINT = null;
    private static final SparseIntArray EMPTY_STATIONS_IDS = null;
    private static final TripTimeSelectorViewModel EMPTY_TRIP_TIME_SELECTOR = null;
    private final TripPoint NO_TRIP_POINT = null;
    private static final ArrayList<MapMarkerEntity> EMPTY_AROUND_ME_ENTITIES = Lists.newArrayList();

    @Inject
    public MainActivityViewModelFactory() {
    }

    public MainActivityViewModel createInitialState() {
        // Argument order follows the MainActivityViewModel constructor: visual state, position,
        // map markers, trip points to add, itinerary, time selector, selected address, user,
        // display-user flag, stations ids; every method below keeps that order.
        return new MainActivityViewModel(MainActivityVisualState.INITIAL, NO_POSITION, EMPTY_AROUND_ME_ENTITIES, EMPTY_TRIP_POINT_LIST,
                EMPTY_ITINERARY_TRIP_POINT, EMPTY_TRIP_TIME_SELECTOR, NO_TRIP_POINT, UserRepository.DEFAULT_USER,
                NOT_DISPLAY_USER, EMPTY_STATIONS_IDS);
    }

    /**
     * Replaces only the itinerary and marks the state ITINERARY_PANEL_UPDATED.
     */
    public MainActivityViewModel createItineraryOnMapViewModel(final MainActivityViewModel model,
                                                               final ItineraryViewModel itineraryViewModel) {
        return new MainActivityViewModel(MainActivityVisualState.ITINERARY_PANEL_UPDATED,
                model.getPosition(),
                model.getMapMarkersEntities(),
                model.getTripPointsToAdd(),
                itineraryViewModel,
                model.getTimeSelectorViewModel(),
                model.getSelectedAddress(),
                model.getUser(),
                model.isDisplayUser(),
                model.getStationsIds());
    }

    /**
     * Replaces the trip points and the stations ids together under MAP_BOUNDING_MARKERS, so both
     * arrive in the same update; the map marker entities still come from the given model.
     */
    public MainActivityViewModel createMapMarkerState(final MainActivityViewModel model,
                                                      final List<TripPoint> tripPoints,
                                                      final SparseIntArray stationsIds) {
        return new MainActivityViewModel(
                MainActivityVisualState.MAP_BOUNDING_MARKERS,
                model.getPosition(),
                model.getMapMarkersEntities(),
                tripPoints,
                model.getItineraryViewModel(),
                model.getTimeSelectorViewModel(),
                model.getSelectedAddress(),
                model.getUser(),
                model.isDisplayUser(),
                stationsIds);
    }

    /**
     * Keeps the model's visual state, resets the user to UserRepository.DEFAULT_USER and clears
     * the display-user flag; createUserViewModel is the counterpart that sets both.
     */
    public MainActivityViewModel createNoUserViewModel(final MainActivityViewModel model) {
        return new MainActivityViewModel(
                model.getMainActivityVisualState(),
                model.getPosition(),
                model.getMapMarkersEntities(),
                model.getTripPointsToAdd(),
                model.getItineraryViewModel(),
                model.getTimeSelectorViewModel(),
                model.getSelectedAddress(),
                UserRepository.DEFAULT_USER,
                false,
                model.getStationsIds());
    }

    /**
     * Moves the position to the pinned point and makes the given tripPoint the selected address,
     * under MAP_PIN_ADDRESS_PLACED.
     */
    public MainActivityViewModel createPinAddress(final MainActivityViewModel model,
                                                  final Position position,
                                                  final TripPoint tripPoint) {

        return new MainActivityViewModel(
                MainActivityVisualState.MAP_PIN_ADDRESS_PLACED,
                position,
                model.getMapMarkersEntities(),
                model.getTripPointsToAdd(),
                model.getItineraryViewModel(),
                model.getTimeSelectorViewModel(),
                tripPoint,
                model.getUser(),
                model.isDisplayUser(),
                model.getStationsIds());
    }

    /**
     * Sets the trip points to add and the selected address in one step under
     * MAP_AROUND_TRIP_POINT_OVERLAY; unlike createPinAddress, the position stays as in the model.
     */
    public MainActivityViewModel createTripPointOnMapViewModel(final MainActivityViewModel model,
                                                               final List<TripPoint> tripPointsToAdd,
                                                               final TripPoint newSelection) {
        return new MainActivityViewModel(MainActivityVisualState.MAP_AROUND_TRIP_POINT_OVERLAY,
                model.getPosition(),
                model.getMapMarkersEntities(),
                tripPointsToAdd,
                model.getItineraryViewModel(),
                model.getTimeSelectorViewModel(),
                newSelection,
                model.getUser(),
                model.isDisplayUser(),
                model.getStationsIds());
    }

    /**
     * Replaces only the time selector, under TRIP_TIME_UPDATED.
     */
    public MainActivityViewModel createTripTimeSelectorViewModel(final MainActivityViewModel model,
                                                         final TripTimeSelectorViewModel timeSelectorViewModel) {
        return new MainActivityViewModel(
                MainActivityVisualState.TRIP_TIME_UPDATED,
                model.getPosition(),
                model.getMapMarkersEntities(),
                model.getTripPointsToAdd(),
                model.getItineraryViewModel(),
                timeSelectorViewModel,
                model.getSelectedAddress(),
                model.getUser(),
                model.isDisplayUser(),
                model.getStationsIds());
    }

    /**
     * Stores the given user with the display-user flag set to true, while the visual state from
     * the previous update carries over unchanged.
     */
    public MainActivityViewModel createUserViewModel(final MainActivityViewModel model,
                                                     final User user) {
        return new MainActivityViewModel(
                model.getMainActivityVisualState(),
                model.getPosition(),
                model.getMapMarkersEntities(),
                model.getTripPointsToAdd(),
                model.getItineraryViewModel(),
                model.getTimeSelectorViewModel(),
                model.getSelectedAddress(),
                user,
                true,
                model.getStationsIds());
    }
}
