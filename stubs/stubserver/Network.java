/*
 * Stand-in for the transit operator's network database behind the app's web services (main API,
 * search index, hubs). Loads stubs/stubserver/network.json and answers the questions every handler
 * asks: where things are, which lines serve a stop, and when each vehicle journey passes.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Network {

    static final class Operator { int id; String name; String code; }
    /** What stops, POIs and addresses share. */
    static class Point { int id; String name; String locality; double lat; double lng; }
    static final class Stop extends Point { boolean station; Map<String, String> amenities; }
    static final class Direction { int direction; String first; String last; int every; int[] offsets; }
    static final class Line {
        int id; String number; String name; String color; String mode; int modeCode; boolean accessible;
        Map<String, String> amenities; int[] stops; String shape; List<Direction> timetable;
    }
    static final class Poi extends Point { int category; int capacity; String description; String email; String url; }
    static final class Address extends Point { int numbers; }
    static final class LineDir { int line; int direction; }
    static final class Disruption {
        int id; String title; String description; int type; boolean major; List<LineDir> lines; int[] stops;
        int startDays; int days; double lat; double lng; String traffic;
    }
    static final class PlanFile { int id; String name; String file; }
    static final class Theme { int id; String name; String icon; List<PlanFile> files; }

    /** One vehicle journey of a day: a line, a direction, its index in the day and the minutes at each stop. */
    static final class Run {
        final Line line; final int dir; final int index; final int[] stops; final int[] times;
        Run(Line line, int dir, int index, int[] stops, int[] times) {
            this.line = line; this.dir = dir; this.index = index; this.stops = stops; this.times = times;
        }
        long id() { return line.id * 100000L + dir * 10000L + index; }
        int indexOf(int stopId) {
            for (int i = 0; i < stops.length; i++) if (stops[i] == stopId) return i;
            return -1;
        }
        /** The same journey with its minutes moved, e.g. by 1440 for the next day's. */
        Run shifted(int minutes) {
            if (minutes == 0) return this;
            int[] moved = times.clone();
            for (int i = 0; i < moved.length; i++) moved[i] += minutes;
            return new Run(line, dir, index, stops, moved);
        }
        int start() { return times[0]; }
        int end() { return times[times.length - 1]; }
    }

    // The shape of network.json.
    String name; String timeZone; Operator operator;
    List<Stop> stops; List<Line> lines; List<Poi> pois; List<Address> addresses; List<Disruption> disruptions; List<Theme> plans;
    transient ZoneId zone;

    static Network load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            Network network = new Gson().fromJson(reader, Network.class);
            network.zone = ZoneId.of(network.timeZone);
            return network;
        }
    }

    // ---- look-ups -------------------------------------------------------------------------------

    /** Physical stops (one per logical stop and direction) have the id logicalId * 10 + direction. */
    static int physicalId(int stopId, int dir) { return stopId * 10 + dir; }

    static int logicalId(int id) { return id >= 10000 ? id / 10 : id; }

    Stop stop(int id) {
        int logical = logicalId(id);
        for (Stop s : stops) if (s.id == logical) return s;
        return null;
    }

    Line line(int id) {
        for (Line l : lines) if (l.id == id) return l;
        return null;
    }

    Line line(String id) {
        try {
            return line(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            for (Line l : lines) if (l.number.equalsIgnoreCase(id == null ? "" : id.trim())) return l;
            return null;
        }
    }

    Poi poi(int id) {
        for (Poi p : pois) if (p.id == id) return p;
        return null;
    }

    Address address(int id) {
        for (Address a : addresses) if (a.id == id) return a;
        return null;
    }

    List<Line> linesAt(int stopId) {
        List<Line> result = new ArrayList<>();
        for (Line l : lines) for (int s : l.stops) if (s == logicalId(stopId)) result.add(l);
        return result;
    }

    /** The stops of a line in a direction: direction 2 runs the list backwards. */
    static int[] stopsOf(Line line, int dir) {
        int n = line.stops.length;
        int[] result = new int[n];
        for (int i = 0; i < n; i++) result[i] = dir == 2 ? line.stops[n - 1 - i] : line.stops[i];
        return result;
    }

    static Direction direction(Line line, int dir) {
        for (Direction d : line.timetable) if (d.direction == dir) return d;
        return null;
    }

    /** A direction is named after its last stop. */
    String directionName(Line line, int dir) {
        int[] s = stopsOf(line, dir);
        return stop(s[s.length - 1]).name;
    }

    // ---- timetables -----------------------------------------------------------------------------

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Every journey of a day of a line in a direction; a last departure before the first runs past midnight. */
    List<Run> runs(Line line, int dir) {
        Direction d = direction(line, dir);
        if (d == null) return Collections.emptyList();
        int first = minutes(d.first);
        int last = minutes(d.last);
        if (last < first) last += 1440;
        int[] stopIds = stopsOf(line, dir);
        List<Run> result = new ArrayList<>();
        int index = 0;
        for (int t = first; t <= last; t += d.every) {
            int[] times = new int[stopIds.length];
            for (int i = 0; i < times.length; i++) times[i] = t + d.offsets[i];
            result.add(new Run(line, dir, index++, stopIds, times));
        }
        return result;
    }

    List<Run> allRuns() {
        List<Run> result = new ArrayList<>();
        for (Line l : lines) for (Direction d : l.timetable) result.addAll(runs(l, d.direction));
        return result;
    }

    Run run(long vehicleJourneyId) {
        Line l = line((int) (vehicleJourneyId / 100000));
        if (l == null) return null;
        List<Run> runs = runs(l, (int) (vehicleJourneyId / 10000 % 10));
        int index = (int) (vehicleJourneyId % 10000);
        return index < runs.size() ? runs.get(index) : null;
    }

    /**
     * The next count journeys of a line leaving stopId from a time on (after the day's last one, the next day's), their minutes
     * counted from that calendar day's 00:00 as the app reads passing times (so before 03:00 the previous day's late journeys
     * come back under 180, and tomorrow's over 1440).
     */
    List<Run> nextRuns(Line line, int dir, int stopId, ZonedDateTime at, int count) {
        int minute = serviceMinute(at), shift = minute - minuteOfDay(at);
        List<Run> result = new ArrayList<>();
        for (int day = 0; day < 2; day++) {
            for (Run r : runs(line, dir)) {
                int i = r.indexOf(logicalId(stopId));
                if (i >= 0 && i < r.stops.length - 1 && r.times[i] + day * 1440 >= minute && result.size() < count) result.add(r.shifted(day * 1440 - shift));
            }
        }
        return result;
    }

    /** Position and bearing of a journey at a minute (with seconds as a fraction), interpolated between its stops. */
    double[] position(Run r, double minute) {
        int i = 0;
        while (i < r.times.length - 1 && r.times[i + 1] <= minute) i++;
        Stop a = stop(r.stops[i]);
        Stop b = stop(r.stops[Math.min(i + 1, r.stops.length - 1)]);
        double f = i + 1 >= r.times.length || minute <= r.times[i] ? 0 : (minute - r.times[i]) / (r.times[i + 1] - r.times[i]);
        double lat = a.lat + (b.lat - a.lat) * f;
        double lng = a.lng + (b.lng - a.lng) * f;
        double bearing = Math.toDegrees(Math.atan2((b.lng - a.lng) * Math.cos(Math.toRadians(a.lat)), b.lat - a.lat));
        return new double[]{lat, lng, (bearing + 360) % 360, Math.min(i + 1, r.stops.length - 1)};
    }

    // ---- disruptions ----------------------------------------------------------------------------

    ZonedDateTime start(Disruption d) { return today().plusDays(d.startDays).atStartOfDay(zone); }

    ZonedDateTime end(Disruption d) { return start(d).plusDays(d.days).minusSeconds(1); }

    /** Disruptions not yet over. */
    List<Disruption> current() {
        List<Disruption> result = new ArrayList<>();
        for (Disruption d : disruptions) if (end(d).isAfter(now())) result.add(d);
        return result;
    }

    boolean affects(Disruption d, Line line, int dir) {
        for (LineDir ld : d.lines) if (ld.line == line.id && (dir == 0 || ld.direction == dir)) return true;
        return false;
    }

    boolean disrupted(Line line) {
        for (Disruption d : current()) if (affects(d, line, 0) && !start(d).isAfter(now())) return true;
        return false;
    }

    // ---- time -----------------------------------------------------------------------------------

    ZonedDateTime now() { return ZonedDateTime.now(zone); }

    LocalDate today() { return now().toLocalDate(); }

    /** Before 03:00 a time still belongs to the previous day's service, at minute 1440 and over. */
    static LocalDate serviceDay(ZonedDateTime t) { return t.getHour() < 3 ? t.toLocalDate().minusDays(1) : t.toLocalDate(); }

    static int minuteOfDay(ZonedDateTime t) { return t.getHour() * 60 + t.getMinute(); }

    static int serviceMinute(ZonedDateTime t) { return t.getHour() * 60 + t.getMinute() + (t.getHour() < 3 ? 1440 : 0); }

    private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    /** Reads the date forms the app sends: /Date(ms+0100)/, ISO date-times, plain dates; null or empty means now. */
    ZonedDateTime parse(String s) {
        if (s == null || s.trim().isEmpty()) return now();
        s = s.trim();
        Matcher m = NET_DATE.matcher(s);
        if (m.find()) return Instant.ofEpochMilli(Long.parseLong(m.group(1))).atZone(zone);
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String p : patterns) {
            try {
                return LocalDateTime.parse(s.length() > 19 && p.startsWith("yyyy-MM-dd'T'") ? s.substring(0, 19) : s, DateTimeFormatter.ofPattern(p)).atZone(zone);
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        for (String p : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "yyyyMMdd"}) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(p)).atStartOfDay(zone);
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        throw new IllegalArgumentException("unreadable date " + s);
    }

    /** .NET JSON date with the zone's offset, e.g. /Date(1700000000000+0100)/. */
    String netDate(ZonedDateTime t) {
        String offset = t.getOffset().getId().replace(":", "");
        return "/Date(" + t.toInstant().toEpochMilli() + ("Z".equals(offset) ? "+0000" : offset) + ")/";
    }

    static String iso(ZonedDateTime t) { return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")); }

    static String tripTime(ZonedDateTime t) { return t.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")); }

    ZonedDateTime at(LocalDate day, int minute) { return day.atStartOfDay(zone).plusMinutes(minute); }

    // ---- geometry and text ----------------------------------------------------------------------

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The coordinates ("lon lat") of a WKT line string, in direction 2 reversed. */
    static List<String> shapePoints(Line line, int dir) {
        String body = line.shape.substring(line.shape.indexOf('(') + 1, line.shape.lastIndexOf(')'));
        List<String> points = new ArrayList<>();
        for (String p : body.split(",")) points.add(p.trim());
        if (dir == 2) Collections.reverse(points);
        return points;
    }

    /** A WKT line through the given stops. */
    String stopsLine(int[] stopIds, int from, int to) {
        StringBuilder sb = new StringBuilder("LINESTRING (");
        for (int i = from; i <= to; i++) {
            Stop s = stop(stopIds[i]);
            sb.append(i > from ? ", " : "").append(s.lng).append(' ').append(s.lat);
        }
        return sb.append(')').toString();
    }

    static String wkt(double lat1, double lng1, double lat2, double lng2) {
        return "LINESTRING (" + lng1 + " " + lat1 + ", " + lng2 + " " + lat2 + ")";
    }

    /** Lower case without accents, for matching search text. */
    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
