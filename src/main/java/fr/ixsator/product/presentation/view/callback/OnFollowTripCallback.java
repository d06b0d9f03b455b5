package fr.ixsator.product.presentation.view.callback;

/**
 * Single-method listener asking for the current trip to be followed.
 */
public interface OnFollowTripCallback {

    /**
     * Callback if the trip must be followed.
     */
    void onFollowTripRequested();
}
