package microsoft.aspnet.signalr.client.hubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the SignalR stand-in against a tiny hub on 127.0.0.1: connect, invoke a hub method,
 * receive the hub event it triggers. To move to RealTimeVehiclesHubControllerImpl once the data
 * layer compiles.
 */
public class HubConnectionTest {

    private final BlockingQueue<String> serverReceived = new ArrayBlockingQueue<>(10);
    private final CountDownLatch serverStarted = new CountDownLatch(1);
    private WebSocketServer server;

    @Before
    public void startServer() throws Exception {
        // Answers "Join" with a result, then pushes a DataReceived event from the same hub.
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                serverReceived.add(message);
                JsonObject call = new JsonParser().parse(message).getAsJsonObject();
                conn.send("{\"I\":\"" + call.get("I").getAsString() + "\",\"R\":null}");
                conn.send("{\"H\":\"VehiclesHub\",\"M\":\"dataReceived\",\"A\":[\"update\",\"{\\\"id\\\":7}\"]}");
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                serverStarted.countDown();
            }
        };
        server.start();
        assertTrue(serverStarted.await(5, TimeUnit.SECONDS));
    }

    @After
    public void stopServer() throws Exception {
        server.stop(1000);
    }

    @Test
    public void invokesHubMethodAndDeliversHubEvent() throws Exception {
        HubConnection connection = new HubConnection("http://127.0.0.1:" + server.getPort() + "/signalr", null, false, null);
        final HubProxy proxy = connection.createHubProxy("vehiclesHub");
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
        final CountDownLatch invoked = new CountDownLatch(1);
        proxy.on("DataReceived", new SubscriptionHandler2<String, String>() {
            @Override
            public void run(String operation, String data) {
                received.add(operation + "|" + data);
            }
        }, String.class, String.class);

        connection.start().done(new Action<Void>() {
            @Override
            public void run(Void aVoid) {
                proxy.invoke("Join", "#lineId:3:12").done(new Action<Void>() {
                    @Override
                    public void run(Void result) {
                        invoked.countDown();
                    }
                });
            }
        });

        JsonObject call = new JsonParser().parse(serverReceived.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("vehiclesHub", call.get("H").getAsString());
        assertEquals("Join", call.get("M").getAsString());
        assertEquals("#lineId:3:12", call.get("A").getAsJsonArray().get(0).getAsString());
        assertTrue(invoked.await(5, TimeUnit.SECONDS));
        assertEquals("update|{\"id\":7}", received.poll(5, TimeUnit.SECONDS));
        assertEquals(ConnectionState.Connected, connection.getState());

        connection.stop();
        assertEquals(ConnectionState.Disconnected, connection.getState());
    }
}
