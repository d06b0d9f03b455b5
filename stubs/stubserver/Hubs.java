/*
 * Stand-in for the three SignalR hubs of the app's web services: mtxFaresHub (fares of planned
 * trips), vehiclesHub (live vehicle positions) and FollowUserHub (shared positions), in the protocol
 * of /work/notes/signalr-protocol.md: one JSON text frame per invocation, result or hub event.
 * Vehicles follow the timetables of network.json, their positions interpolated between stops.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Hubs extends WebSocketServer {

    /** Seconds between two vehicle updates to each subscribed group. */
    static final int VEHICLE_PERIOD_SECONDS = 5;
    /** Fare of one ride; a change within the transfer window is free. */
    static final float FARE = 1.70f;
    static final int TRANSFER_MINUTES = 60;

    /** Frames keep "R": null. */
    private static final Gson FRAMES = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubServer server;
    private final Network network;
    private final Map<WebSocket, Set<String>> groups = new ConcurrentHashMap<>();
    /** Last shared position per trip key (FollowUserHub). */
    final Map<String, double[]> sharedPositions = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-vehicles");
        t.setDaemon(true);
        return t;
    });

    Hubs(InetSocketAddress address, StubServer server) {
        super(address);
        this.server = server;
        this.network = server.network;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        timer.scheduleAtFixedRate(this::pushVehicles, VEHICLE_PERIOD_SECONDS, VEHICLE_PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    void shutdown() {
        timer.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) { groups.put(conn, ConcurrentHashMap.newKeySet()); }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { groups.remove(conn); }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) groups.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject call;
        try {
            call = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.close(1003, "not a JSON object");
            return;
        }
        String id = call.has("I") ? call.get("I").getAsString() : null;
        String hub = call.has("H") ? call.get("H").getAsString() : "";
        String method = call.has("M") ? call.get("M").getAsString() : "";
        JsonArray args = call.has("A") && call.get("A").isJsonArray() ? call.getAsJsonArray("A") : new JsonArray();
        List<Runnable> after = new ArrayList<>();
        try {
            JsonElement result = invoke(conn, hub, method, args, after);
            if (id != null) {
                JsonObject frame = StubServer.object("I", id);
                frame.add("R", result == null ? JsonNull.INSTANCE : result);
                send(conn, frame);
            }
            after.forEach(Runnable::run);
        } catch (RuntimeException e) {
            if (id != null) send(conn, StubServer.object("I", id, "E", String.valueOf(e.getMessage())));
        }
    }

    /** Runs a hub method; events it raises go to after, to be sent once the call's result is. */
    private JsonElement invoke(WebSocket conn, String hub, String method, JsonArray args, List<Runnable> after) {
        // Any hub name, even an unknown one, gets a null result for "ping" here, before the hub is
        // looked at; an ASP.NET SignalR server resolves the hub first and answers an unknown hub
        // with an error.
        if ("ping".equalsIgnoreCase(method)) return null;
        if ("mtxFaresHub".equalsIgnoreCase(hub)) {
            if ("ConnectToComputedTripFares".equalsIgnoreCase(method)) {
                JsonObject plan = server.plannedTrips.get(args.get(0).getAsString());
                if (plan == null) throw new IllegalArgumentException("unknown trip key " + args.get(0).getAsString());
                for (JsonElement trip : TransitRoutes.trips(plan)) after.add(() -> event(conn, hub, "pushPricedTrip", fares(trip.getAsJsonObject())));
                return null;
            }
            if ("DisconnectFromComputedTripFares".equalsIgnoreCase(method)) return null;
        } else if ("vehiclesHub".equalsIgnoreCase(hub)) {
            String group = args.get(0).getAsString();
            if ("Join".equalsIgnoreCase(method)) {
                groups.computeIfAbsent(conn, c -> ConcurrentHashMap.newKeySet()).add(group);
                after.add(() -> pushVehicles(conn, group));
                return null;
            }
            if ("Leave".equalsIgnoreCase(method)) {
                groups.getOrDefault(conn, ConcurrentHashMap.newKeySet()).remove(group);
                return null;
            }
        } else if ("FollowUserHub".equalsIgnoreCase(hub) && "PushCoordinates".equalsIgnoreCase(method)) {
            sharedPositions.put(args.get(0).getAsString(), new double[]{args.get(1).getAsDouble(), args.get(2).getAsDouble()});
            return null;
        }
        throw new IllegalArgumentException("unknown hub method " + hub + "." + method);
    }

    /** A FaresResponse for a planned trip: one fare per ride, rides within the transfer window free. */
    private JsonObject fares(JsonObject trip) {
        JsonArray sections = new JsonArray();
        float price = 0;
        Long lastPaid = null;
        for (JsonElement s : trip.getAsJsonObject("sections").getAsJsonArray("Section")) {
            JsonObject ride = s.getAsJsonObject().getAsJsonObject("PTRide");
            if (ride == null) continue;
            long minute = network.parse(ride.getAsJsonObject("Departure").get("Time").getAsString()).toEpochSecond() / 60;
            boolean transfer = lastPaid != null && minute - lastPaid <= TRANSFER_MINUTES;
            if (!transfer) lastPaid = minute;
            float p = transfer ? 0 : FARE;
            price += p;
            sections.add(StubServer.object("VehicleJourneyId", ride.get("vehicleJourneyRef").getAsString(), "Price", p, "IsPresto", false,
                    "OnTapOffDisclaimer", false, "FarePolicyMayVaryDisclaimer", false, "IsDiscounted", false,
                    "PrestoFareUnavailableDisclaimer", false, "IsIncluded", transfer, "TransfertCredit", transfer));
        }
        return StubServer.object("Id", trip.get("TripKey").getAsString(), "Price", price, "IsPresto", false, "Sections", sections);
    }

    private void pushVehicles() {
        for (Map.Entry<WebSocket, Set<String>> e : groups.entrySet()) {
            for (String group : e.getValue()) pushVehicles(e.getKey(), group);
        }
    }

    /**
     * The journeys of a line in a direction that have a vehicle out at a service minute: those under way or, when none is,
     * the next to leave, its vehicle waiting at the first stop (after the last one, the next day's first).
     */
    static List<Network.Run> live(Network network, Network.Line line, int dir, double minute) {
        List<Network.Run> runs = network.runs(line, dir), live = new ArrayList<>();
        for (Network.Run r : runs) if (r.start() <= minute && minute <= r.end()) live.add(r);
        for (Network.Run r : runs) if (live.isEmpty() && r.start() > minute) live.add(r);
        if (live.isEmpty() && !runs.isEmpty()) live.add(runs.get(0).shifted(1440));
        return live;
    }

    /** Sends DataReceived for each vehicle of a group: "#lineId:L:D" (see live) or "#vJourneyId:V". */
    private void pushVehicles(WebSocket conn, String group) {
        ZonedDateTime now = network.now();
        double minute = Network.serviceMinute(now) + now.getSecond() / 60.0;
        List<Network.Run> runs = new ArrayList<>();
        String[] p = group.split(":");
        if (p[0].equalsIgnoreCase("#lineId") && p.length == 3) {
            Network.Line line = network.line(p[1]);
            if (line == null) return;
            runs.addAll(live(network, line, Integer.parseInt(p[2]), minute));
        } else if (p[0].equalsIgnoreCase("#vJourneyId") && p.length == 2) {
            Network.Run r = network.run(Long.parseLong(p[1]));
            // A journey already over today is the next day's (planned after the last one).
            if (r != null) runs.add(r.end() < minute ? r.shifted(1440) : r);
        }
        for (Network.Run r : runs) {
            double[] at = network.position(r, minute);
            JsonArray stopTimes = new JsonArray();
            for (int i = (int) at[3]; i < r.stops.length; i++) stopTimes.add(StubServer.object("StopPointId", Network.physicalId(r.stops[i], r.dir)));
            JsonObject vehicle = StubServer.object("VJourneyId", r.id(), "Latitude", at[0], "Longitude", at[1], "Bearing", (float) at[2],
                    "LineId", r.line.id, "Direction", r.dir, "StopTimeList", stopTimes);
            event(conn, "vehiclesHub", "DataReceived", "update", StubServer.GSON.toJson(vehicle));
        }
    }

    private void event(WebSocket conn, String hub, String name, Object... args) {
        JsonArray a = new JsonArray();
        for (Object arg : args) a.add(StubServer.tree(arg));
        // Each hub event goes out as its own bare {"H", "M", "A"} frame, unlike an ASP.NET SignalR
        // server, which sends hub events inside a message batch of the form {"C": cursor, "M":
        // [...]}.
        send(conn, StubServer.object("H", hub, "M", name, "A", a));
    }

    private static void send(WebSocket conn, JsonObject frame) {
        if (conn.isOpen()) conn.send(FRAMES.toJson(frame));
    }
}
