/*
 * Declares the transit endpoints as Retrofit calls. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. A Call runs once, so a retry needs clone(). No
 * path has a leading slash, so each path is appended to the base URL's own path, whereas a leading
 * slash would replace that path. Retrofit turns non-String parameters into text with
 * String.valueOf and leaves out any @Query whose value is null.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.request.body.DeleteScheduledWatchdogRequest;
import fr.ixsator.product.data.http.request.body.DeleteWatchdogRequest;
import fr.ixsator.product.data.http.request.body.PlanTripRequest;
import fr.ixsator.product.data.http.response.DeleteScheduledWatchdogResponse;
import fr.ixsator.product.data.http.response.DeleteWatchdogResponse;
import fr.ixsator.product.data.http.response.DisruptionResponse;
import fr.ixsator.product.data.http.response.GetAddressFromLatLngResponse;
import fr.ixsator.product.data.http.response.GetAirportsResponse;
import fr.ixsator.product.data.http.response.GetAroundMeResponse;
import fr.ixsator.product.data.http.response.GetDirectTripDetailResponse;
import fr.ixsator.product.data.http.response.GetDirectTripsResponse;
import fr.ixsator.product.data.http.response.GetLineHoursResponse;
import fr.ixsator.product.data.http.response.GetLinesDetailsResponse;
import fr.ixsator.product.data.http.response.GetLinesSearchResponse;
import fr.ixsator.product.data.http.response.GetLinesShapesResponse;
import fr.ixsator.product.data.http.response.GetMonitoredStopPointsResponse;
import fr.ixsator.product.data.http.response.GetNextDepartureResponse;
import fr.ixsator.product.data.http.response.GetRealTimeResponse;
import fr.ixsator.product.data.http.response.GetStationSchedulesResponse;
import fr.ixsator.product.data.http.response.GetStopHoursResponse;
import fr.ixsator.product.data.http.response.GetTripPointByBoundingBoxResponse;
import fr.ixsator.product.data.http.response.GetTripPointByIdResponse;
import fr.ixsator.product.data.http.response.GetTripPointResponse;
import fr.ixsator.product.data.http.response.GetTripPointsResponse;
import fr.ixsator.product.data.http.response.LineAttributesResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsResponse;
import fr.ixsator.product.data.http.response.PlaceInformationResponse;
import fr.ixsator.product.data.http.response.StopDetailResponse;
import fr.ixsator.product.data.http.response.StructuringLinesResponse;
import fr.ixsator.product.data.http.response.TripResultResponse;
import fr.ixsator.product.data.http.response.plans.GetPlanResponse;
import fr.ixsator.product.data.http.response.settings.GetApplicationSettingsResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Main web API (transit data, trip planning, disruptions, settings). Paths are resolved against
 * the base URL of the Retrofit instance; ids lists are sent pipe-joined.
 */
public interface RetroFitRestApi {

    @GET("api/lines/structuring")
    Call<StructuringLinesResponse> getStructuringLines();

    /**
     * Coordinates go through String.valueOf, so 48.8566 is sent as "48.8566". A double under 0.001
     * in magnitude is written in exponent form, such as 1.0E-4.
     */
    @GET("api/trippoints/reverse")
    Call<GetAddressFromLatLngResponse> getAddressFromLatLng(@Query("lat") double latitude, @Query("lng") double longitude);

    /**
     * A null filter string leaves its parameter out of the URL, and withData is sent as its int
     * value.
     */
    @GET("api/trippoints/bbox")
    Call<GetTripPointByBoundingBoxResponse> getTripPointsByBoundingBox(@Query("minLat") double minLatitude, @Query("minLng") double minLongitude,
                                                                       @Query("maxLat") double maxLatitude, @Query("maxLng") double maxLongitude,
                                                                       @Query("pointTypes") String pointTypes, @Query("categories") String categories,
                                                                       @Query("modes") String modes, @Query("withData") int withData);

    /**
     * Sends a position and a radius. getAroundPoi below centres on a point id in the path instead
     * and adds the restricted flag.
     */
    @GET("api/trippoints/around")
    Call<GetAroundMeResponse> getAroundMe(@Query("lat") double latitude, @Query("lng") double longitude, @Query("radius") int radius,
                                          @Query("categories") String categories);

