/*
 * Declares the web-service calls, each returning an HttpCallback typed by its response class and
 * possibly throwing IOException. Callers read the payload with getData(); the trip point providers
 * turn a null payload into UNKNOWN_ERROR and an IOException into NETWORK_ISSUE. Ids travel as
 * ints, strings or lists depending on the call, and dates as strings, so each signature must be
 * checked on its own.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.AddFavoriteResponse;
import fr.ixsator.product.data.http.response.DeleteFavoriteResponse;
import fr.ixsator.product.data.http.response.DeleteScheduledWatchdogResponse;
import fr.ixsator.product.data.http.response.DeleteWatchdogResponse;
import fr.ixsator.product.data.http.response.DisruptionResponse;
import fr.ixsator.product.data.http.response.GetAddressFromLatLngResponse;
import fr.ixsator.product.data.http.response.GetAirportsResponse;
import fr.ixsator.product.data.http.response.GetAroundMeResponse;
import fr.ixsator.product.data.http.response.GetDirectTripDetailResponse;
import fr.ixsator.product.data.http.response.GetDirectTripsResponse;
import fr.ixsator.product.data.http.response.GetFavoritesResponse;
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
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.LineAttributesResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsResponse;
import fr.ixsator.product.data.http.response.PasswordPoliciesResponse;
import fr.ixsator.product.data.http.response.PlaceInformationResponse;
import fr.ixsator.product.data.http.response.StopDetailResponse;
import fr.ixsator.product.data.http.response.StructuringLinesResponse;
import fr.ixsator.product.data.http.response.SubscribeToPushResponse;
import fr.ixsator.product.data.http.response.TrafficDisruptionResponse;
import fr.ixsator.product.data.http.response.TripResultResponse;
import fr.ixsator.product.data.http.response.UpdateUserResponse;
import fr.ixsator.product.data.http.response.UserResponse;
import fr.ixsator.product.data.http.response.algolia.AlgoliaTripPointResponse;
import fr.ixsator.product.data.http.response.plans.GetPlanResponse;
import fr.ixsator.product.data.http.response.settings.GetApplicationSettingsResponse;
import fr.ixsator.product.domain.model.PlanTripOption;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * Interface used to call the web services.
 *
 */
public interface HttpRequestMaker {

    /**
     * Takes no arguments, like getPasswordPolicies, getApplicationSettings, getAirports,
     * getMonitoredStopPoints and getTrafficDisruptions.
     */
    HttpCallback<StructuringLinesResponse> getStructuringLines() throws IOException;

    /**
     * Coordinates are passed as doubles, latitude before longitude.
     */
    HttpCallback<GetAddressFromLatLngResponse> getAddressFromLatLng(double latitude, double longitude) throws IOException;

    /**
     * The south-west corner comes first, then the north-east one. Swapping them inverts the box.
     */
    HttpCallback<GetTripPointByBoundingBoxResponse> getTripPointsByBoundingBox(
            double swLatitude, double swLongitude,
            double neLatitude, double neLongitude,
            List<Integer> pointTypeIds, List<Integer> categoryIds,
            List<Integer> transportModeIds) throws IOException;

    /**
     * Adds an int radius and a category id list to the position; getAroundPoi returns the same
     * response type.
     */
    HttpCallback<GetAroundMeResponse> getAroundMe(double latitude, double longitude, int radius, List<Integer> categoryIds) throws IOException;

    /**
     * Latitude comes before longitude here, as in getAddressFromLatLng and getAroundMe.
     */
    HttpCallback<GetRealTimeResponse> getRealTime(double latitude, double longitude, String stopIds, String bikeStationIds, String placeIds, String parkingIds) throws IOException;

    /**
     * The stop id is an int here, as in getStopLineHours and getStopDisruptions; getRealTime
     * instead takes stop ids as one string.
     */
    HttpCallback<StopDetailResponse> getStopDetail(int stopId) throws IOException;

    /**
     * Returns the same GetLineHoursResponse as the other line hour calls, but takes no date.
     */
    HttpCallback<GetLineHoursResponse> getCurrentVehicleJourney(int lineId, int directionId) throws IOException;

    /**
     * The direction is an int and the date a string, passed through as given.
     */
    HttpCallback<GetLinesShapesResponse> getLinesShapes(int lineId, int direction, String date) throws IOException;

    /**
     * The line id is a String here, while most line calls take it as an int.
     */
    HttpCallback<GetNextDepartureResponse> getNextDeparture(int fromStopId, int toStopId, String lineId, int direction) throws IOException;

