package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.domain.model.ServerTripId;

import java.util.UUID;

/**
 * Passes the server id together with both trip and plan UUIDs.
 */
public interface PullTripDetailsCallback {

    /**
     * Notify the app to retrieve details of a custom planned trip
     */
    void onTripDetailsPulled(final ServerTripId serverTripId, final UUID tripID, final UUID planId);
}
