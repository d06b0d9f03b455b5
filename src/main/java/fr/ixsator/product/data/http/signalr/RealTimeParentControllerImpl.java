/*
 * Base for SignalR hub clients. connect builds a HubConnection and a proxy for the named hub and
 * wires logging and state callbacks that maintain a synchronized connected flag; starting the
 * connection and storing the start future are left to the subclass. The flag follows the
 * connected, reconnecting and reconnected events, and a closed event on the current connection
 * runs disconnect, which drops the proxy and stops the connection. Library log messages go to the
 * app logger as warnings under the given tag.
 */
package fr.ixsator.product.data.http.signalr;

import android.util.Log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

public abstract class RealTimeParentControllerImpl implements RealTimeParentController {


    private boolean connected;
    /**
     * Shared with subclasses, which treat a null proxy as having no usable hub to subscribe on.
     */
    protected HubConnection hubConnection;
    protected HubProxy hubProxy;
    protected SignalRFuture<Void> startFuture;
    protected final Logger logger;

    private final String url;
    private final String tag;
    private final String hubName;

    public RealTimeParentControllerImpl(String tag, String hubName, String url, final LoggerWrapper loggerWrapper) {
        this.tag = tag;
        this.url = url;
        this.hubName = hubName;

        logger = createLogger(loggerWrapper);
        setConnected(false);
    }

    /**
     * Every level, including Information and Critical, is written as a warning.
     */
    private Logger createLogger(final LoggerWrapper loggerWrapper) {
        return new Logger() {
            @Override
            public void log(String message, LogLevel level) {
                loggerWrapper.logWarning(tag, message);
            }
        };
    }

    /**
     * Returns true when already connected or connecting, false when the proxy could not be created,
     * and null when a new connection has been prepared and still has to be started.
     */
    @Override
    public Boolean connect() {
        Boolean connected = null;
        // The Android platform component is loaded on each call, before any connection object is
        // created.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        // && binds tighter than ||, so an existing connection in any state other than Disconnected
        // or Reconnecting, such as Connecting, counts as usable even while the flag is false, and
        // no new connection is built.
        if (isConnected() || hubConnection != null && !hubConnection.getState().equals(ConnectionState.Disconnected) && !hubConnection.getState().equals(ConnectionState.Reconnecting)) {
            connected = true;
        } else {
            try {
                // The new connection is installed before the old one is stopped, so the old one's
                // closed callback sees a different current connection and does not disconnect the
                // new one. Only a Reconnecting previous connection is stopped here.
                HubConnection previousConnection = hubConnection;
                final HubConnection newConnection = new HubConnection(url, null, false, logger);
                hubConnection = newConnection;
                if (previousConnection != null && previousConnection.getState().equals(ConnectionState.Reconnecting)) {
                    previousConnection.stop();
                }
                hubProxy = hubConnection.createHubProxy(hubName);

                hubConnection.error(new ErrorCallback() {
                    @Override
                    public void onError(final Throwable error) {
                        logger.log(error.getMessage(), LogLevel.Critical);
                    }
                });

                hubConnection.stateChanged(new StateChangedCallback() {
                    @Override
                    public void stateChanged(final ConnectionState state, final ConnectionState newState) {
                        logger.log("State changed from " + state.name() + " to " + newState.name(), LogLevel.Information);
                    }
                });

                hubConnection.connected(new Runnable() {
                    @Override
                    public void run() {
                        logger.log("Entering connected state", LogLevel.Information);
                        setConnected(true);
                    }
                });

                // A slow connection triggers a "ping" invocation through the current proxy before
                // the state is logged.
                hubConnection.connectionSlow(new Runnable() {
                    @Override
                    public void run() {
                        hubProxy.invoke("ping");
                        logger.log("Entering slow connection state", LogLevel.Information);
                    }
                });

                hubConnection.reconnecting(new Runnable() {
                    @Override
                    public void run() {
                        logger.log("Entering reconnecting state", LogLevel.Information);
                        setConnected(false);
                    }
                });

                hubConnection.reconnected(new Runnable() {
                    @Override
                    public void run() {
                        logger.log("Entering reconnected state", LogLevel.Information);
                        setConnected(true);
                    }
                });

                hubConnection.closed(new Runnable() {
                    @Override
                    public void run() {
                        logger.log("Entering closed state", LogLevel.Information);
                        // Runs the virtual disconnect, so a subclass override also performs its
                        // own cleanup, but only while this is still the current connection.
                        if (hubConnection == newConnection) {
                            disconnect();
                        }
                    }
                });
            } catch (InvalidStateException e) {
                // A state error during setup is logged and reported as false instead of
                // propagating.
                Log.e(tag, "Error while creating proxy: " + e.toString(), e);
                connected = false;
            }
        }
        return connected;
    }

    /**
     * Synchronized together with isConnected, so callbacks and callers on different threads read
     * and write the flag under the same lock.
     */
    protected synchronized void setConnected(boolean connected) {
        this.connected = hubConnection != null && hubConnection.getState() == ConnectionState.Connected;
        this.connected = connected;
    }

    @Override
    public boolean disconnect() {
        // The proxy is dropped first so subclasses treat the hub as unusable. The connection is
        // stopped only if a start was ever issued, and the connection object is kept for the next
        // connect check.
        hubProxy = null;
        if (hubConnection != null && startFuture != null) {
            hubConnection.stop();
        }
        setConnected(false);
        return true;
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }
}
