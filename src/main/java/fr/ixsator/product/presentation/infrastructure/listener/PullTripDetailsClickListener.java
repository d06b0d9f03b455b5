/*
 * Binds the three trip identifiers at construction and forwards them unchanged to the callback on
 * every click, so one listener instance always reloads the same trip; another trip needs a new
 * listener.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.view.callback.PullTripDetailsCallback;

import java.util.UUID;

/**
 * Asks the screen to load the details of the trip again.
 */
public class PullTripDetailsClickListener implements View.OnClickListener {

    private final PullTripDetailsCallback callback;
    private final ServerTripId serverTripId;
    private final UUID tripId;
    private final UUID planId;

    public PullTripDetailsClickListener(PullTripDetailsCallback callback, ServerTripId serverTripId, UUID tripId, UUID planId) {
        this.callback = callback;
        this.serverTripId = serverTripId;
        this.tripId = tripId;
        this.planId = planId;
    }

    @Override
    public void onClick(View view) {
        // Called again on each click, without waiting for an earlier load to end.
        callback.onTripDetailsPulled(serverTripId, tripId, planId);
    }
}
