/*
 * Holds one snapshot of the main screen's state: visual state, map position, markers around the
 * user, trip points to add, itinerary and time-selector models, selected address, user and station
 * ids. Being a StackableViewModel, it can sit in a back stack of such snapshots. Both compareType
 * and shouldPersistInBackStack depend only on the visual state, so that value, not the other
 * fields, decides how a snapshot is matched and whether it stays in the stack. Instances are set
 * once in the constructor and have no setters.
 */
package fr.ixsator.product.presentation.model;

import android.util.SparseIntArray;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.manager.StackableViewModel;
import fr.ixsator.product.presentation.model.type.MainActivityVisualState;

import java.util.List;

public final class MainActivityViewModel implements StackableViewModel<MainActivityViewModel> {

    private final MainActivityVisualState mainActivityVisualState;
    private final Position position;
    private final List<MapMarkerEntity> aroundMeEntities;
    private final List<TripPoint> tripPointsToAdd;
    private final ItineraryViewModel itineraryViewModel;
    private final TripTimeSelectorViewModel timeSelectorViewModel;
    private final TripPoint selectedAddress;
    private final User user;
    private final boolean displayUser;
    private final SparseIntArray stationsIds;

    public MainActivityViewModel(final MainActivityVisualState mainActivityVisualState,
                                 final Position position,
                                 List<MapMarkerEntity> aroundMeEntities,
                                 List<TripPoint> tripPointsToAdd,
                                 ItineraryViewModel itineraryViewModel,
                                 TripTimeSelectorViewModel timeSelectorViewModel,
                                 TripPoint selectedAddress, User user, boolean displayUser,
                                 SparseIntArray stationsIds) {
        this.mainActivityVisualState = mainActivityVisualState;
        this.position = position;
        this.aroundMeEntities = aroundMeEntities;
        this.tripPointsToAdd = tripPointsToAdd;
        this.itineraryViewModel = itineraryViewModel;
        this.timeSelectorViewModel = timeSelectorViewModel;
        this.selectedAddress = selectedAddress;
        this.user = user;
        this.displayUser = displayUser;
        this.stationsIds = stationsIds;
    }

    /**
     * Two snapshots count as the same type when their visual states are equal, whatever their
     * other fields hold. The other snapshot and its visual state must be non-null, since equals is
     * called on its state.
     */
    @Override
    public boolean compareType(MainActivityViewModel another) {
        return another.getMainActivityVisualState().equals(mainActivityVisualState);
    }

    public ItineraryViewModel getItineraryViewModel() {
        return itineraryViewModel;
    }

    public MainActivityVisualState getMainActivityVisualState() {
        return mainActivityVisualState;
    }

    /**
     * Returns the list passed in as aroundMeEntities, under a name about map markers.
     */
    public List<MapMarkerEntity> getMapMarkersEntities() {
        return aroundMeEntities;
    }

    public Position getPosition() {
        return position;
    }

    public TripPoint getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Returned as the same SparseIntArray that was passed in, so a change made through it shows in
     * this snapshot too.
     */
    public SparseIntArray getStationsIds() {
        return stationsIds;
    }

    public TripTimeSelectorViewModel getTimeSelectorViewModel() {
        return timeSelectorViewModel;
    }

    public List<TripPoint> getTripPointsToAdd() {
        return tripPointsToAdd;
    }

    public User getUser() {
        return user;
    }

    public boolean isDisplayUser() {
        return displayUser;
    }

    /**
     * Delegates to the visual state, so whether a snapshot stays in the back stack is set per
     * state, not per snapshot.
     */
    @Override
    public boolean shouldPersistInBackStack() {
        return mainActivityVisualState.shouldPersistInBackStack();
    }
}