    /**
     * Adds a journey index and a count to the line, direction, date and mode that
     * getLineHoursByDay takes.
     */
    HttpCallback<GetLineHoursResponse> getLineHoursByJourneyIndex(int lineId, int direction, String date, int journeyIndex, String mode, int count) throws IOException;

    /**
     * The access token comes last here, but first in getStopDisruptions.
     */
    HttpCallback<GetDirectTripsResponse> getDirectTrips(int fromStopId, int toStopId, String date, String accessToken) throws IOException;

    HttpCallback<GetLineHoursResponse> getLineHoursByDay(int lineId, int direction, String date, String mode, int count) throws IOException;

    /**
     * The vehicle journey id is a String here, but an int in getDirectTripDetail.
     */
    HttpCallback<GetLineHoursResponse> getLineHoursForVehicleJourney(int lineId, int direction, String date, String vehicleJourneyId, String mode) throws IOException;

    /**
     * Stop ids go as a list of Integer, unlike getRealTime's single string of stop ids.
     */
    HttpCallback<GetStopHoursResponse> getNextStopHours(int lineId, int direction, List<Integer> stopIds, int count) throws IOException;

    /**
     * Unlike getAroundMe, no position is passed here, only a POI id, a radius and a restricted
     * flag.
     */
    HttpCallback<GetAroundMeResponse> getAroundPoi(int poiId, int radius, boolean restricted) throws IOException;

    /**
     * tripPointType is passed through as given.
     */
    HttpCallback<GetTripPointByIdResponse> getTripPointById(int tripPointId, String tripPointType) throws IOException;

    /**
     * Sends the channel id, the FCM token and the user id in one call.
     */
    HttpCallback<SubscribeToPushResponse> subscribeToPush(int channelId, String fcmToken, String userId) throws IOException;

    HttpCallback<UpdateUserResponse> updateUser(User user, String email) throws IOException;

    /**
     * Takes the current and the new password in that order; swapping them would send the wrong one
     * as current.
     */
    HttpCallback<UpdateUserResponse> updateUserWithPassword(User user, String currentPassword, String newPassword) throws IOException;

    HttpCallback<TripResultResponse> planTrip(TripPoint departure, TripPoint arrival, PlanTripOption planTripOption, PlanTripDateType planTripDateType, PlanTripAlgorithmType planTripAlgorithmType, String date) throws IOException;

    /**
     * Same as planTrip with the via point inserted after arrival and the via waiting time added
     * last as an int.
     */
    HttpCallback<TripResultResponse> planTripWithStop(TripPoint departure, TripPoint arrival, TripPoint viaTripPoint, PlanTripOption planTripOption, PlanTripDateType planTripDateType, PlanTripAlgorithmType planTripAlgorithmType, String date, int viaWaitingTime) throws IOException;

    /**
     * Used for free-text search when no point type filter is given; getTripPointsByTypes adds one.
     */
    HttpCallback<GetTripPointsResponse> getTripPoints(String text) throws IOException;

    /**
     * Returns the same TripResultResponse as planTrip, selected by a cache key and a trip index.
     */
    HttpCallback<TripResultResponse> getTripResult(String cacheKey, int tripIndex) throws IOException;

    /**
     * Shares DisruptionResponse with getDisruptions, which takes the access token alone.
     */
    HttpCallback<DisruptionResponse> getStopDisruptions(String accessToken, int stopId, String date) throws IOException;

    HttpCallback<AddFavoriteResponse> addFavorite(String userId, FavoriteType type, int id) throws IOException;

    /**
     * The two extra ints are a category id and a transport mode, not the coordinates of addFavoriteAtLocation.
     */
    HttpCallback<AddFavoriteResponse> addFavoriteWithCategory(String userId, FavoriteType type, int id, int categoryId, int transportMode) throws IOException;

    /**
     * Coordinates are primitive doubles here, so neither can be null.
     */
    HttpCallback<AddFavoriteResponse> addFavoriteAtLocation(String userId, FavoriteType type, int id, String name, double latitude, double longitude) throws IOException;
    /**
     * Coordinates are boxed Double here, so a null can be passed, and a SpecificFavoriteType is
     * added.
     */
    HttpCallback<AddFavoriteResponse> addSpecificFavoriteAtLocation(String userId, FavoriteType type, int id, String name, Double latitude, Double longitude, SpecificFavoriteType specificType) throws IOException;
    /**
     * Takes a whole Trip in place of an id.
     */
    HttpCallback<AddFavoriteResponse> addFavoriteTrip(String userId, FavoriteType type, Trip trip) throws IOException;

