/*
 * Stand-in for the app's main web API (lines, stops, timetables, trip planning, search, around-me,
 * disruptions, settings, plans), its search index (Algolia-like), its traffic-event service and its
 * plan-file and station-image hosts. Every answer is computed from network.json and the request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import stubserver.Network.Address;
import stubserver.Network.Disruption;
import stubserver.Network.Line;
import stubserver.Network.Point;
import stubserver.Network.Poi;
import stubserver.Network.Run;
import stubserver.Network.Stop;

import static stubserver.StubServer.array;
import static stubserver.StubServer.object;
import static stubserver.StubServer.ok;

final class TransitRoutes {

    // PointType ranks and the category ids (R.integer.category_id__*) the app's parsers switch on.
    static final int RANK_POI = 1, RANK_ADDRESS = 3, RANK_STOP = 4, RANK_ROAD = 7;
    static final int CYCLE_PARK = 4, PARK_RIDE = 6, PARKING = 11;
    static final double WALK_METERS_PER_SECOND = 1.25;
    static final int DEFAULT_MAX_WALK = 2000;

    private final StubServer server;
    private final Network net;
    private final AtomicInteger planCount = new AtomicInteger();

    TransitRoutes(StubServer server) {
        this.server = server;
        this.net = server.network;
    }

    void register() {
        StubServer s = server;
        s.route("GET", "api/lines/structuring", r -> ok(map(net.lines, l -> object("Line", line(l), "LineShapes",
                array(Arrays.asList(object("Shape", shape(l, 1), "LineDirection", 1), object("Shape", shape(l, 2), "LineDirection", 2)))))));
        s.route("GET", "api/trippoints/reverse", this::reverse);
        s.route("GET", "api/trippoints/bbox", this::boundingBox);
        s.route("GET", "api/trippoints/around", r -> ok(around(r.qd("lat"), r.qd("lng"), r.qi("radius", 500), ids(r.q("categories")), -1)));
        s.route("GET", "api/trippoints/(\\d+)/around", this::aroundPoint);
        s.route("GET", "api/trippoints/search", r -> ok(map(search(r.q("q"), ids(r.q("types"))), this::tripPoint)));
        s.route("GET", "api/trippoints/(\\d+)", this::tripPointById);
        s.route("GET", "api/realtime", this::realTime);
        s.route("GET", "api/stops/monitored", r -> ok(map(stations(), this::tripPoint)));
        s.route("GET", "api/airports", r -> ok(map(stations(), this::tripPoint)));
        s.route("GET", "api/stops/(\\d+)/details", this::stopDetails);
        s.route("GET", "api/stops/hours", this::stopHours);
        s.route("GET", "api/stops/(\\d+)", r -> ok(tripPoint(stop(r.gi(0)))));
        s.route("GET", "api/lines/search", r -> ok(map(searchLines(r.q("q")), this::lineSearchItem)));
        s.route("GET", "api/lines/(\\d+)/current-journey", this::currentJourney);
        s.route("GET", "api/lines/(\\d+)/shapes", r -> {
            Line l = line(r.groups.get(0));
            int dir = r.qi("direction", 1);
            return ok(array(Arrays.asList(object("LineId", l.id, "Color", l.color, "LineDirection", dir, "Shape", shape(l, dir)))));
        });
        s.route("GET", "api/lines/(\\d+)/hours/by-index", r -> ok(lineHours(r, r.qi("index", 0))));
        s.route("GET", "api/lines/(\\d+)/hours/journey", this::journeyHours);
        s.route("GET", "api/lines/(\\d+)/hours", r -> ok(lineHours(r, -1)));
        s.route("GET", "api/lines/(\\d+)/stops/next", this::nextAtStops);
        s.route("GET", "api/lines/(\\d+)/attributes", r -> ok(array(Arrays.asList(object("Attributes", amenities(line(r.groups.get(0)).amenities))))));
        s.route("GET", "api/lines/(\\d+)", r -> ok(array(Arrays.asList(line(line(r.groups.get(0)))))));
        s.route("GET", "api/nextdepartures", this::nextDepartures);
        s.route("GET", "api/directtrips/detail", this::directTripDetail);
        s.route("GET", "api/directtrips", this::directTrips);
        s.route("GET", "api/stations/(\\d+)/schedules", this::stationSchedules);
        s.route("POST", "api/plantrip", r -> plan(r.json(), false));
        s.route("POST", "api/plantrip/via", r -> plan(r.json(), true));
        s.route("GET", "api/plantrip/([^/]+)", r -> {
            JsonObject plan = server.plannedTrips.get(r.groups.get(0));
            if (plan == null) throw new StubServer.Fail(404);
            return plan;
        });
        s.route("GET", "api/places/information", r -> ok(map(placeInformation(ids(r.q("ids"))), p -> object("Id", p.id,
                "Description", p.description == null ? p.name : p.description, "Email", p.email, "Url", p.url))));
        s.route("POST", "api/watchdogs/delete", this::deleteWatchdog);
        s.route("POST", "api/watchdogs/scheduled/delete", this::deleteWatchdog);
        s.route("GET", "api/disruptions", r -> ok(map(net.current(), this::disruptionV1)));
        s.route("GET", "api/v2/disruptions", r -> object("statusCode", 200, "data", map(net.current(), this::disruptionV2)));
        s.route("GET", "api/disruptions/stop", r -> ok(map(stopDisruptions(r.qi("stopId", -1)), this::disruptionV1)));
        s.route("GET", "api/v2/disruptions/stop", r -> object("statusCode", 200, "data", map(stopDisruptions(r.qi("stopId", -1)), this::disruptionV2)));
        s.route("GET", "api/disruptions/line/(\\d+)", this::lineDisruptionsV1);
        s.route("GET", "api/v2/disruptions/line", r -> {
            Line l = line(r.q("lineId"));
            return object("statusCode", 200, "data", map(filter(net.current(), d -> net.affects(d, l, 0)), this::disruptionV2));
        });
        s.route("GET", "api/settings", r -> settings());
        s.route("GET", "api/plans/(\\d+)", r -> ok(object("Themes", map(net.plans, t -> object("Id", t.id, "Name", t.name, "Icon", t.icon,
                "Files", map(t.files, f -> object("Id", f.id, "Name", f.name, "Url", "plans/" + f.file, "ThumbnailUrl", server.baseUrl() + "plans/" + f.file + ".png")))))));
        s.route("GET", "plans/([^/]+)\\.pdf", this::planFile);
        s.route("GET", "(.*)\\.png", this::image);
        s.route("GET", "position", this::sharedPosition);
        s.route("GET", "pages/(\\w+)", r -> new StubServer.Reply(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + net.name + "</h1><p>" + r.groups.get(0) + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.route("GET", "(?:.*/)?TRIPPOINT/?", this::algolia);
        s.route("GET", "(?:.*/)?Event/0/0/90/90", r -> array(map(net.current(), d -> object("id", String.valueOf(d.id), "name", d.title,
                "latitude", d.lat, "longitude", d.lng, "description", d.description, "startTime", Network.iso(net.start(d)),
                "endTime", Network.iso(net.end(d)), "specificType", d.traffic))));
    }

    // ---- look-ups that fail with the status the providers check ------------------------------------

    private Stop stop(int id) {
        Stop s = net.stop(id);
        if (s == null) throw new StubServer.Fail(404);
        return s;
    }

    private Line line(String id) {
        Line l = net.line(id);
        if (l == null) throw new StubServer.Fail(404);
        return l;
    }

    static List<Integer> ids(String piped) {
        List<Integer> result = new ArrayList<>();
        for (String p : piped.split("[|,]")) if (!p.trim().isEmpty()) result.add(Integer.parseInt(p.trim()));
        return result;
    }

    static <T> JsonArray map(Iterable<T> items, Function<T, Object> f) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(StubServer.tree(f.apply(item)));
        return a;
    }

    static <T> List<T> filter(Iterable<T> items, java.util.function.Predicate<T> keep) {
        List<T> result = new ArrayList<>();
        for (T item : items) if (keep.test(item)) result.add(item);
        return result;
    }

    static JsonArray trips(JsonObject plan) {
        return plan.getAsJsonArray("Data").get(0).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("trips").getAsJsonArray("Trip");
    }

    // ---- shared JSON pieces ---------------------------------------------------------------------

    static JsonObject access(boolean accessible) {
        int v = accessible ? 2 : 0;
        return object("BlindAccess", v, "DeafAccess", v, "MentalIllnessAccess", v, "WheelChairAccess", v, "AccessibilityLevel", accessible ? 1 : 0);
    }

    static JsonArray amenities(Map<String, String> values) {
        JsonArray a = new JsonArray();
        if (values != null) values.forEach((k, v) -> a.add(object("Name", k, "Value", v)));
        return a;
    }

    private JsonObject operator() { return object("Code", net.operator.code, "Id", net.operator.id, "Name", net.operator.name); }

    private JsonArray directions(Line l) {
        return array(Arrays.asList(object("Direction", 1, "Name", net.directionName(l, 1)), object("Direction", 2, "Name", net.directionName(l, 2))));
    }

    /** LineResponse. */
    private JsonObject line(Line l) {
        return object("Id", l.id, "IsDisrupted", net.disrupted(l), "Name", l.name, "TransportMode", String.valueOf(l.modeCode),
                "LineDirections", directions(l), "Operator", operator(), "LineColor", l.color, "Number", l.number,
                "AccessibilityStatus", access(l.accessible), "Company", object("Name", net.operator.name));
    }

    private JsonObject lineSearchItem(Line l) {
        return object("AccessibilityStatus", access(l.accessible), "Id", l.id, "Name", l.name, "Number", l.number, "LineColor", l.color,
                "Operator", operator(), "TransportMode", l.modeCode, "LineDirections", directions(l));
    }

    static String shape(Line l, int dir) { return "MULTILINESTRING ((" + String.join(", ", Network.shapePoints(l, dir)) + "))"; }

    private String stopMode(Stop s) {
        List<Line> lines = net.linesAt(s.id);
        return lines.isEmpty() ? "0" : String.valueOf(lines.get(0).modeCode);
    }

    private boolean stopAccessible(Stop s) {
        for (Line l : net.linesAt(s.id)) if (!l.accessible) return false;
        return true;
    }

    /** TripPointResponse of a logical stop, or of a physical stop (id * 10 + direction) with its order on the line. */
    private JsonObject tripPoint(Stop s, int id, int order) {
        return object("id", id, "Name", s.name, "Latitude", s.lat, "Longitude", s.lng, "Locality", object("Name", s.locality),
                "PointType", id == s.id ? RANK_STOP : 2, "CategoryId", 0, "TransportMode", stopMode(s), "Amenities", amenities(s.amenities),
                "AccessibilityStatus", access(stopAccessible(s)), "LogicalStop", object("Id", s.id, "Name", s.name), "Number", "", "Order", order);
    }

    private JsonObject tripPoint(Point o) {
        if (o instanceof Stop) return tripPoint((Stop) o, o.id, 0);
        return object("id", o.id, "Name", o.name, "Latitude", o.lat, "Longitude", o.lng, "Locality", object("Name", o.locality),
                "PointType", rank(o), "CategoryId", category(o), "TransportMode", "0", "Amenities", new JsonArray(), "AccessibilityStatus", access(false));
    }

    /** NextPassingTimeResponse of a journey at stop index i; minutes count from the service day's 00:00. */
    private JsonObject passingTime(Run r, int i) {
        int last = r.stops.length - 1;
        return object("LineId", r.line.id, "StopId", Network.physicalId(r.stops[i], r.dir), "VehicleJourneyId", r.id(),
                "TheoricArrivalTime", r.times[i], "TheoricDepartureTime", r.times[i], "AimedArrivalTime", r.times[i], "AimedDepartureTime", r.times[i],
                "Destination", net.stop(r.stops[last]).name, "Restriction", i == 0 ? "2" : i == last ? "1" : "0");
    }

    /** StopDataResponse of a stop: next passing times of each line and direction from a time on; dir 0 = both. */
    private JsonObject stopData(Stop s, ZonedDateTime at, int dir, int count) {
        JsonArray lines = new JsonArray();
        for (Line l : net.linesAt(s.id)) {
            JsonArray dirs = new JsonArray();
            for (int d = 1; d <= 2; d++) {
                if (dir != 0 && d != dir) continue;
                JsonArray times = new JsonArray();
                for (Run r : net.nextRuns(l, d, s.id, at, count)) times.add(passingTime(r, r.indexOf(s.id)));
                dirs.add(object("NextPassingTimeList", times, "Direction", d, "DirectionName", net.directionName(l, d),
                        "PhysicalStop", object("Id", Network.physicalId(s.id, d))));
            }
            lines.add(object("LineId", l.id, "LineNumber", l.number, "LineColor", l.color, "LineTranportMode", String.valueOf(l.modeCode),
                    "LineName", l.name, "LineOperatorId", net.operator.id, "LineOperatorName", net.operator.name, "LineNetworkName", net.name,
                    "DirectionNextPassingTimeList", dirs));
        }
        return object("LineNextPassingTimeList", lines, "TransportMode", stopMode(s), "Amenities", amenities(s.amenities),
                "OperatorIds", array(Arrays.asList(net.operator.id)), "Accessibility", access(stopAccessible(s)),
                "LogicalStopName", s.name, "LogicalLatitude", s.lat, "LogicalLongitude", s.lng);
    }

    /** TripPointResponseWithData of a stop, a POI (bike or parking data from its capacity and the hour) or an address. */
    private JsonObject withData(Point o) {
        int minute = Network.serviceMinute(net.now());
        if (o instanceof Stop) {
            Stop s = (Stop) o;
            return object("id", s.id, "Name", s.name, "LocalityName", s.locality, "Latitude", s.lat, "Longitude", s.lng,
                    "Type", "Stop_Place", "Category", 0, "StopData", stopData(s, net.now(), 0, 3));
        }
        if (o instanceof Poi) {
            Poi p = (Poi) o;
            // Occupancy follows the hour of the day: fullest at 08:00 and 18:00.
            double load = 0.5 + 0.4 * Math.cos((minute % 600 - 480) * Math.PI / 300);
            int used = (int) Math.round(p.capacity * Math.max(0, Math.min(1, load)));
            return object("id", p.id, "Name", p.name, "LocalityName", p.locality, "Latitude", p.lat, "Longitude", p.lng, "Type", "Poi",
                    "Category", p.category,
                    "BikeStationData", p.category == CYCLE_PARK ? object("FreePlace", used, "FreeBike", p.capacity - used, "Status", "OPEN") : null,
                    "ParkingData", p.category == PARKING || p.category == PARK_RIDE
                            ? object("FreePlaces", p.capacity - used, "CarCapacity", p.capacity, "ParkingStatus", "OPEN") : null,
                    "PlacePublicAttributes", p.capacity > 0 ? array(Arrays.asList(object("Key", "CAPACITY", "Value", String.valueOf(p.capacity)))) : null);
        }
        return object("id", o.id, "Name", o.name, "LocalityName", o.locality, "Latitude", o.lat, "Longitude", o.lng, "Type", "Address", "Category", 0);
    }

    // ---- places and search ----------------------------------------------------------------------

    private List<Point> places() {
        List<Point> all = new ArrayList<>(net.stops);
        all.addAll(net.pois);
        all.addAll(net.addresses);
        return all;
    }

    static int rank(Point o) { return o instanceof Stop ? RANK_STOP : o instanceof Poi ? RANK_POI : RANK_ADDRESS; }

    static int category(Point o) { return o instanceof Poi ? ((Poi) o).category : 0; }

    /** Places whose name (or locality) holds every word of the query, of the given PointType ranks (none = all); names starting with the query first. */
    private List<Point> search(String query, List<Integer> ranks) {
        String q = Network.fold(query).replaceAll("^\\d+\\s+", "").trim();
        List<Point> result = new ArrayList<>();
        if (q.isEmpty()) return result;
        for (Point o : places()) {
            if (!ranks.isEmpty() && !ranks.contains(rank(o)) && !(rank(o) == RANK_ADDRESS && ranks.contains(RANK_ROAD))) continue;
            String text = Network.fold(o.name + " " + o.locality);
            boolean all = true;
            for (String word : q.split("\\s+")) all &= text.contains(word);
            if (all) result.add(o);
        }
        result.sort(Comparator.comparing((Point o) -> !Network.fold(o.name).startsWith(q)).thenComparing((Point o) -> o.name));
        return result;
    }

    private List<Line> searchLines(String query) {
        String q = Network.fold(query).trim();
        return filter(net.lines, l -> Network.fold(l.number).equals(q) || Network.fold(l.number + " " + l.name).contains(q));
    }

    private List<Point> nearest(double lat, double lng, double radius, Function<Point, Boolean> keep) {
        List<Point> result = filter(places(), o -> keep.apply(o) && Network.distance(lat, lng, o.lat, o.lng) <= radius);
        result.sort(Comparator.comparingDouble(o -> Network.distance(lat, lng, o.lat, o.lng)));
        return result;
    }

    /** The address at a position: the street within 300 m if there is one, otherwise the locality of the nearest place. */
    private JsonObject reverse(StubServer.Req r) {
        double lat = r.qd("lat"), lng = r.qd("lng");
        List<Point> near = nearest(lat, lng, 20000, o -> true);
        if (near.isEmpty()) throw new StubServer.Fail(404);
        List<Point> streets = nearest(lat, lng, 300, o -> o instanceof Address);
        Point o = streets.isEmpty() ? near.get(0) : streets.get(0);
        return ok(object("id", 0, "Name", streets.isEmpty() ? o.locality : o.name, "Latitude", lat, "Longitude", lng, "Locality", object("Name", o.locality),
                "PointType", RANK_ADDRESS, "CategoryId", 0, "TransportMode", "0", "Amenities", new JsonArray(), "AccessibilityStatus", access(false)));
    }

    private JsonObject boundingBox(StubServer.Req r) {
        double minLat = r.qd("minLat"), minLng = r.qd("minLng"), maxLat = r.qd("maxLat"), maxLng = r.qd("maxLng");
        List<Integer> ranks = ids(r.q("pointTypes")), modes = ids(r.q("modes")), categories = ids(r.q("categories"));
        List<Point> inside = filter(places(), o -> o.lat >= Math.min(minLat, maxLat) && o.lat <= Math.max(minLat, maxLat)
                && o.lng >= Math.min(minLng, maxLng) && o.lng <= Math.max(minLng, maxLng) && !(o instanceof Address));
        return ok(map(filter(inside, o -> o instanceof Stop
                ? (ranks.isEmpty() || ranks.contains(RANK_STOP)) && (modes.isEmpty() || net.linesAt(o.id).stream().anyMatch(l -> modes.contains(l.modeCode)))
                : (ranks.isEmpty() || ranks.contains(RANK_POI)) && (categories.isEmpty() || categories.contains(category(o)))), this::withData));
    }

    /** Stops and POIs (of the categories, if any) within radius metres, nearest first, leaving out the point with id except. */
    private JsonArray around(double lat, double lng, int radius, List<Integer> categories, int except) {
        return map(nearest(lat, lng, radius, o -> !(o instanceof Address) && o.id != except
                && (o instanceof Stop || categories.isEmpty() || categories.contains(category(o)))), this::withData);
    }

    private JsonObject aroundPoint(StubServer.Req r) {
        Point o = net.poi(r.gi(0)) != null ? net.poi(r.gi(0)) : net.stop(r.gi(0));
        if (o == null) throw new StubServer.Fail(404);
        // The point itself comes first (distance 0): the POI details screen takes its data from it.
        return ok(around(o.lat, o.lng, r.qi("radius", 500), new ArrayList<>(), -1));
    }

    private JsonObject tripPointById(StubServer.Req r) {
        int id = r.gi(0);
        String type = r.q("type").toUpperCase();
        Point o = type.contains("STOP") ? net.stop(id) : type.equals("POI") ? net.poi(id) : type.equals("ADDRESS") ? net.address(id)
                : net.poi(id) != null ? net.poi(id) : net.stop(id) != null ? net.stop(id) : net.address(id);
        if (o == null) throw new StubServer.Fail(404);
        JsonObject p = withData(o);
        return ok(object("__type", o.getClass().getSimpleName(), "CategoryId", category(o), "id", o.id, "Latitude", o.lat, "Longitude", o.lng,
                "PointType", rank(o), "Name", o.name, "CategoryPlaces", array(Arrays.asList(object("Id", category(o)))),
                "PlacePublicAttributes", p.has("PlacePublicAttributes") ? p.get("PlacePublicAttributes") : new JsonArray()));
    }

    private JsonObject realTime(StubServer.Req r) {
        JsonArray stops = map(filter(ids(r.q("stops")), i -> net.stop(i) != null), i -> withData(net.stop(i)));
        JsonArray places = map(filter(ids(r.q("places")), i -> net.poi(i) != null), i -> withData(net.poi(i)));
        return ok(object("StopData", stops,
                "BikeStationData", map(filter(ids(r.q("bikeStations")), i -> net.poi(i) != null), i -> withData(net.poi(i))),
                "ParkingsData", map(filter(ids(r.q("parkings")), i -> net.poi(i) != null), i -> withData(net.poi(i))),
                "RouteData", places));
    }

    private List<Stop> stations() { return filter(net.stops, st -> st.station); }

    private List<Poi> placeInformation(List<Integer> ids) { return filter(net.pois, p -> ids.contains(p.id)); }

    // ---- stops and timetables -------------------------------------------------------------------

    private JsonObject stopDetails(StubServer.Req r) {
        Stop s = stop(r.gi(0));
        JsonArray physical = new JsonArray();
        for (int d = 1; d <= 2; d++) {
            physical.add(object("id", Network.physicalId(s.id, d), "Name", s.name, "LocalityName", s.locality, "Latitude", s.lat, "Longitude", s.lng,
                    "Type", "Boarding_Position", "Category", 0, "StopData", stopData(s, net.now(), d, 3)));
        }
        return ok(physical);
    }

    /** TimeTableResponse of journeys of one line (stops in the journeys' order), with the passing times at the given stops (null = all). */
    private JsonObject timetable(Line l, int dir, List<Run> runs, Set<Integer> atStops, int firstIndex, int total) {
        int[] stopIds = Network.stopsOf(l, dir);
        JsonArray hours = new JsonArray(), journeys = new JsonArray(), stops = new JsonArray(), lineStops = new JsonArray();
        for (int i = 0; i < stopIds.length; i++) {
            if (atStops != null && !atStops.contains(stopIds[i])) continue;
            stops.add(tripPoint(net.stop(stopIds[i]), Network.physicalId(stopIds[i], dir), i + 1));
            lineStops.add(object("StopId", Network.physicalId(stopIds[i], dir), "Order", i + 1));
        }
        for (Run r : runs) {
            journeys.add(object("Id", r.id(), "JourneyId", r.index, "JourneyDirection", r.dir, "JourneyDestination", net.directionName(l, r.dir),
                    "IsDateExtended", r.start() >= 1440, "TrainNumber", l.number + r.index, "VehicleJourneyAttributes", amenities(l.amenities), "Notes", new JsonArray()));
            for (int i = 0; i < r.stops.length; i++) if (atStops == null || atStops.contains(r.stops[i])) hours.add(passingTime(r, i));
        }
        return object("Hours", hours, "Lines", array(Arrays.asList(line(l))), "Stops", stops, "LineStops", lineStops,
                "VehicleJourneys", journeys, "IndexOfFirstVehicleJourney", firstIndex, "TotalVehicleJourneys", total);
    }

    /** Journeys of a day from an index (by-index) or from the time of the date (index -1), count of them (0 or less = the rest of the day). */
    private JsonObject lineHours(StubServer.Req r, int index) {
        Line l = line(r.groups.get(0));
        int dir = r.qi("direction", 1);
        ZonedDateTime when = net.parse(r.q("date"));
        List<Run> runs = net.runs(l, dir);
        int from = index;
        if (from < 0) {
            int minute = Network.minuteOfDay(when);
            from = 0;
            while (from < runs.size() && runs.get(from).start() < minute) from++;
        }
        int count = r.qi("count", 0);
        int to = count <= 0 ? runs.size() : Math.min(runs.size(), from + count);
        if (from >= runs.size()) throw new StubServer.Fail(404);
        return timetable(l, dir, runs.subList(from, to), null, from, runs.size());
    }

    private JsonObject currentJourney(StubServer.Req r) {
        Line l = line(r.groups.get(0));
        int dir = r.qi("direction", 1);
        ZonedDateTime now = net.now();
        int minute = Network.serviceMinute(now), shift = minute - Network.minuteOfDay(now);
        // The journeys whose vehicles the hub reports (under way, or else the next), in minutes from today's 00:00.
        List<Run> current = new ArrayList<>();
        for (Run run : Hubs.live(net, l, dir, minute + now.getSecond() / 60.0)) current.add(run.shifted(-shift));
        return ok(timetable(l, dir, current, null, current.get(0).index, net.runs(l, dir).size()));
    }

    private JsonObject journeyHours(StubServer.Req r) {
        Line l = line(r.groups.get(0));
        Run run = net.run(Long.parseLong(r.q("vehicleJourneyId").trim()));
        if (run == null || run.line != l) throw new StubServer.Fail(404);
        return ok(timetable(l, run.dir, Arrays.asList(run), null, run.index, net.runs(l, run.dir).size()));
    }

    private JsonObject nextAtStops(StubServer.Req r) {
        Line l = line(r.groups.get(0));
        int dir = r.qi("direction", 1);
        Set<Integer> stops = new HashSet<>();
        for (int id : ids(r.q("stops"))) stops.add(Network.logicalId(id));
        ZonedDateTime now = net.now();
        int minute = Network.minuteOfDay(now);
        List<Run> runs = new ArrayList<>();
        for (int s : stops) for (Run run : net.nextRuns(l, dir, s, now, r.qi("count", 3))) if (runs.stream().noneMatch(x -> x.id() == run.id() && x.start() == run.start())) runs.add(run);
        JsonObject table = timetable(l, dir, runs, stops, 0, net.runs(l, dir).size());
        // Only the next passings at each stop, not the other stops of the same journeys.
        JsonArray hours = new JsonArray();
        for (JsonElement h : table.getAsJsonArray("Hours")) if (h.getAsJsonObject().get("TheoricDepartureTime").getAsInt() >= minute) hours.add(h);
        table.add("Hours", hours);
        return ok(table);
    }

    private JsonObject stopHours(StubServer.Req r) {
        Stop s = stop(r.qi("stopId", -1));
        Line l = line(r.q("line"));
        if (!net.linesAt(s.id).contains(l)) throw new StubServer.Fail(404);
        List<Run> runs = new ArrayList<>();
        for (int d = 1; d <= 2; d++) for (Run run : net.runs(l, d)) if (run.indexOf(s.id) < run.stops.length - 1) runs.add(run);
        Set<Integer> at = new HashSet<>(Arrays.asList(s.id));
        JsonObject table = timetable(l, 1, runs, at, 0, runs.size());
        table.getAsJsonArray("Stops").add(tripPoint(s, Network.physicalId(s.id, 2), 0));
        return ok(table);
    }

    private JsonObject nextDepartures(StubServer.Req r) {
        Stop from = stop(r.qi("from", 0)), to = stop(r.qi("to", 0));
        Line l = line(r.q("line"));
        int dir = r.qi("direction", 1);
        JsonArray result = new JsonArray();
        for (Run run : net.nextRuns(l, dir, from.id, net.now(), 10)) {
            if (run.indexOf(to.id) > run.indexOf(from.id) && result.size() < 5) {
                result.add(object("Hour", run.times[run.indexOf(from.id)], "HourType", 0, "Destination", net.directionName(l, dir)));
            }
        }
        return ok(result);
    }

    /** Journeys of any line that stop at from and later at to, from the time of the date on. */
    private List<Run> direct(Stop from, Stop to, int minute) {
        List<Run> result = new ArrayList<>();
        for (Run run : net.allRuns()) {
            int i = run.indexOf(from.id), j = run.indexOf(to.id);
            if (i >= 0 && j > i && run.times[i] >= minute) result.add(run);
        }
        result.sort(Comparator.comparingInt(run -> run.times[run.indexOf(from.id)]));
        return result;
    }

    private JsonObject directTrips(StubServer.Req r) {
        Stop from = stop(r.qi("from", 0)), to = stop(r.qi("to", 0));
        ZonedDateTime when = net.parse(r.q("date"));
        LocalDate day = when.toLocalDate();
        JsonArray result = new JsonArray();
        for (Run run : direct(from, to, Network.minuteOfDay(when))) {
            if (result.size() >= 30) break;
            int i = run.indexOf(from.id), j = run.indexOf(to.id);
            Line l = run.line;
            result.add(object("TheoriticalDepartureTime", net.netDate(net.at(day, run.times[i])), "TheoriticalArrivalTime", net.netDate(net.at(day, run.times[j])),
                    "LineNumber", l.number, "LineColor", l.color, "LineId", l.id, "Disruption", net.disrupted(l), "LineName", l.name,
                    "OperatorId", net.operator.id, "OperatorName", net.operator.name, "VehicleJourneyId", run.id(), "Duration", run.times[j] - run.times[i],
                    "TransportMode", String.valueOf(l.modeCode), "VehicleJourneyActivity", ""));
        }
        return ok(result);
    }

    private JsonObject directTripDetail(StubServer.Req r) {
        Stop from = stop(r.qi("from", 0)), to = stop(r.qi("to", 0));
        Run run = net.run(Long.parseLong(r.q("vehicleJourneyId").trim()));
        if (run == null || run.indexOf(from.id) < 0 || run.indexOf(to.id) <= run.indexOf(from.id)) throw new StubServer.Fail(404);
        LocalDate day = net.parse(r.q("date")).toLocalDate();
        int i = run.indexOf(from.id), j = run.indexOf(to.id);
        Line l = run.line;
        JsonArray steps = new JsonArray();
        for (int k = i + 1; k < j; k++) {
            Stop s = net.stop(run.stops[k]);
            steps.add(object("StopId", s.id, "StopOrder", k - i + 1, "Coordinates", object("Latitude", s.lat, "Longitude", s.lng), "StopName", s.name));
        }
        List<Run> all = net.runs(l, run.dir);
        return object("StatusCode", 200, "ResponseKey", "DT-" + run.id() + "-" + from.id + "-" + to.id, "Data", object(
                "TheoriticalDepartureTime", net.netDate(net.at(day, run.times[i])), "TheoriticalArrivalTime", net.netDate(net.at(day, run.times[j])),
                "LineNumber", l.number, "LineColor", l.color, "LineName", l.name, "OperatorId", net.operator.id, "OperatorName", net.operator.name,
                "VehicleJourneyId", run.id(), "Duration", (run.times[j] - run.times[i]) * 60, "DepartureStopId", from.id, "ArrivalStopId", to.id,
                "DepartureCoordinates", object("Latitude", from.lat, "Longitude", from.lng), "ArrivalCoordinates", object("Latitude", to.lat, "Longitude", to.lng),
                "DepartureName", from.name, "ArrivalName", to.name, "Shape", net.stopsLine(run.stops, i, j),
                "BikeOnBoard", "1".equals(l.amenities.get("BIKEONBOARD")), "IsAccessible", l.accessible,
                "IsLastVehicleJourney", run.index == all.size() - 1, "TransportMode", l.mode, "Steps", steps, "Disruption", net.disrupted(l)));
    }

    private JsonObject stationSchedules(StubServer.Req r) {
        Stop s = stop(r.gi(0));
        int max = r.qi("max", 20);
        ZonedDateTime now = net.now();
        LocalDate day = Network.serviceDay(now);
        int minute = Network.serviceMinute(now);
        JsonArray result = new JsonArray();
        int departures = 0, arrivals = 0;
        // The rest of the service day, then (after its last journey) the next day's from its first.
        for (int next = 0; next < 2; next++) {
            int from = minute - next * 1440;
            List<Run> runs = filter(net.allRuns(), run -> run.indexOf(s.id) >= 0 && run.times[run.indexOf(s.id)] >= from);
            runs.sort(Comparator.comparingInt(run -> run.times[run.indexOf(s.id)]));
            for (Run run : runs) {
                int i = run.indexOf(s.id);
                boolean departure = i < run.stops.length - 1;
                if (departure ? departures++ >= max : arrivals++ >= max) continue;
                String time = net.netDate(net.at(day.plusDays(next), run.times[i]));
                result.add(object("AimedTime", time, "BoardingPoint", "Quay " + run.dir, "BoardingStatus", departure ? "Departure" : "Arrival",
                        "Delay", 0, "DestinationName", net.stop(run.stops[run.stops.length - 1]).name, "Direction", departure ? 1 : 2,
                        "OperatorName", net.operator.name, "PredictedTime", time, "RealTime", time, "OriginName", net.stop(run.stops[0]).name,
                        "Terminal", "", "TimeType", 0, "VehicleJourneyId", String.valueOf(run.id()), "LineName", run.line.name, "LineNumber", run.line.number));
            }
        }
        return ok(result);
    }

    // ---- disruptions ----------------------------------------------------------------------------

    private List<Disruption> stopDisruptions(int stopId) {
        Stop s = stop(stopId);
        return filter(net.current(), d -> Arrays.stream(d.stops).anyMatch(x -> x == s.id) || net.linesAt(s.id).stream().anyMatch(l -> net.affects(d, l, 0)));
    }

    private JsonObject disruptionV1(Disruption d) {
        return object("Id", d.id, "Name", d.title, "Description", d.description, "DisruptionType", d.type,
                "DisruptedLines", map(d.lines, ld -> {
                    Line l = net.line(ld.line);
                    return object("Id", l.id, "Name", l.name, "LineColor", l.color, "Number", l.number, "direction", ld.direction,
                            "OperatorId", net.operator.id, "OperatorName", net.operator.name);
                }),
                "StartDate", net.netDate(net.start(d)), "EndDate", net.netDate(net.end(d)), "IsLeading", d.major);
    }

    private JsonObject disruptionV2(Disruption d) {
        return object("typeId", d.id, "title", d.title, "description", d.description, "severityId", d.type,
                "affectedLines", map(d.lines, ld -> {
                    Line l = net.line(ld.line);
                    return object("internalId", l.id, "name", l.name, "color", l.color, "number", l.number, "direction", ld.direction);
                }),
                "effectiveStartDate", Network.iso(net.start(d)), "effectiveEndDate", Network.iso(net.end(d)), "isMajor", d.major,
                "transporterName", net.operator.name);
    }

    private JsonObject lineDisruptionsV1(StubServer.Req r) {
        Line l = line(r.groups.get(0));
        JsonArray dirs = new JsonArray();
        // Only the disrupted directions are listed: the app shows one page for each.
        for (int dir = 1; dir <= 2; dir++) {
            int d0 = dir;
            List<Disruption> affecting = filter(net.current(), d -> net.affects(d, l, d0));
            if (!affecting.isEmpty()) dirs.add(object("DirectionId", dir, "DirectionName", net.directionName(l, dir),
                    "Disruptions", map(affecting, this::disruptionV1)));
        }
        return ok(object("Id", l.id, "Name", l.name, "LineColor", l.color, "Number", l.number, "AccessibilityStatus", access(l.accessible),
                "DisruptionDirections", dirs));
    }

    private JsonObject deleteWatchdog(StubServer.Req r) {
        String id = r.json().has("WatchdogId") ? r.json().get("WatchdogId").getAsString() : "";
        java.util.UUID.fromString(id.isEmpty() ? "-" : id);
        return object("StatusCode", 200);
    }

    // ---- trip planning --------------------------------------------------------------------------

    /** A point of a plan request: a stop, POI or address of the network, or a bare position. */
    private static final class Place {
        final int id; final String name; final String city; final double lat, lng; final String type; final int category; final int logicalId;
        Place(int id, String name, String city, double lat, double lng, String type, int category, int logicalId) {
            this.id = id; this.name = name; this.city = city; this.lat = lat; this.lng = lng; this.type = type; this.category = category; this.logicalId = logicalId;
        }
    }

    private Place place(JsonObject p) {
        if (p == null) throw new StubServer.Fail(400);
        int rank = p.has("TypePoint") ? p.get("TypePoint").getAsInt() : 0;
        int id = p.has("IdPoint") ? p.get("IdPoint").getAsInt() : 0;
        Point o = rank == RANK_STOP || rank == 2 ? net.stop(id) : rank == RANK_POI ? net.poi(id) : net.address(id);
        if (p.has("Latitude") && p.has("Longitude")) {
            double lat = p.get("Latitude").getAsDouble(), lng = p.get("Longitude").getAsDouble();
            String number = p.has("Number") ? p.get("Number").getAsString() + " " : "";
            return new Place(id, number + (o != null ? o.name : "Point"), o != null ? o.locality : "", lat, lng, "Address", 0, 0);
        }
        if (o == null) throw new StubServer.Fail(404);
        return new Place(o.id, o.name, o.locality, o.lat, o.lng, o instanceof Stop ? "Stop_Place" : o instanceof Poi ? "Poi" : "Address",
                category(o), o instanceof Stop ? o.id : 0);
    }

    private Place place(Stop s) { return new Place(s.id, s.name, s.locality, s.lat, s.lng, "Stop_Place", 0, s.id); }

    /** Where a ride boards or alights: the stop's physical stop in the ride's direction (as the line hours list it), in its logical stop. */
    private Place place(Stop s, int dir) { return new Place(Network.physicalId(s.id, dir), s.name, s.locality, s.lat, s.lng, "Stop_Place", 0, s.id); }

    private JsonObject site(Place p) {
        return object("id", p.id, "Name", p.name, "CityName", p.city, "Position", object("Lat", p.lat, "Long", p.lng), "Type", p.type,
                "CategoryId", p.category, "TimeSourceType", "THEORICAL", "RoadNumber", "", "LogicalId", p.logicalId);
    }

    private JsonObject point(ZonedDateTime t, Place p) { return object("Time", Network.tripTime(t), "Site", site(p)); }

    private JsonObject walk(Place a, Place b, ZonedDateTime start, long seconds, int meters) {
        ZonedDateTime end = start.plusSeconds(seconds);
        return object("Leg", object("TransportMode", "WALK", "Duration", java.time.Duration.ofSeconds(seconds).toString(),
                "Departure", point(start, a), "Arrival", point(end, b), "pathLinks", object("PathLink", array(Arrays.asList(object(
                        "Distance", meters, "Departure", point(start, a), "Arrival", point(end, b), "RelativeDirection", "START",
                        "Geometry", Network.wkt(a.lat, a.lng, b.lat, b.lng)))))));
    }

    private JsonObject ride(Run run, int i, int j, LocalDate day) {
        Line l = run.line;
        JsonArray steps = new JsonArray();
        int meters = 0;
        for (int k = i; k < j; k++) {
            Stop a = net.stop(run.stops[k]), b = net.stop(run.stops[k + 1]);
            int d = (int) Network.distance(a.lat, a.lng, b.lat, b.lng);
            meters += d;
            steps.add(object("Departure", point(net.at(day, run.times[k]), place(a)), "Arrival", point(net.at(day, run.times[k + 1]), place(b)),
                    "Distance", d, "Geometry", Network.wkt(a.lat, a.lng, b.lat, b.lng)));
        }
        List<Run> all = net.runs(l, run.dir);
        return object("PTRide", object("TransportMode", l.mode, "Distance", meters,
                "Line", object("Id", String.valueOf(l.id), "Number", l.number, "LineColor", l.color, "Name", l.name),
                "Direction", object("Id", String.valueOf(run.dir)), "Duration", java.time.Duration.ofMinutes(run.times[j] - run.times[i]).toString(),
                "Operator", object("Id", String.valueOf(net.operator.id), "Name", net.operator.name, "Code", net.operator.code),
                "Attribute", amenities(l.amenities),
                "Departure", point(net.at(day, run.times[i]), place(net.stop(run.stops[i]), run.dir)),
                "Arrival", point(net.at(day, run.times[j]), place(net.stop(run.stops[j]), run.dir)),
                "steps", object("Step", steps), "TripGeometry", net.stopsLine(run.stops, i, j), "CodeActivity", "",
                "Destination", net.directionName(l, run.dir), "vehicleJourneyRef", String.valueOf(run.id()), "DontGetOut", false,
                "IsDateExtended", run.times[i] >= 1440, "IsLastCourse", run.index == all.size() - 1, "Access", access(l.accessible),
                "Disruption", net.disrupted(l)));
    }

    /** A way from one place to another: its sections, start, end and length. */
    private static final class Leg {
        final List<JsonObject> sections; final ZonedDateTime start, end; final int meters;
        Leg(List<JsonObject> sections, ZonedDateTime start, ZonedDateTime end, int meters) {
            this.sections = sections; this.start = start; this.end = end; this.meters = meters;
        }
    }

    /**
     * Ways from A to B: for each line and direction, walk to the line's stop nearest A, ride to its stop nearest B (if that
     * comes later) on the first journey after the time (or the last one arriving before it), walk on to B; plus a walk
     * alone when B is near. Sorted by arrival (or by departure, latest first, when arriving by the time).
     */
    private List<Leg> legs(Place a, Place b, ZonedDateTime when, boolean arriveBy, int maxWalk, double speed) {
        LocalDate day = Network.serviceDay(when);
        double minute = Network.serviceMinute(when) + when.getSecond() / 60.0;
        List<Leg> legs = new ArrayList<>();
        int direct = (int) Network.distance(a.lat, a.lng, b.lat, b.lng);
        if (direct <= maxWalk) {
            long secs = Math.round(direct / speed);
            ZonedDateTime start = arriveBy ? when.minusSeconds(secs) : when;
            legs.add(new Leg(Arrays.asList(walk(a, b, start, secs, direct)), start, start.plusSeconds(secs), direct));
        }
        for (Line l : net.lines) {
            for (int dir = 1; dir <= 2; dir++) {
                int[] stops = Network.stopsOf(l, dir);
                int bi = nearestIndex(stops, a), ai = nearestIndex(stops, b);
                if (bi >= ai) continue;
                Stop board = net.stop(stops[bi]), alight = net.stop(stops[ai]);
                int w1 = (int) Network.distance(a.lat, a.lng, board.lat, board.lng), w2 = (int) Network.distance(b.lat, b.lng, alight.lat, alight.lng);
                if (w1 > maxWalk || w2 > maxWalk) continue;
                long s1 = Math.round(w1 / speed), s2 = Math.round(w2 / speed);
                Run chosen = null;
                for (Run run : net.runs(l, dir)) {
                    if (!arriveBy && run.times[bi] >= minute + s1 / 60.0) { chosen = run; break; }
                    if (arriveBy && run.times[ai] + s2 / 60.0 <= minute) chosen = run;
                }
                // After the day's last journey, the next day's first.
                LocalDate on = chosen == null && !arriveBy ? day.plusDays(1) : day;
                if (chosen == null && !arriveBy) chosen = net.runs(l, dir).get(0);
                if (chosen == null) continue;
                List<JsonObject> sections = new ArrayList<>();
                ZonedDateTime boardTime = net.at(on, chosen.times[bi]), alightTime = net.at(on, chosen.times[ai]);
                if (w1 > 0) sections.add(walk(a, place(board), boardTime.minusSeconds(s1), s1, w1));
                JsonObject ride = ride(chosen, bi, ai, on);
                sections.add(ride);
                if (w2 > 0) sections.add(walk(place(alight), b, alightTime, s2, w2));
                legs.add(new Leg(sections, boardTime.minusSeconds(s1), alightTime.plusSeconds(s2),
                        w1 + w2 + ride.getAsJsonObject("PTRide").get("Distance").getAsInt()));
            }
        }
        legs.sort(arriveBy ? Comparator.comparing((Leg g) -> g.start).reversed() : Comparator.comparing((Leg g) -> g.end));
        return legs;
    }

    /**
     * Plans A to B from the request's date and type of date; with a via point, A to the via point then, after ViaTime
     * minutes there, on to B (both halves planned forwards from the start of the first). Up to 4 trips, kept under a key.
     */
    private JsonObject plan(JsonObject req, boolean via) {
        Place a = place(req.getAsJsonObject("Departure")), b = place(req.getAsJsonObject("Arrival"));
        ZonedDateTime when = net.parse(req.has("Date") ? req.get("Date").getAsString() : null);
        boolean arriveBy = req.has("TypeDate") && "65".equals(req.get("TypeDate").getAsString());
        JsonObject options = req.has("Options") ? req.getAsJsonObject("Options") : new JsonObject();
        int maxWalk = options.has("MaxWalkDistance") && options.get("MaxWalkDistance").getAsInt() > 0 ? options.get("MaxWalkDistance").getAsInt() : DEFAULT_MAX_WALK;
        // WalkSpeed in km/h when given, otherwise the default pace.
        double speed = options.has("WalkSpeed") && options.get("WalkSpeed").getAsDouble() > 0 ? options.get("WalkSpeed").getAsDouble() / 3.6 : WALK_METERS_PER_SECOND;
        List<Leg> trips = new ArrayList<>();
        if (via && req.has("Via")) {
            Place v = place(req.getAsJsonObject("Via"));
            int stay = req.has("ViaTime") ? req.get("ViaTime").getAsInt() : 0;
            for (Leg first : legs(a, v, arriveBy ? when.minusHours(2) : when, false, maxWalk, speed)) {
                List<Leg> second = legs(v, b, first.end.plusMinutes(stay), false, maxWalk, speed);
                if (second.isEmpty()) continue;
                List<JsonObject> sections = new ArrayList<>(first.sections);
                sections.addAll(second.get(0).sections);
                trips.add(new Leg(sections, first.start, second.get(0).end, first.meters + second.get(0).meters));
            }
        } else {
            trips = legs(a, b, when, arriveBy, maxWalk, speed);
        }
        if (trips.isEmpty()) return object("StatusCode", 300, "Data", new JsonArray(), "Message", "");
        String key = "P" + planCount.incrementAndGet() + "-" + Long.toString(System.nanoTime() % 1000000, 36);
        JsonArray list = new JsonArray();
        for (Leg t : trips.subList(0, Math.min(4, trips.size()))) {
            list.add(object("Departure", point(t.start, a), "Arrival", point(t.end, b), "DepartureTime", Network.tripTime(t.start),
                    "ArrivalTime", Network.tripTime(t.end), "Distance", t.meters, "Duration", java.time.Duration.between(t.start, t.end).toString(),
                    "sections", object("Section", array(t.sections)), "TripKey", key + "-" + list.size()));
        }
        JsonObject result = object("StatusCode", 200, "Message", key, "Data", array(Arrays.asList(object(
                "response", object("Status", object("Code", "OK", "CacheKey", key), "trips", object("Trip", list)),
                "PlanTripDifferenceList", new JsonArray()))));
        server.plannedTrips.put(key, result);
        return result;
    }

    private int nearestIndex(int[] stops, Place p) {
        int best = 0;
        for (int i = 1; i < stops.length; i++) {
            Stop s = net.stop(stops[i]), t = net.stop(stops[best]);
            if (Network.distance(p.lat, p.lng, s.lat, s.lng) < Network.distance(p.lat, p.lng, t.lat, t.lng)) best = i;
        }
        return best;
    }

    // ---- search index, settings, files ----------------------------------------------------------

    /** Algolia-like hits: a leading house number picks the position along the street. */
    private JsonObject algolia(StubServer.Req r) {
        String query = r.q("query");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(\\d+)\\s+").matcher(query);
        String number = m.find() ? m.group(1) : null;
        JsonArray hits = new JsonArray();
        for (Point o : search(query, new ArrayList<>())) {
            JsonObject hit = object("ID_TRIPPOINT", o.id, "NAME", o.name, "LOCALITYNAME", o.locality, "POINTTYPE", rank(o), "POICATEGORY", category(o),
                    "_geoloc", object("lat", o.lat, "lng", o.lng),
                    "_highlightResult", object("NAME", object("value", "<em>" + o.name + "</em>"),
                            "NAMEWITHSN", object("value", (number != null && o instanceof Address ? number + " " : "") + "<em>" + o.name + "</em>")));
            if (o instanceof Address) {
                Address ad = (Address) o;
                JsonObject locations = new JsonObject();
                for (int n = 1; n <= ad.numbers; n += Math.max(1, ad.numbers / 4)) {
                    locations.add(String.valueOf(n), object("lat", ad.lat, "lng", ad.lng + 0.00002 * n));
                }
                hit.addProperty("STARTNUMROAD", 1);
                hit.addProperty("ENDNUMROAD", ad.numbers);
                hit.addProperty("ROADLENGTH", (int) Network.distance(ad.lat, ad.lng, ad.lat, ad.lng + 0.00002 * ad.numbers));
                hit.add("LOCATIONS", locations);
            }
            hits.add(hit);
        }
        return object("hits", hits, "status", 0);
    }

    private JsonObject settings() {
        double lat = net.stops.stream().mapToDouble(st -> st.lat).average().orElse(0);
        double lng = net.stops.stream().mapToDouble(st -> st.lng).average().orElse(0);
        // Paths under the web host: the app puts its web base before them.
        String pages = "pages/";
        JsonObject urls = object("FeedbackUrl", pages + "feedback", "HelpUrl", pages + "help", "ForgottenPasswordUrl", pages + "password",
                "PrivacyAndTermsUrl", pages + "privacy", "LineDisruptionUrl", pages + "linedisruption", "DisruptionUrl", pages + "disruption");
        return object("Version", "1",
                "NavigationMenuUrls", object("French", new JsonArray(), "English", new JsonArray()),
                "CommonFixedUrls", object("French", urls, "English", urls),
                "TripPlannerUiValues", object("MinimumWalkingDistance", 100, "MaximumWalkingDistance", DEFAULT_MAX_WALK, "GapWalkingDistance", 100,
                        "MinimumBikeDistance", 500, "MaximumBikeDistance", 10000, "GapBikeDistance", 500,
                        "MinimumCarDistance", 1000, "MaximumCarDistance", 50000, "GapCarDistance", 1000),
                "TripPlannerSpeedValues", object("SlowWalkSpeedValue", 3, "AverageWalkSpeedValue", 4, "FastWalkSpeedValue", 6,
                        "SlowBikeSpeedValue", 10, "AverageBikeSpeedValue", 15, "FastBikeSpeedValue", 20),
                "TripPlannerPreferences", object("TravelModeDefaultValue", 0, "WalkingMaxDistanceDefaultValue", 1000, "WalkingSpeedDefaultValue", "average",
                        "TransportModeAllDefaultValue", true, "TransitProviderAllDefaultValue", true, "CarParkModeDefaultValue", 0,
                        "TakeBikeOnTransitDefaultValue", false, "PreferBikeOnNetworkDefaultValue", false, "BikeMaxDistanceDefaultValue", 5000,
                        "BikeParkModeDefaultValue", false, "CarMaxDistanceDefaultValue", 20000, "UseTransitWithAccessibilityDefaultValue", false,
                        "BikeSpeedDefaultValue", "average"),
                "MapConfiguration", object("DefaultCameraZoomGoogleMap", 14, "DefaultLatitude", String.valueOf(lat), "DefaultLongitude", String.valueOf(lng),
                        "DefaultDistanceAroundMeInMeters", 500, "DefaultDistanceAroundPoiInMeters", 300));
    }

    /** The web page of a shared trip position: the last position FollowUserHub received for the trip key. */
    private Object sharedPosition(StubServer.Req r) {
        double[] at = server.hubs.sharedPositions.get(r.q("tripId"));
        String shown = at == null ? "Position not shared yet" : "Position: " + at[0] + ", " + at[1];
        return new StubServer.Reply(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + net.name + "</h1><p>" + shown + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF naming the plan. */
    private Object planFile(StubServer.Req r) {
        String name = null;
        for (Network.Theme t : net.plans) for (Network.PlanFile f : t.files) if (f.file.equals(r.groups.get(0) + ".pdf")) name = f.name;
        if (name == null) return StubServer.Reply.json(404, object("StatusCode", 404));
        String text = "BT /F1 24 Tf 72 720 Td (" + net.name + " - " + name + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new StubServer.Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Station images (path ending in a stop name, spaces as underscores) and plan thumbnails (plans/FILE.png). */
    private StubServer.Reply image(StubServer.Req r) {
        String path = r.groups.get(0);
        boolean known = net.plans.stream().anyMatch(t -> t.files.stream().anyMatch(f -> path.equals("plans/" + f.file)))
                || net.stops.stream().anyMatch(st -> path.endsWith(st.name.replace(' ', '_')));
        return known ? new StubServer.Reply(200, "image/png", PNG) : StubServer.Reply.json(404, object("StatusCode", 404));
    }

    /** A 1x1 PNG, for the station images and plan thumbnails. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
}
