/*
 * Runs the callback given at construction each time the hub's parameterless timeout message
 * arrives; its trip key starts as the empty key.
 */
package fr.ixsator.product.data.http.signalr;

import fr.ixsator.product.domain.eventbus.EventBus;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler;

public class FaresTimeout implements SubscriptionHandler {
    final EventBus eventBus;
    String tripKey;
    final FaresHubController.FaresHubControllerTimeoutCallback timeoutCallback;
    private static String emptyKey = "";

    FaresTimeout(EventBus eventBus, FaresHubController.FaresHubControllerTimeoutCallback timeoutCallback) {
        this.eventBus = eventBus;
        this.timeoutCallback = timeoutCallback;
        tripKey = emptyKey;
    }


    @Override
    public void run() {
        // In FaresHubControllerImpl this callback clears the subscription flag and forces delivery
        // of the fares collected so far.
        timeoutCallback.onTimeout();
    }
}