    /**
     * pointTypeIds is one "|"-joined string of ranks, as SearchWebTripPointProviderImpl builds it:
     * ranks 2 and 5 give "2|5".
     */
    HttpCallback<GetTripPointsResponse> getTripPointsByTypes(String text, String pointTypeIds) throws IOException;

    /**
     * The line id, line reference and access token are each sent as one string, not as lists.
     */
    HttpCallback<GetLinesDetailsResponse> getLinesDetails(String lineId, String lineRef, String accessToken) throws IOException;

    HttpCallback<PlaceInformationResponse> getPlaceInformation(List<Integer> tripPointIds) throws IOException;

    /**
     * Watchdogs are identified by UUID, as in deleteScheduledWatchdog, which has its own response
     * type.
     */
    HttpCallback<DeleteWatchdogResponse> deleteWatchdog(UUID watchdogId) throws IOException;

    HttpCallback<PasswordPoliciesResponse> getPasswordPolicies() throws IOException;

    /**
     * Takes only an int id, unlike getTripPointById, which also takes a type string.
     */
    HttpCallback<GetTripPointResponse> getTripPoint(int id) throws IOException;

    HttpCallback<GetStationSchedulesResponse> getStationSchedules(int stationId, int maxItems, String mode) throws IOException;

    /**
     * Takes the same stop pair and date as getDirectTrips, plus an int vehicle journey id, but no
     * access token.
     */
    HttpCallback<GetDirectTripDetailResponse> getDirectTripDetail(int fromStopId, int toStopId, String date, int vehicleJourneyId) throws IOException;

    /**
     * Combines an int line id and an int stop id with a date and a mode string.
     */
    HttpCallback<GetStopHoursResponse> getStopLineHours(int lineId, int stopId, String date, String mode) throws IOException;

    /**
     * Takes only the search term; AlgoliaSearchWebTripPointProvider passes the point types to the
     * translator afterwards.
     */
    HttpCallback<AlgoliaTripPointResponse> searchAlgoliaTripPoints(String searchTerm) throws IOException;

    /**
     * Identified by the user id, like addFavorite.
     */
    HttpCallback<DeleteFavoriteResponse> deleteFavorite(String userId, FavoriteType type, int favoriteId) throws IOException;

    /**
     * The line id is a String here, as in getLineDisruptions.
     */
    HttpCallback<LineAttributesResponse> getLineAttributes(String lineId, String date) throws IOException;

    /**
     * The access token sits between the line id and the date, unlike getStopDisruptions where it
     * comes first.
     */
    HttpCallback<LineDisruptionsResponse> getLineDisruptions(String lineId, String accessToken, String date) throws IOException;

    HttpCallback<DeleteScheduledWatchdogResponse> deleteScheduledWatchdog(UUID watchdogId) throws IOException;

    /**
     * ApplicationSettingsProvider calls this and reads its payload with getData().
     */
    HttpCallback<GetApplicationSettingsResponse> getApplicationSettings() throws IOException;

    HttpCallback<GetPlanResponse> getPlan(int sectionId) throws IOException;

    HttpCallback<GetLinesSearchResponse> getLinesSearch(String keywordsSearch) throws IOException;

    HttpCallback<GetAirportsResponse> getAirports() throws IOException;

    /**
     * Same parameter and response type as getFavoritesForUser.
     */
    HttpCallback<GetFavoritesResponse> getFavorites(String userId) throws IOException;

    HttpCallback<GetMonitoredStopPointsResponse> getMonitoredStopPoints() throws IOException;

    HttpCallback<DisruptionResponse> getDisruptions(String accessToken) throws IOException;

    /**
     * The payload is a bare List of TrafficDisruptionResponse rather than a wrapper response.
     */
    HttpCallback<List<TrafficDisruptionResponse>> getTrafficDisruptions() throws IOException;

    /**
     * Looks the user up by login, not by the user id the favorite calls take.
     */
    HttpCallback<UserResponse> getUser(String login) throws IOException;

    HttpCallback<GetFavoritesResponse> getFavoritesForUser(String userId) throws IOException;

    /**
     * Returns the raw OkHttp ResponseBody for any URL; an OkHttp body must be closed once read to
     * free the connection.
     */
    HttpCallback<ResponseBody> getRawResponse(String url) throws IOException;
}
