// Stand-in for the ASP.NET SignalR Java client's HubConnection (not served). It opens ONE
// WebSocket (Java-WebSocket) to the hub URL it is given (http -> ws, https -> wss) and speaks the
// protocol of /work/notes/signalr-protocol.md: hub method calls go out as {"H","M","A","I"},
// results come back as {"I","R"} or {"I","E"}, hub events as {"H","M","A"}. States go
// Disconnected -> Connecting -> Connected -> Disconnected; the protocol has no keep-alive and no
// reconnect, so the connectionSlow, reconnecting and reconnected callbacks are kept but never due.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.InvalidStateException;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.transport.LongPollingTransport;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

public class HubConnection {

    private static final String DEFAULT_PATH = "signalr";

    private final String url;
    private final Logger logger;
    private final Gson gson = new Gson();
    private final Map<String, HubProxy> proxies = new HashMap<>();
    private final Map<String, SignalRFuture<Void>> pendingCalls = new HashMap<>();
    private final AtomicInteger callIds = new AtomicInteger();

    private ConnectionState state = ConnectionState.Disconnected;
    private WebSocketClient socket;
    private SignalRFuture<Void> startFuture;

    private ErrorCallback onError;
    private StateChangedCallback onStateChanged;
    private Runnable onConnected;
    private Runnable onConnectionSlow;
    private Runnable onReconnecting;
    private Runnable onReconnected;
    private Runnable onClosed;

