/*
 * Immutable holder for menu data: a user, an airport trip point view model, and three boolean
 * flags read back through isDisplayNotConnected, isDisplayUser and isDisplayGuest.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.User;

public class MenuViewModel implements ViewModel {

    private final User user;
    private final boolean displayNotConnected;
    private final boolean displayUser;
    private final TripPointViewModel possibleAirportTripPointViewModel;
    private final boolean displayGuest;

    /**
     * The parameter order differs from the field order: the trip point view model comes third, so
     * callers pass displayUser and displayGuest after it, and two swapped booleans would still
     * type-check.
     */
    public MenuViewModel(User user,
                         boolean displayNotConnected,
                         TripPointViewModel possibleAirportTripPointViewModel,
                         boolean displayUser,
                         boolean displayGuest) {
        this.user = user;
        this.displayNotConnected = displayNotConnected;
        this.displayUser = displayUser;
        this.possibleAirportTripPointViewModel = possibleAirportTripPointViewModel;
        this.displayGuest = displayGuest;
    }

    public TripPointViewModel getPossibleAirportTripPointViewModel() {
        return possibleAirportTripPointViewModel;
    }

    public User getUser() {
        return user;
    }

    public boolean isDisplayGuest() {
        return displayGuest;
    }

    public boolean isDisplayNotConnected() {
        return displayNotConnected;
    }

    public boolean isDisplayUser() {
        return displayUser;
    }
}
