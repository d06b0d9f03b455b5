/*
 * Keeps a SignalR vehicles hub in step with the areas and journeys the app wants live vehicle data
 * for. Each subscribe call records its target in a set first, then joins the matching hub group
 * only while connected; the first join to go through also registers the shared handler for
 * "DataReceived". When the hub start completes, the recorded targets are replayed through the same
 * subscribe methods, so requests made while offline take effect later. Unsubscribe calls forget
 * the target and leave the group, and the handler is dropped once both sets are empty; disconnect
 * clears all of this state.
 */
package fr.ixsator.product.data.http.signalr;

import android.util.Log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import java.util.HashSet;
import java.util.Set;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler2;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

public class RealTimeVehiclesHubControllerImpl extends RealTimeParentControllerImpl implements RealTimeVehiclesHubController {
    private static final String TAG = RealTimeVehiclesHubControllerImpl.class.getSimpleName();

    /**
     * Area targets as siteId/pushId pairs; duplicates are filtered through the argument class's
     * equality, and these pairs are what gets replayed after a start.
     */
    private final Set<RealTimeControllerArgument> lines;
    /**
     * Journey ids followed one by one, replayed after a start in the same way as areas.
     */
    private final Set<String> journeyIds;
    private final SubscriptionHandler2<String, String> handler;
    /**
     * True once a join has gone through and the handler is attached; set through the synchronized
     * setter and read through hasSubscriptions.
     */
    private boolean subscribed;

    public RealTimeVehiclesHubControllerImpl(String url, LoggerWrapper loggerWrapper, SignalRHandlerFactory signalRHandlerFactory) {
        super(TAG, "vehiclesHub", url, loggerWrapper);

        setSubscribed(false);

        lines = new HashSet<>();
        journeyIds = new HashSet<>();
        handler = signalRHandlerFactory.createVehicleHandler();
    }

    private synchronized void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Starts the inherited hub connection asynchronously; the connected state is set only by the
     * done or error callbacks, not by this call.
     */
    private SignalRFuture<Void> startHub() {
        startFuture = hubConnection.start();

        startFuture.done(new Action<Void>() {
            @Override
            public void run(Void aVoid) throws Exception {
                setConnected(true);

                // Replay the stored subscriptions once the connection is up
                if (!hasSubscriptions()) {
                    // The emptiness check is made once, so after the first replayed join sets the
                    // flag, the loops still replay every remaining entry; each entry is already in
                    // its set, so the guarded add leaves the sets unchanged while they are
                    // iterated.
                    for (RealTimeControllerArgument line : lines) {
                        subscribeToArea(line.getFirst(), line.getSecond());
                    }

                    for (String journeyId : journeyIds) {
                        subscribeToLine(journeyId);
                    }
                }
            }
        });

        startFuture.onError(new ErrorCallback() {
            @Override
            public void onError(Throwable error) {
                setConnected(false);
            }
        });

        return startFuture;
    }

    private SubscriptionHandler2<String, String> getHandler() {
        return handler;
    }

    @Override
    public Boolean connect() {
        Boolean connected = super.connect();

        // A null result from the parent is the case where this class starts the hub itself; true
        // is reported at once even though the start finishes later, and any non-null parent result
        // is passed through unchanged.
        if (connected == null) {
            startHub();
            connected = true;
        }

        return connected;
    }

    @Override
    public void subscribeToArea(int siteId, int pushId) {
        // The target is recorded even when offline, so the next successful start replays it.
        if (!lines.contains(new RealTimeControllerArgument(siteId, pushId))) {
            lines.add(new RealTimeControllerArgument(siteId, pushId));
        }

        try {
            if (isConnected()) {
                // Attaching the handler only while no join has gone through keeps a single
                // DataReceived registration across many subscriptions.
                if (!hasSubscriptions())
                    hubProxy.on("DataReceived", getHandler(), String.class, String.class);

                // Group names take the form #lineId:siteId:pushId, so site 3 and push 12 give
                // #lineId:3:12; unsubscribeFromArea builds the same string to leave that group.
                hubProxy.invoke("Join", "#lineId:" + siteId + ":" + pushId);

                setSubscribed(true);
            }
        } catch (WebsocketNotConnectedException exception) {
            Log.e(TAG, "Error while subscribing and not connected: " + exception.toString(), exception);
            setConnected(false);
        }
    }

    @Override
    public void subscribeToLine(String journeyId) {
        if (!journeyIds.contains(journeyId)) {
            journeyIds.add(journeyId);
        }

        try {
            if (isConnected()) {
                // Journey groups are named #vJourneyId: followed by the id; here the join is sent
                // before the handler is attached on the first subscription.
                hubProxy.invoke("Join", "#vJourneyId:" + journeyId);

                if (!hasSubscriptions())
                    hubProxy.on("DataReceived", getHandler(), String.class, String.class);

                setSubscribed(true);
            }
        } catch (WebsocketNotConnectedException exception) {
            Log.e(TAG, "Error while subscribing and not connected: " + exception.toString(), exception);
            setConnected(false);
        }
    }

    @Override
    public void unsubscribeFromArea(int siteId, int pushId) {
        RealTimeControllerArgument realTimeControllerArgument = new RealTimeControllerArgument(siteId, pushId);

        try {
            // The target is forgotten even when offline, so it is not replayed on the next start.
            if (lines.contains(realTimeControllerArgument))
                lines.remove(realTimeControllerArgument);

            // Nothing is sent unless connected and a join has succeeded.
            if (isConnected() && subscribed) {
                hubProxy.invoke("Leave", "#lineId:" + siteId + ":" + pushId);

                // The handler and flag are cleared only when no areas and no journeys remain.
                if (lines.isEmpty() && journeyIds.isEmpty()) {
                    hubProxy.removeSubscription("DataReceived");
                    setSubscribed(false);
                }
            }
        } catch (WebsocketNotConnectedException exception) {
            Log.e(TAG, "Error while unsubscribing and not connected: " + exception.toString(), exception);
            setConnected(false);
        }
    }

    @Override
    public void unsubscribeFromLine(String journeyId) {
        try {
            if (journeyIds.contains(journeyId))
                journeyIds.remove(journeyId);

            if (isConnected() && subscribed) {
                hubProxy.invoke("Leave", "#vJourneyId:" + journeyId);

                // The handler and flag are cleared only when no journeys and no areas remain.
                if (journeyIds.isEmpty() && lines.isEmpty()) {
                    hubProxy.removeSubscription("DataReceived");
                    setSubscribed(false);
                }
            }
        } catch (WebsocketNotConnectedException exception) {
            Log.e(TAG, "Error while unsubscribing and not connected: " + exception.toString(), exception);
            setConnected(false);
        }

    }

    @Override
    public boolean disconnect() {
        boolean disconnect = super.disconnect();

        // Clearing both sets means a later connect replays nothing, and resetting the flag makes
        // the next subscribe attach the handler again.
        lines.clear();
        journeyIds.clear();

        setSubscribed(false);

        return disconnect;
    }

    @Override
    public synchronized boolean hasSubscriptions() {
        return subscribed;
    }
}
