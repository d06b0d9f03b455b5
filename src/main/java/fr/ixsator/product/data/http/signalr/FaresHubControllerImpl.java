/*
 * Drives fare retrieval for a trip. requestFares first looks for fares already stored for the trip
 * and publishes them directly; otherwise it opens or reuses the hub connection, subscribes the
 * shared FaresHandler and FaresTimeout to the "pushPricedTrip" and "faresTimeout" messages and
 * asks the server for the trip's fares. When the handler has every expected fare, or the timeout
 * arrives, the fares are saved and published, and the subscription and connection are torn down.
 * If the connection was not ready, the trip key and count are kept and the request is replayed
 * once the hub start completes.
 */
package fr.ixsator.product.data.http.signalr;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import java.util.List;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

public class FaresHubControllerImpl extends RealTimeParentControllerImpl implements FaresHubController {

    /**
     * The tag is taken from the parent class name, not from this class.
     */
    private static final String logTag = RealTimeParentControllerImpl.class.getSimpleName();
    private static String emptyTripKey = "";
    private final FaresHubControllerCallback faresCallback;
    private final FaresHubControllerTimeoutCallback timeoutCallback;
    private final FaresHandler faresHandler;
    private final FaresTimeout faresTimeout;
    private final PersistentPlannedTripRepository plannedTripRepository;
    /**
     * tripKey and fareCount hold a pending or active request so the start callback can replay it;
     * unsubscribeFromFares resets them to the empty key and zero.
     */
    private String tripKey;
    private int fareCount;
    private boolean subscribed;

    public FaresHubControllerImpl(String url, LoggerWrapper loggerWrapper, SignalRHandlerFactory signalRHandlerFactory, PersistentPlannedTripRepository plannedTripRepository) {
        super(logTag, "mtxFaresHub", url, loggerWrapper);
        this.plannedTripRepository = plannedTripRepository;
        setSubscribed(false);
        fareCount = 0;
        // Saves each fare, publishes the list through the handler, then unsubscribes, which also
        // disconnects the hub.
        faresCallback = new FaresHubControllerCallback() {
            @Override
            public void onFaresReceived(String tripKey, List<FaresWithServerMessage> faresWithServerMessages) {
                for (FaresWithServerMessage faresWithServerMessage : faresWithServerMessages) {
                    plannedTripRepository.saveFares(faresWithServerMessage);
                }
                faresHandler.publish(faresWithServerMessages);
                unsubscribeFromFares();
            }
        };
        // The flag is cleared before delivering, so the unsubscribe triggered by delivery skips
        // the server-side disconnect call but still removes the local subscriptions.
        timeoutCallback = new FaresHubControllerTimeoutCallback() {
            @Override
            public void onTimeout() {
                subscribed = false;
                faresHandler.deliverFares();
            }
        };
        // The callbacks above read faresHandler only when they run, which is after this
        // assignment.
        faresHandler = signalRHandlerFactory.createFaresHandler(faresCallback);
        faresTimeout = signalRHandlerFactory.createFaresTimeout(timeoutCallback);
    }

    /**
     * The start future is stored in the shared field that the parent's disconnect checks before
     * stopping the connection. When the start completes, a request saved by requestFares is
     * replayed if nothing is subscribed yet, the key is non-empty and the count is positive.
     */
    private SignalRFuture<Void> startHubConnection() {
        startFuture = hubConnection.start();
        startFuture.done(new Action<Void>() {
            @Override
            public void run(Void aVoid) throws Exception {
                if (!isSubscribed() && tripKey != null && !tripKey.equals(emptyTripKey) && fareCount > 0) {
                    requestFares(tripKey, fareCount);
                }
            }
        });
        startFuture.onError(new ErrorCallback() {
            @Override
            public void onError(Throwable error) {
                Log.e(logTag, "singalR connection hub failed");
            }
        });
        return startFuture;
    }

    private FaresHandler getFaresHandler() {
        return faresHandler;
    }

    private FaresTimeout getFaresTimeout() {
        return faresTimeout;
    }

    @Override
    public Boolean connect() {
        Boolean isConnected = super.connect();
        // A null from the parent means a new connection was prepared but not started; it is
        // started here and reported as true even though the start completes asynchronously.
        if (isConnected == null) {
            startHubConnection();
            isConnected = true;
        }
        return isConnected;
    }

    @Override
    public void requestFares(String tripKey, int expectedFares) {
        // A non-null stored result sends the request down the first branch below, which publishes
        // without using the hub.
        List<FaresWithServerMessage> faresWithServerMessages = plannedTripRepository.findFares(tripKey);

        //Unsubscribe from the previous subscription
        if (isSubscribed()) {
            // An active subscription for an earlier trip is flushed with the fares collected so
            // far, and that flush saves, publishes and unsubscribes it.
            faresHandler.deliverFares();
            unsubscribeFromFares();
        }

        if (faresWithServerMessages != null) {
            faresHandler.reset();
            faresHandler.startTrip(tripKey, expectedFares);
            faresHandler.publish(faresWithServerMessages);
        } else {

            // Kept so the start callback can issue this request again once the connection comes
            // up.
            this.tripKey = tripKey;
            this.fareCount = expectedFares;
            // A missing connection, a state other than Connected or a missing proxy sends the
            // request through connect, and the subscription then waits for the start callback.
            if (this.hubConnection == null || this.hubConnection.getState() != ConnectionState.Connected || hubProxy == null) {
                connect();
            } else {
                try {
                    // The handler is reset and pointed at the new trip before the hub handlers are
                    // registered, so the first push is counted against the right key and total.
                    faresHandler.reset();
                    faresHandler.startTrip(tripKey, expectedFares);
                    hubProxy.on("pushPricedTrip", getFaresHandler(), LinkedTreeMap.class);
                    hubProxy.on("faresTimeout", getFaresTimeout());
                    hubProxy.invoke("ConnectToComputedTripFares",tripKey);
                    setSubscribed(true);
                } catch (WebsocketNotConnectedException e) {
                    Log.e(logTag, e.getMessage(), e);
                    setSubscribed(false);
                }
            }
        }
    }

    public synchronized void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @Override
    public boolean disconnect() {
        // unsubscribeFromFares calls disconnect itself, but it clears the flag first, so the
        // nested call goes straight to the parent and the recursion stops after one level.
        if (isSubscribed()) {
            unsubscribeFromFares();
        }
        return super.disconnect();
    }

    /**
     * Asks the server to stop sending this trip's fares only while connected and subscribed. It
     * removes both local handlers whenever a proxy exists, clears the pending request and then
     * disconnects the hub.
     */
    public void unsubscribeFromFares() {
        if (hubProxy != null) {
            if (this.hubConnection.getState() == ConnectionState.Connected && isSubscribed()) {
                try {
                    hubProxy.invoke("DisconnectFromComputedTripFares", tripKey);
                } catch (WebsocketNotConnectedException e) {
                    Log.e(logTag, "Error while disconnection to computed trip fares: " + e.toString(), e);
                }
            }
            hubProxy.removeSubscription("pushPricedTrip");
            hubProxy.removeSubscription("faresTimeout");
        }
        fareCount = 0;
        tripKey = emptyTripKey;

        // Clearing the flag before disconnect keeps the overridden disconnect from calling back
        // into this method.
        setSubscribed(false);
        disconnect();
    }

    public synchronized boolean isSubscribed() {
        return subscribed;
    }
}
