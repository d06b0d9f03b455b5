/*
 * Opens a long-polling SignalR connection to the "FollowUserHub" hub and sends the device's
 * coordinates through it. connect builds a fresh connection and proxy only when none is usable. It
 * wires callbacks that log each state transition and track a shared connected flag, then starts
 * the transport asynchronously. pushCoordinates sends through the proxy and does nothing while the
 * proxy is null, which is the case before connect and after disconnect. Library log output and
 * state messages all go to the wrapper logger as warnings.
 */
package fr.ixsator.product.data.http.signalr;

import android.util.Log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import microsoft.aspnet.signalr.client.Action;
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
import microsoft.aspnet.signalr.client.transport.LongPollingTransport;

public class SharePositionSignalRController
{

    private static final String TAG = RealTimeVehiclesHubControllerImpl.class.getSimpleName();

    /**
     * Adapter passed to the library; it is created once and shared by every connection and
     * transport this controller builds.
     */
    private final Logger logger;
    private final String url;

    private HubConnection connection;
    private SignalRFuture<Void> startFuture;
    private HubProxy proxy;

    /**
     * Read and written only through the synchronized accessors, because the library callbacks
     * change it as well as the public methods.
     */
    private boolean connected;

    public SharePositionSignalRController(String url, LoggerWrapper logger)
    {

        this.url = url;
        this.logger = createLogger(logger);
        setConnected(false);
    }

    private Logger createLogger(final LoggerWrapper loggerWrapper)
    {
        // Every message is forwarded as a warning whatever its LogLevel, so informational state
        // changes also appear at warning level.
        return new Logger()
        {
            @Override
            public void log(String s, LogLevel logLevel)
            {
                loggerWrapper.logWarning(TAG, s);
            }
        };
    }

    private synchronized void setConnected(boolean connected)
    {
        this.connected = connected;
    }

    private SignalRFuture<Void> startTransport()
    {
        // Long polling is set here rather than letting the library pick a transport; connected
        // becomes true only when the start future completes.
        startFuture = connection.start(new LongPollingTransport(logger));

        startFuture.done(new Action<Void>()
        {
            @Override
            public void run(Void aVoid) throws Exception
            {
                setConnected(true);
            }
        });

        startFuture.onError(new ErrorCallback()
        {
            @Override
            public void onError(Throwable error)
            {
                setConnected(false);
            }
        });

        return startFuture;
    }

    /**
     * The future returned by invoke is not awaited, so a failed send is not reported to the
     * caller.
     */
    public void pushCoordinates(String email, double lat, double lng)
    {

        if (proxy != null)
        {
            proxy.invoke("PushCoordinates", email, lat, lng);
        }
    }

    public boolean connect()
    {

        // Stays true unless proxy creation throws; a start that later fails is only visible
        // through isConnected.
        boolean connected = true;

        // The Android platform component is loaded on every call, before any connection is built.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());

        // A new connection is built only when not connected and there is no connection or it is
        // Disconnected or Reconnecting; in any other state, such as Connecting, the call returns
        // true without doing anything.
        if (!isConnected() && (connection == null || connection.getState().equals(ConnectionState.Disconnected) || connection.getState().equals(ConnectionState.Reconnecting)))
        {

            try
            {
                HubConnection previousConnection = connection;
                connection = new HubConnection(url, null, false, logger);
                // Captured so the closed callback can tell whether its connection is still the
                // current one.
                final HubConnection createdConnection = connection;
                // A connection stuck reconnecting is stopped only after its replacement is
                // assigned, so the closed event it raises sees a different current connection and
                // does not run disconnect against the new one.
                if (previousConnection != null && previousConnection.getState().equals(ConnectionState.Reconnecting))
                {
                    previousConnection.stop();
                }

                proxy = connection.createHubProxy("FollowUserHub");

                connection.error(new ErrorCallback()
                {
                    @Override
                    public void onError(Throwable error)
                    {
                        logger.log(error.getMessage(), LogLevel.Critical);
                    }
                });

                connection.stateChanged(new StateChangedCallback()
                {
                    @Override
                    public void stateChanged(ConnectionState oldState, ConnectionState newState)
                    {
                        logger.log("State changed from " + oldState.name() + " to " + newState.name(), LogLevel.Information);
                    }
                });

                connection.connected(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        logger.log("Entering connected state", LogLevel.Information);
                        setConnected(true);
                    }
                });

                connection.connectionSlow(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A slow connection triggers a "ping" call on the hub through the current
                        // proxy.
                        proxy.invoke("ping");
                        logger.log("Entering slow connection state", LogLevel.Information);
                    }
                });

                connection.reconnecting(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        logger.log("Entering reconnecting state", LogLevel.Information);
                        // While reconnecting the flag is false, so a call to connect builds a
                        // replacement; pushes still go out because pushCoordinates checks only the
                        // proxy.
                        setConnected(false);
                    }
                });

                connection.reconnected(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        logger.log("Entering reconnected state", LogLevel.Information);
                        setConnected(true);
                    }
                });

                connection.closed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        logger.log("Entering closed state", LogLevel.Information);
                        // Closing the current connection runs the full disconnect, so the proxy is
                        // dropped and pushes are ignored until connect is called again.
                        if (connection == createdConnection)
                        {
                            disconnect();
                        }
                    }
                });
            } catch (InvalidStateException exception)
            {
                Log.e(TAG, "Error while creating proxy: " + exception.toString(), exception);
                return false;
            }

            // Started after every callback is registered, so the state changes the start causes
            // are all observed.
            startTransport();
        }

        return connected;
    }

    public boolean disconnect()
    {
        proxy = null;

        // stop is called only once a start has been attempted; the proxy and flag are cleared and
        // true is returned in every case.
        if (connection != null && startFuture != null)
        {
            connection.stop();
        }

        setConnected(false);

        return true;
    }

    public synchronized boolean isConnected()
    {
        return connected;
    }

}
