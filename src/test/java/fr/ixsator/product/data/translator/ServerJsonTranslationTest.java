/*
 * Feeds server JSON through the real providers and translators and checks the domain models they
 * produce, including the body status codes and missing data. Provider tests get their transport
 * from answering, a dynamic proxy of HttpRequestMaker that parses the JSON into the type argument
 * of the called method's return type and wraps it in an HttpCallback. lineProvider and boundingBox
 * build the providers around that proxy with only the translators each path needs and null for the
 * other collaborators. The settings, notification and single-stop tests instead call a translator
 * directly on an object that GsonParser builds from the JSON.
 */
package fr.ixsator.product.data.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.WebLineProvider;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.settings.GetApplicationSettingsResponse;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.date.DateFormatFactory;
import fr.ixsator.product.data.infrastructure.date.DateTimeManagerImpl;
import fr.ixsator.product.data.infrastructure.date.TimeUnitConverterImpl;
import fr.ixsator.product.data.infrastructure.distance.DistanceCalculatorImpl;
import fr.ixsator.product.data.json.GsonParser;
import fr.ixsator.product.data.log.LoggerWrapperRelease;
import fr.ixsator.product.data.parser.JTSWKTParser;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.NotificationData;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.repository.response.GetLinesSearchReply;
import fr.ixsator.product.domain.repository.response.GetStructuringLineReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.BikeSpeedType;
import fr.ixsator.product.domain.type.CommonUrlType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.WalkingSpeedType;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Server JSON (the keys of the response classes) through the providers and translators into the
 * domain models, including the body status codes and missing data the providers check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerJsonTranslationTest {

    /**
     * One parser serves the whole class: the proxy built by answering reads response objects with
     * it, and the tests that call translators directly parse with it too.
     */
    private final GsonParser gson = new GsonParser();

    @Test
    public void structuringLinesKeepTheirNamesColorsAndShapesInLatLngOrder() {
        // Each shape is WKT with longitude before latitude: a LINESTRING for direction 1 and a
        // two-part MULTILINESTRING for direction 2.
        String json = "{\"StatusCode\":200,\"Data\":[{\"Line\":{\"Id\":7,\"Number\":\"A\",\"Name\":\"Gare - Campus\",\"LineColor\":\"E2001A\","
                + "\"Operator\":{\"Id\":3,\"Name\":\"TransCity\",\"Code\":\"TC\"},\"TransportMode\":\"4\",\"AccessibilityStatus\":{\"WheelChairAccess\":2,\"BlindAccess\":1}},"
                + "\"LineShapes\":[{\"Shape\":\"LINESTRING (5.70 45.18, 5.72 45.19)\",\"LineDirection\":1},"
                + "{\"Shape\":\"MULTILINESTRING ((5.72 45.19, 5.71 45.185), (5.71 45.185, 5.70 45.18))\",\"LineDirection\":2}]}]}";

        // The proxy answers only getStructuringLines, so any other request the provider makes
        // fails the test.
        GetStructuringLineReply reply = lineProvider("getStructuringLines", json).getStructuringLines();

        assertEquals(StatusCodeType.SUCCESS, reply.getStatusCode());
        // The reply groups lines by zoom level, and this line is expected under NEAR.
        Line line = reply.getStructuringLines().get(ZoomLevelStructuringLineType.NEAR).get(0);
        assertEquals("Gare - Campus", line.getLongName());
        // The color comes without a leading hash in this response and leaves with one; the line
        // search test sends a color that already has the hash and expects it unchanged.
        assertEquals("#E2001A", line.getColor());
        // The operator's Code becomes the network and its Name becomes the description.
        assertEquals("TC", line.getNetwork());
        assertEquals("TransCity", line.getDescription());
        assertEquals(TransportModeType.TRAM, line.getTransportMode());
        // These assertions fix how the two accessibility values in the JSON read: the wheelchair
        // value gives access and the blind value does not.
        assertTrue(line.getAccessibility().hasWheelChairAccess());
        assertTrue(!line.getAccessibility().hasBlindAccess());
        List<LineDirection> directions = line.getDirections();
        // Each part of a shape becomes its own direction, so one LINESTRING and a two-part
        // MULTILINESTRING give three directions, ordered 1, 2, 2 from the LineDirection of their
        // shape.
        assertEquals(3, directions.size());
        assertEquals(Arrays.asList(1, 2, 2), Arrays.asList(directions.get(0).getOrder(), directions.get(1).getOrder(), directions.get(2).getOrder()));
        // Coordinate takes latitude first, so the WKT pair 5.70 45.18 becomes Coordinate(45.18,
        // 5.70).
        assertEquals(Arrays.asList(new Coordinate(45.18, 5.70), new Coordinate(45.19, 5.72)), directions.get(0).getCoordinates());
        // The third direction is the second part of the multi-line shape, and its first point is
        // 5.71 45.185.
        assertEquals(new Coordinate(45.185, 5.71), directions.get(2).getCoordinates().get(0));

        // A success code with no Data still gives UNKNOWN_ERROR, so the provider checks that the
        // list is there and does not rely on the code alone.
        assertEquals(StatusCodeType.UNKNOWN_ERROR, lineProvider("getStructuringLines", "{\"StatusCode\":200}").getStructuringLines().getStatusCode());
    }

    @Test
    public void lineSearchReportsTheBodyStatusAndAMissingBody() {
        // Unlike the structuring line answer, the color here already carries a hash and
        // TransportMode is a number, not a string.
        String json = "{\"StatusCode\":200,\"Data\":[{\"Id\":12,\"Name\":\"Gare - Campus\",\"Number\":\"A\",\"Color\":\"#00A0E0\","
                + "\"Operator\":{\"Id\":3,\"Name\":\"TransCity\",\"Code\":\"TC\"},\"TransportMode\":2,\"AccessibilityStatus\":{\"WheelChairAccess\":0},"
                + "\"LineDirections\":[{\"Direction\":1,\"Name\":\"Campus\"},{\"Direction\":2,\"Name\":\"Gare\"}]}]}";

        // Three calls cover a found line, a body whose StatusCode is 404, and a call with no body;
        // null JSON makes the proxy return a failed callback with status 500.
        GetLinesSearchReply found = lineProvider("getLinesSearch", json).searchLines("gar");
        GetLinesSearchReply notFound = lineProvider("getLinesSearch", "{\"StatusCode\":404}").searchLines("zzz");
        GetLinesSearchReply noBody = lineProvider("getLinesSearch", null).searchLines("gar");

        assertEquals(StatusCodeType.SUCCESS, found.getStatus());
        Line line = found.getLines().get(0);
        assertEquals(12, line.getId());
        assertEquals("#00A0E0", line.getColor());
        assertEquals(TransportModeType.METRO, line.getTransportMode());
        assertTrue(!line.getAccessibility().hasWheelChairAccess());
        // Directions keep the server's order, so index 1 is the one named Gare.
        assertEquals("Gare", line.getDirections().get(1).getName());
        // The status comes from the body's StatusCode, because the proxy reports HTTP 200 whenever
        // there is data.
        assertEquals(StatusCodeType.NOT_FOUND, notFound.getStatus());
        assertTrue(notFound.getLines().isEmpty());
        // With no body, the failed callback maps to UNKNOWN_ERROR.
        assertEquals(StatusCodeType.UNKNOWN_ERROR, noBody.getStatus());
    }

    @Test
    public void applicationSettingsTurnSpeedLabelsIntoValuesAndUrlListsIntoMaps() {
        // French has one menu URL and English none, and the French common URLs lack FeedbackUrl,
        // which tests how a missing entry is kept.
        String json = "{\"Version\":\"7\","
                + "\"NavigationMenuUrls\":{\"French\":[{\"Key\":\"menu_news\",\"Value\":\"https://fr.example/news\"}],\"English\":[]},"
                + "\"CommonFixedUrls\":{\"French\":{\"HelpUrl\":\"https://fr.example/aide\"},\"English\":{\"HelpUrl\":\"https://en.example/help\",\"FeedbackUrl\":\"https://en.example/feedback\"}},"
                + "\"TripPlannerUiValues\":{\"MinimumWalkingDistance\":100,\"MaximumWalkingDistance\":2000,\"GapWalkingDistance\":100},"
                + "\"TripPlannerSpeedValues\":{\"SlowWalkSpeedValue\":3,\"FastBikeSpeedValue\":22},"
                + "\"TripPlannerPreferences\":{\"WalkingSpeedDefaultValue\":\"fast\",\"BikeSpeedDefaultValue\":\"slow\",\"TransportModeAllDefaultValue\":true},"
                + "\"MapConfiguration\":{\"DefaultCameraZoomGoogleMap\":13,\"DefaultLatitude\":\"45.18\",\"DefaultLongitude\":\"5.72\",\"DefaultDistanceAroundMeInMeters\":500}}";

        // The translator is called directly on the parsed response, with no provider or proxy in
        // between.
        ApplicationSettings settings = new ApplicationSettingsTranslator().fromResponse(gson.fromJson(json, GetApplicationSettingsResponse.class));

        assertEquals("7", settings.version);
        // Each Key/Value pair of a menu list becomes a map entry under its Key.
        assertEquals("https://fr.example/news", settings.frenchUrls.get("menu_news"));
        assertTrue(settings.englishUrls.isEmpty());
        // Common URLs are keyed by the path of the matching CommonUrlType, not by the JSON field
        // name.
        assertEquals("https://fr.example/aide", settings.frenchCommonUrls.get(CommonUrlType.HELP.getPath()));
        assertEquals("https://en.example/feedback", settings.englishCommonUrls.get(CommonUrlType.FEEDBACK.getPath()));
        // A URL the server leaves out is kept as a null entry.
        assertTrue(settings.frenchCommonUrls.containsKey(CommonUrlType.FEEDBACK.getPath()));
        assertEquals(2000, settings.maximumWalkingDistance);
        assertEquals(22, settings.fastBikeSpeedValue);
        // Speed defaults arrive as labels: walking is stored as the code of its WalkingSpeedType,
        // while bike is stored as the speed value of the BikeSpeedType with that label.
        assertEquals(WalkingSpeedType.FAST.getCode(), settings.walkingSpeedDefaultValueCode);
        assertEquals(BikeSpeedType.fromLabel("slow").getSpeedValue(), settings.bikeSpeedDefaultValue);
        assertTrue(settings.transportModeAllDefaultValue);
        assertEquals(13, settings.defaultGoogleMapCameraZoom);
        // The latitude stays the string the server sent.
        assertEquals("45.18", settings.defaultLatitude);
        assertEquals(500, settings.defaultDistanceAroundMeInMeters);
    }

    @Test
    public void pushedTripEventCarriesTheTripKeyIndexStopAndTimeOrNothingWhenIncomplete() {
        // This is the string a push message carries, with the trip fields inside EventData and an
        // empty ScheduledWatchdogId.
        String payload = "{\"EventType\":\"TripModified\",\"EventData\":{\"WatchdogId\":\"0f8fad5b-d9cb-469f-a165-70867728950e\",\"ScheduledWatchdogId\":\"\","
                + "\"PlanTripResponseCacheKey\":\"key-42\",\"TripIdx\":2,\"Title\":\"Tram A delayed\",\"ArrivalTime\":\"2026-12-15T08:14:00\","
                + "\"ArrivalPoint\":{\"Id\":1005,\"PointType\":\"Stop_Place\",\"Name\":\"Universite\",\"LocalityName\":\"Grenoble\",\"Latitude\":45.19,\"Longitude\":5.76}}}";
        // A real DateTimeManagerImpl is built so that ArrivalTime is parsed the way the app parses
        // it.
        DateTimeManagerImpl dateTimeManager = new DateTimeManagerImpl(new DateConfig(RuntimeEnvironment.getApplication()), null, new TimeUnitConverterImpl(),
                new LoggerWrapperRelease(), null, new DateFormatFactory());
        TripPointTranslator tripPointTranslator = new TripPointTranslator(RuntimeEnvironment.getApplication(), null, null, null, null, new ColorTranslator(), null);
        NotificationTranslator translator = new NotificationTranslator(gson, tripPointTranslator, dateTimeManager);

        // The payload must sit under the key default; the same payload under another key gives
        // null, as checked at the end.
        NotificationData data = translator.toNotificationData(Collections.singletonMap("default", payload));

        assertEquals("TripModified", data.getServerEventName());
        assertEquals("key-42", data.getTripId());
        assertEquals(2, data.getTripIndex());
        assertEquals("Tram A delayed", data.getLocalAlertTitle());
        assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", data.getTripUuid());
        // An empty ScheduledWatchdogId comes through as an empty planned trip id, not null.
        assertEquals("", data.getPlannedTripUuid());
        GeoLocalizablePoint stop = data.getTripPoint().getGeoPoint();
        assertEquals(1005, stop.getId());
        assertEquals("Universite", stop.getName());
        // The PointType text Stop_Place maps to PointType.STOP_PLACE.
        assertEquals(PointType.STOP_PLACE, stop.getPointType());
        // The expected instant is ArrivalTime read as wall-clock time in the Europe/Paris zone, so
        // a change to the zone used in translation breaks this check.
        assertEquals(ZonedDateTime.of(2026, 12, 15, 8, 14, 0, 0, ZoneId.of("Europe/Paris")).toInstant().toEpochMilli(), data.getDate().getTime());

        assertNull(translator.toNotificationData(Collections.singletonMap("notification", payload)));
        // A payload with no EventType and only a trip index counts as incomplete and gives null.
        assertNull(translator.toNotificationData(Collections.singletonMap("default", "{\"EventData\":{\"TripIdx\":1}}")));
    }

    @Test
    public void boundingBoxKeepsABikeStationThatComesWithoutItsData() {
        // The first point has no dock data in the JSON, and the second is a plain place; both must
        // come out.
        String json = "{\"StatusCode\":200,\"Data\":[{\"id\":2002,\"Name\":\"Velo Station Universite\",\"LocalityName\":\"Campus\",\"Latitude\":45.1836,\"Longitude\":5.751,\"Type\":\"Poi\",\"Category\":4},"
                + "{\"id\":2005,\"Name\":\"Mediatheque\",\"LocalityName\":\"Centre\",\"Latitude\":45.1858,\"Longitude\":5.7262,\"Type\":\"Poi\",\"Category\":38}]}";
        fr.ixsator.product.domain.repository.response.GetTripPointsReply reply = boundingBox(json);

        assertEquals(StatusCodeType.SUCCESS, reply.getStatusCode());
        assertEquals(2, reply.getTripPoints().size());
        assertEquals("Velo Station Universite", reply.getTripPoints().get(0).getGeoPoint().getName());
        // The point without dock data still gets a dockable, with zero free slots, instead of
        // being dropped.
        assertEquals(0, reply.getTripPoints().get(0).getDockable().getFreeSlots());
        assertEquals("Mediatheque", reply.getTripPoints().get(1).getGeoPoint().getName());
    }

    @Test
    public void boundingBoxKeepsAGreenPParkingThatComesWithoutPublicAttributes() {
        // The first point carries only the basic fields; the translator must keep it instead of
        // dropping it for missing attributes, and must keep the server's order.
        String json = "{\"StatusCode\":200,\"Data\":[{\"id\":2007,\"Name\":\"Green P Gare\",\"LocalityName\":\"Centre\",\"Latitude\":45.1846,\"Longitude\":5.697,\"Type\":\"Poi\",\"Category\":48},"
                + "{\"id\":2005,\"Name\":\"Mediatheque\",\"LocalityName\":\"Centre\",\"Latitude\":45.1858,\"Longitude\":5.7262,\"Type\":\"Poi\",\"Category\":38}]}";
        fr.ixsator.product.domain.repository.response.GetTripPointsReply reply = boundingBox(json);

        assertEquals(StatusCodeType.SUCCESS, reply.getStatusCode());
        assertEquals(2, reply.getTripPoints().size());
        assertEquals("Green P Gare", reply.getTripPoints().get(0).getGeoPoint().getName());
        assertEquals("Mediatheque", reply.getTripPoints().get(1).getGeoPoint().getName());
    }

    @Test
    public void nextStopHoursKeepTheStopsOfATimetableWithEmptyOrMissingHours() {
        // The same stop is sent once with an empty Hours array and once with no Hours key, and
        // both must give LinesHours.EMPTY.
        for (String hours : new String[]{"\"Hours\":[],", ""}) {
            String json = "{\"StatusCode\":200,\"Data\":{" + hours + "\"Stops\":[{\"id\":1012,\"Name\":\"Gare Centrale\",\"Latitude\":45.19,\"Longitude\":5.71,"
                    + "\"Locality\":{\"Name\":\"Centre\"},\"PointType\":2,\"LogicalStop\":{\"Id\":101,\"Name\":\"Gare Centrale\"}}]}}";
            // The proxy returns the fixed JSON whatever these arguments are.
            fr.ixsator.product.domain.repository.response.GetNextStopHoursReply reply = lineProvider("getNextStopHours", json)
                    .getNextStopHours(1, 1, Collections.singletonList(1012), 3);

            assertEquals(StatusCodeType.SUCCESS, reply.getStatus());
            assertEquals("Gare Centrale", reply.getTripPoints().get(0).getGeoPoint().getName());
            assertEquals(fr.ixsator.product.domain.model.trippoint.LinesHours.EMPTY, reply.getTripPoints().get(0).getLinesHours());
        }
    }

    @Test
    public void nextStopHoursKeepAStopThatComesWithoutALocality() {
        // This stop has neither a Locality nor a LogicalStop.
        String json = "{\"StatusCode\":200,\"Data\":{\"Stops\":[{\"id\":1012,\"Name\":\"Gare Centrale\",\"Latitude\":45.19,\"Longitude\":5.71,\"PointType\":2}]}}";
        fr.ixsator.product.domain.repository.response.GetNextStopHoursReply reply = lineProvider("getNextStopHours", json)
                .getNextStopHours(1, 1, Collections.singletonList(1012), 3);

        assertEquals(StatusCodeType.SUCCESS, reply.getStatus());
        assertEquals("Gare Centrale", reply.getTripPoints().get(0).getGeoPoint().getName());
        // A missing locality gives an empty city, not null.
        assertEquals("", reply.getTripPoints().get(0).getGeoPoint().getCity());
    }

    @Test
    public void stopOfALineHourKeepsAStopThatComesWithoutALocality() {
        // Here Locality is absent, AccessibilityStatus is an empty object and Amenities is an
        // empty array.
        String json = "{\"id\":1012,\"Name\":\"Gare Centrale\",\"Latitude\":45.19,\"Longitude\":5.71,\"PointType\":2,\"TransportMode\":\"3\",\"Amenities\":[],"
                + "\"AccessibilityStatus\":{},\"LogicalStop\":{\"Id\":101,\"Name\":\"Gare Centrale\"}}";
        // An AmenitiesTranslator is supplied because this path translates the Amenities array;
        // fromResponseAsDefault turns the parsed response straight into a trip point.
        GeoLocalizablePoint stop = new TripPointTranslator(RuntimeEnvironment.getApplication(), null, null, new AmenitiesTranslator(), null, null, null)
                .fromResponseAsDefault(gson.fromJson(json, fr.ixsator.product.data.http.response.TripPointResponse.class)).getGeoPoint();

        assertEquals("Gare Centrale", stop.getName());
        assertEquals("", stop.getCity());
    }

    /** The trip points of an area, through the provider and translator, from this answer of the server. */
    private fr.ixsator.product.domain.repository.response.GetTripPointsReply boundingBox(String json) {
        // Unlike the translator in lineProvider, this one has a distance calculator and a color
        // translator.
        TripPointTranslator translator = new TripPointTranslator(RuntimeEnvironment.getApplication(), new DistanceCalculatorImpl(), null, null, null, new ColorTranslator(), null);
        fr.ixsator.product.data.http.WebTripPointsProvider provider = new fr.ixsator.product.data.http.WebTripPointsProvider(
                answering("getTripPointsByBoundingBox", json), translator, null, null, RuntimeEnvironment.getApplication());
        // The proxy answers with the same JSON whatever the coordinates and the empty filter lists
        // are.
        return provider.getTripPointsInArea(45.1842, 5.7535, 45.18, 5.69, 45.19, 5.76,
                Collections.<PointType>emptyList(), Collections.<fr.ixsator.product.domain.type.CategoryType>emptyList(), Collections.<TransportModeType>emptyList());
    }

    private WebLineProvider lineProvider(String method, String json) {
        // Only the translators the line paths use are real; null fills the other collaborators.
        LineTranslator lineTranslator = new LineTranslator(null, new AccessibilityTranslator(), new JTSWKTParser(), new DistanceCalculatorImpl(), new ColorTranslator());
        TripPointTranslator tripPointTranslator = new TripPointTranslator(RuntimeEnvironment.getApplication(), null, null, null, null, null, null);
        return new WebLineProvider(answering(method, json), lineTranslator, null, tripPointTranslator, null, null, null, new DateConfig(RuntimeEnvironment.getApplication()));
    }

    /**
     * A request maker whose one method answers with the JSON parsed into the method's response
     * type (null JSON: a call without a body).
     */
    private HttpRequestMaker answering(final String methodName, final String json) {
        // A JDK dynamic proxy implements every method of HttpRequestMaker through one handler, so
        // no hand-written fake of the whole interface is needed.
        return (HttpRequestMaker) Proxy.newProxyInstance(HttpRequestMaker.class.getClassLoader(), new Class<?>[]{HttpRequestMaker.class},
                (proxy, method, args) -> {
                    // Any other method throws AssertionError, so a provider that makes an extra or
                    // different request fails the test.
                    if (!method.getName().equals(methodName)) {
                        throw new AssertionError("unexpected request " + method.getName());
                    }
                    // The JSON is read as the type argument of the called method's return type, so
                    // for a return type HttpCallback<T> it becomes a T.
                    final Object data = json == null ? null : gson.fromJson(json, responseType(method));
                    return new HttpCallback<Object>() {
                        @Override
                        public boolean isSuccess() {
                            // Success and the status code both depend on whether there is data:
                            // with JSON the call succeeds with 200, and with null JSON it fails
                            // with 500.
                            return data != null;
                        }

                        @Override
                        public Object getData() {
                            return data;
                        }

                        @Override
                        public int getStatusCode() {
                            return data != null ? 200 : 500;
                        }
                    };
                });
    }

    private static Class<?> responseType(Method method) {
        // The cast requires every method the proxy answers to return a parameterized type; a raw
        // return type would throw ClassCastException here.
        java.lang.reflect.ParameterizedType type = (java.lang.reflect.ParameterizedType) method.getGenericReturnType();
        // The first type argument is cast to Class, so it must be a plain class and not a generic
        // type or a wildcard.
        return (Class<?>) type.getActualTypeArguments()[0];
    }
}