    /**
     * Takes four separate id strings for stops, bike stations, places and parkings. Passing null
     * for one kind leaves that parameter out of the request.
     */
    @GET("api/realtime")
    Call<GetRealTimeResponse> getRealTime(@Query("lat") double latitude, @Query("lng") double longitude, @Query("stops") String stopIds,
                                          @Query("bikeStations") String bikeStationIds, @Query("places") String placeIds,
                                          @Query("parkings") String parkingIds);

    @GET("api/stops/{stopId}/details")
    Call<StopDetailResponse> getNextStopHours(@Path("stopId") int stopId);

    @GET("api/lines/{lineId}/current-journey")
    Call<GetLineHoursResponse> getCurrentVehicleJourney(@Path("lineId") int lineId, @Query("direction") int direction);

    /**
     * The date string is sent exactly as given; nothing here checks its format.
     */
    @GET("api/lines/{lineId}/shapes")
    Call<GetLinesShapesResponse> getLinesShapes(@Path("lineId") int lineId, @Query("direction") int direction, @Query("date") String date);

    /**
     * Unlike the other line parameters in this interface, the line here is a String.
     */
    @GET("api/nextdepartures")
    Call<GetNextDepartureResponse> getNextPassingTime(@Query("from") int fromStopId, @Query("to") int toStopId, @Query("line") String lineId,
                                                      @Query("direction") int direction);

    /**
     * journeyIndex and count are sent as plain ints. This path and the two other hours paths below
     * all return GetLineHoursResponse and differ in how the journeys are selected.
     */
    @GET("api/lines/{lineId}/hours/by-index")
    Call<GetLineHoursResponse> getLineHours(@Path("lineId") int lineId, @Query("direction") int direction, @Query("date") String date,
                                            @Query("index") int journeyIndex, @Query("mode") String mode, @Query("count") int count);

    /**
     * The access token travels in the query string here, not in a header.
     */
    @GET("api/directtrips")
    Call<GetDirectTripsResponse> getDirectTrips(@Query("from") int fromStopId, @Query("to") int toStopId, @Query("date") String date,
                                                @Query("token") String accessToken);

    @GET("api/lines/{lineId}/hours")
    Call<GetLineHoursResponse> getLineHoursByType(@Path("lineId") int lineId, @Query("direction") int direction, @Query("date") String date,
                                                  @Query("mode") String mode, @Query("count") int count);

    @GET("api/lines/{lineId}/hours/journey")
    Call<GetLineHoursResponse> getLineHoursForVehicleJourney(@Path("lineId") int lineId, @Query("direction") int direction,
                                                             @Query("date") String date, @Query("vehicleJourneyId") String vehicleJourneyId,
                                                             @Query("mode") String mode);

    @GET("api/lines/{lineId}/stops/next")
    Call<GetStopHoursResponse> getStopHoursByStops(@Path("lineId") int lineId, @Query("direction") int direction, @Query("stops") String stopIds,
                                                   @Query("count") int count);

    /**
     * restricted is sent as the text "true" or "false", which is what String.valueOf gives for a
     * boolean.
     */
    @GET("api/trippoints/{poiId}/around")
    Call<GetAroundMeResponse> getAroundPoi(@Path("poiId") int poiId, @Query("radius") int radius, @Query("restricted") boolean restricted);

    @GET("api/trippoints/{id}")
    Call<GetTripPointByIdResponse> getTripPointById(@Path("id") int id, @Query("type") String type);

    @POST("api/plantrip")
    Call<TripResultResponse> planTrip(@Body PlanTripRequest request);

    @POST("api/plantrip/via")
    Call<TripResultResponse> replanTrip(@Body PlanTripRequest request);

    /**
     * Both searches use the same path. This one sends no types parameter and the next one adds it,
     * so a null types value makes the two requests identical.
     */
    @GET("api/trippoints/search")
    Call<GetTripPointsResponse> getTripPointsByKeywords(@Query("q") String text);

    @GET("api/trippoints/search")
    Call<GetTripPointsResponse> getTripPointsByKeywordsAndTypes(@Query("q") String text, @Query("types") String types);

    /**
     * The key string is placed in the path, and Retrofit percent-encodes any characters not
     * allowed in a path segment.
     */
    @GET("api/plantrip/{key}")
    Call<TripResultResponse> getCachedTripResult(@Path("key") String key, @Query("index") int index);