    /**
     * @param url           the hub endpoint, used as given unless useDefaultUrl adds the default path
     * @param queryString   appended to the URL when not null
     * @param useDefaultUrl true appends "/signalr" to the URL
     */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String endpoint = url;
        if (useDefaultUrl) {
            endpoint = (endpoint.endsWith("/") ? endpoint : endpoint + "/") + DEFAULT_PATH;
        }
        if (queryString != null) {
            endpoint = endpoint + (endpoint.contains("?") ? "&" : "?") + queryString;
        }
        this.url = endpoint;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        synchronized (this) {
            if (state != ConnectionState.Disconnected) {
                throw new InvalidStateException(state);
            }
            String key = hubName.toLowerCase(Locale.ROOT);
            HubProxy proxy = proxies.get(key);
            if (proxy == null) {
                proxy = new HubProxy(this, hubName);
                proxies.put(key, proxy);
            }
            return proxy;
        }
    }

    public ConnectionState getState() {
        return state;
    }

    /** Connects over the one WebSocket of the protocol; the transport chosen only shows in the log. */
    public SignalRFuture<Void> start(LongPollingTransport transport) {
        // Unlike the real client, which would make its HTTP long-polling requests through this
        // transport, no polling request is ever made here.
        log("Long polling requested: the hub is reached over its WebSocket", LogLevel.Information);
        return start();
    }

    /**
     * Unlike the real client, which first sends an HTTP negotiate request for a connection token
     * and then picks a transport, this stub sends no negotiate request and opens the socket
     * straight to the configured URL.
     */
    public SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        WebSocketClient client;
        synchronized (this) {
            if (state != ConnectionState.Disconnected) {
                future.triggerError(new InvalidStateException(state));
                return future;
            }
            startFuture = future;
            client = new Socket(URI.create(webSocketUrl(url)));
            socket = client;
        }
        changeState(ConnectionState.Connecting);
        log("Connecting to " + url, LogLevel.Information);
        client.connect();
        return future;
    }

    /** Closes the socket; stopping a disconnected connection does nothing. */
    public void stop() {
        WebSocketClient client;
        synchronized (this) {
            if (state == ConnectionState.Disconnected) {
                return;
            }
            client = socket;
            socket = null;
        }
        log("Stopping the connection", LogLevel.Information);
        client.close();
        disconnected(new Exception("The connection was stopped"));
    }

    public void error(ErrorCallback handler) {
        onError = handler;
    }

    public void stateChanged(StateChangedCallback handler) {
        onStateChanged = handler;
    }

    public void connected(Runnable handler) {
        onConnected = handler;
    }

    public void connectionSlow(Runnable handler) {
        onConnectionSlow = handler;
    }

    public void reconnecting(Runnable handler) {
        onReconnecting = handler;
    }

    public void reconnected(Runnable handler) {
        onReconnected = handler;
    }

    public void closed(Runnable handler) {
        onClosed = handler;
    }

    /** Sends one hub method call; throws WebsocketNotConnectedException when there is no open socket. */
    SignalRFuture<Void> invoke(String hubName, String method, Object[] args) {
        JsonArray arguments = new JsonArray();
        if (args != null) {
            for (Object arg : args) {
                arguments.add(gson.toJsonTree(arg));
            }
        }
        String callId = Integer.toString(callIds.incrementAndGet());
        JsonObject message = new JsonObject();
        message.addProperty("H", hubName);
        message.addProperty("M", method);
        message.add("A", arguments);
        message.addProperty("I", callId);

        SignalRFuture<Void> future = new SignalRFuture<>();
        WebSocketClient client;
        synchronized (this) {
            client = socket;
            if (client == null) {
                throw new WebsocketNotConnectedException();
            }
            pendingCalls.put(callId, future);
        }
        try {
            client.send(gson.toJson(message));
        } catch (RuntimeException e) {
            synchronized (this) {
                pendingCalls.remove(callId);
            }
            throw e;
        }
        return future;
    }

    Gson getGson() {
        return gson;
    }

    private void received(String text) {
        JsonObject message = new JsonParser().parse(text).getAsJsonObject();
        if (message.has("I")) {
            SignalRFuture<Void> future;
            synchronized (this) {
                future = pendingCalls.remove(message.get("I").getAsString());
            }
            if (future == null) {
                return;
            }
            if (message.has("E") && !message.get("E").isJsonNull()) {
                String failure = message.get("E").getAsString();
                log("Hub method call failed: " + failure, LogLevel.Critical);
                future.triggerError(new Exception(failure));
            } else {
                future.setResult(null);
            }
        } else if (message.has("H") && message.has("M")) {
            HubProxy proxy;
            synchronized (this) {
                proxy = proxies.get(message.get("H").getAsString().toLowerCase(Locale.ROOT));
            }
            if (proxy != null) {
                JsonElement args = message.get("A");
                proxy.deliver(message.get("M").getAsString(), args == null || args.isJsonNull() ? new JsonArray() : args.getAsJsonArray());
            }
        }
    }

    private void opened() {
        SignalRFuture<Void> future;
        synchronized (this) {
            future = startFuture;
        }
        changeState(ConnectionState.Connected);
        log("Connected to " + url, LogLevel.Information);
        if (onConnected != null) {
            onConnected.run();
        }
        if (future != null) {
            future.setResult(null);
        }
    }

    /** Moves to Disconnected once: fails what is still pending, then runs the closed callback. */
    private void disconnected(Throwable cause) {
        SignalRFuture<Void> future;
        List<SignalRFuture<Void>> calls;
        synchronized (this) {
            if (state == ConnectionState.Disconnected) {
                return;
            }
            future = startFuture;
            startFuture = null;
            socket = null;
            calls = new ArrayList<>(pendingCalls.values());
            pendingCalls.clear();
        }
        changeState(ConnectionState.Disconnected);
        if (future != null) {
            future.triggerError(cause);
        }
        for (SignalRFuture<Void> call : calls) {
            call.triggerError(cause);
        }
        if (onClosed != null) {
            onClosed.run();
        }
    }

    void onError(Throwable error) {
        log(error.toString(), LogLevel.Critical);
        if (onError != null) {
            onError.onError(error);
        }
    }

    private void changeState(ConnectionState newState) {
        ConnectionState oldState;
        synchronized (this) {
            oldState = state;
            state = newState;
        }
        if (oldState != newState && onStateChanged != null) {
            onStateChanged.stateChanged(oldState, newState);
        }
    }

    private void log(String message, LogLevel level) {
        if (logger != null) {
            logger.log(message, level);
        }
    }

    private static String webSocketUrl(String url) {
        if (url.regionMatches(true, 0, "https:", 0, 6)) {
            return "wss:" + url.substring(6);
        }
        if (url.regionMatches(true, 0, "http:", 0, 5)) {
            return "ws:" + url.substring(5);
        }
        return url;
    }

    /** The connection's WebSocket; its callbacks arrive on the socket's own thread. */
    private class Socket extends WebSocketClient {

        Socket(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            if (socket == this) {
                opened();
            }
        }

        @Override
        public void onMessage(String message) {
            if (socket != this) {
                return;
            }
            try {
                received(message);
            } catch (RuntimeException e) {
                HubConnection.this.onError(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (socket == this) {
                disconnected(new Exception("Connection closed (" + code + ")" + (reason == null || reason.isEmpty() ? "" : ": " + reason)));
            }
        }

        @Override
        public void onError(Exception ex) {
            if (socket == this) {
                HubConnection.this.onError(ex);
            }
        }
    }
}
