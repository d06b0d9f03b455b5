/*
 * Contract for requesting a trip's fares over a real-time connection, with callbacks for delivered
 * fares and for the server's timeout signal.
 */
package fr.ixsator.product.data.http.signalr;

import fr.ixsator.product.domain.model.FaresWithServerMessage;

import java.util.List;

public interface FaresHubController extends RealTimeParentController {

    interface FaresHubControllerCallback {
        void onFaresReceived(String tripKey, List<FaresWithServerMessage> faresWithServerMessages);
    }

    interface FaresHubControllerTimeoutCallback {
        void onTimeout();
    }

    void requestFares(String tripKey, int expectedFares);
}