    /**
     * There are two forms of the stop disruption call. The api/v2 form adds a date and the
     * extended flag, and both carry the token in the query.
     */
    @GET("api/disruptions/stop")
    Call<DisruptionResponse> getDisruptions(@Query("token") String accessToken, @Query("stopId") int stopId);

    @GET("api/v2/disruptions/stop")
    Call<DisruptionResponse> getStopDisruptions(@Query("token") String accessToken, @Query("stopId") int stopId, @Query("date") String date,
                                                @Query("extended") boolean extended);

    @GET("api/lines/{lineId}")
    Call<GetLinesDetailsResponse> getLinesDetails(@Path("lineId") String lineId, @Query("ref") String lineRef, @Query("token") String accessToken);

    @GET("api/places/information")
    Call<PlaceInformationResponse> getPlaceInformations(@Query("ids") String ids);

    /**
     * Deletion is a POST with a request body rather than an HTTP DELETE.
     */
    @POST("api/watchdogs/delete")
    Call<DeleteWatchdogResponse> deleteWatchdog(@Body DeleteWatchdogRequest request);

    @GET("api/stops/{stopId}")
    Call<GetTripPointResponse> getStop(@Path("stopId") int stopId);

    @GET("api/stations/{stationId}/schedules")
    Call<GetStationSchedulesResponse> getNextDeparturesAndArrivals(@Path("stationId") int stationId, @Query("max") int maxItems,
                                                                   @Query("mode") String mode);

    @GET("api/directtrips/detail")
    Call<GetDirectTripDetailResponse> getDirectTripDetail(@Query("from") int fromStopId, @Query("to") int toStopId, @Query("date") String date,
                                                          @Query("vehicleJourneyId") int vehicleJourneyId);

    /**
     * Here the line and stop ids are query parameters, whereas the other stop and line calls put
     * the id in the path.
     */
    @GET("api/stops/hours")
    Call<GetStopHoursResponse> getStopHours(@Query("line") int lineId, @Query("stopId") int stopId, @Query("date") String date,
                                            @Query("mode") String mode);

    @GET("api/lines/{lineId}/attributes")
    Call<LineAttributesResponse> getLinesAttributes(@Path("lineId") String lineId, @Query("date") String date);

    /**
     * Line disruptions come in two forms. The v2 form takes the line, date and extended flag as
     * queries, and the by-language form below puts the line id in the path and takes only the
     * token.
     */
    @GET("api/v2/disruptions/line")
    Call<LineDisruptionsResponse> getLineDisruptions(@Query("token") String accessToken, @Query("lineId") String lineId, @Query("date") String date,
                                                     @Query("extended") boolean extended);

    @GET("api/disruptions/line/{lineId}")
    Call<LineDisruptionsResponse> getLineDisruptionsByLang(@Path("lineId") String lineId, @Query("token") String accessToken);

    @POST("api/watchdogs/scheduled/delete")
    Call<DeleteScheduledWatchdogResponse> deleteScheduledWatchdog(@Body DeleteScheduledWatchdogRequest request);

    @GET("api/settings")
    Call<GetApplicationSettingsResponse> getApplicationSettings();

    @GET("api/plans/{sectionId}")
    Call<GetPlanResponse> getFileSection(@Path("sectionId") int sectionId);

    @GET("api/lines/search")
    Call<GetLinesSearchResponse> searchLines(@Query("q") String text, @Query("extended") boolean extended);

    @GET("api/airports")
    Call<GetAirportsResponse> getAirports();

    @GET("api/stops/monitored")
    Call<GetMonitoredStopPointsResponse> getMonitoredStopPoints();

    /**
     * No stop or line parameter is sent. The v2 form adds the extended flag, and
     * getDisruptionsByLang below takes only the token.
     */
    @GET("api/v2/disruptions")
    Call<DisruptionResponse> getAllDisruptions(@Query("token") String accessToken, @Query("extended") boolean extended);

    @GET("api/disruptions")
    Call<DisruptionResponse> getDisruptionsByLang(@Query("token") String accessToken);

    /**
     * Absolute URL of a file (plans); the body is streamed, not read into memory.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadUrl(@Url String url);
}
