/*
 * Maps the app's HttpRequestMaker calls onto Retrofit endpoint interfaces. Each method picks an
 * endpoint and passes its arguments as values or as a request body. It runs the call synchronously
 * with execute() and wraps the raw Response in a RetrofitHttpCallback. Lists of ids become
 * pipe-separated strings through joinIds. POST bodies come from the injected
 * HttpBodyRequestFactory, and some carry the language fixed at construction. Most methods hand
 * their Call to the CancellableRequestController before executing it. The extendedResults flag
 * decides which disruption endpoint three methods use. Because execute() blocks the calling thread
 * until a reply arrives or an IOException is thrown, every method here blocks too.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.request.GetUserRequest;
import fr.ixsator.product.data.http.request.body.AddFavoriteRequest;
import fr.ixsator.product.data.http.request.body.DeleteFavoriteRequest;
import fr.ixsator.product.data.http.request.body.DeleteScheduledWatchdogRequest;
import fr.ixsator.product.data.http.request.body.DeleteWatchdogRequest;
import fr.ixsator.product.data.http.request.body.GetFavoritesRequest;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.request.body.PlanTripRequest;
import fr.ixsator.product.data.http.request.body.SubscribeToPushRequest;
import fr.ixsator.product.data.http.request.body.UpdatePasswordRequest;
import fr.ixsator.product.data.http.request.body.UpdateUserRequest;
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

import retrofit2.Call;
import retrofit2.Response;

public class RetrofitHttpRequestMaker implements HttpRequestMaker {

    /**
     * Builds the request bodies for push, user, password, favorite, trip planning and watchdog
     * requests; its result is posted to the endpoint unchanged.
     */
    private final HttpBodyRequestFactory bodyRequestFactory;
    /**
     * Endpoint set behind most requests: stops, lines, hours, trip planning, disruptions,
     * watchdogs, settings, plans and raw downloads.
     */
    private final RetroFitRestApi retroFitRestApi;
    /**
     * Only searchAlgoliaTripPoints uses this endpoint set.
     */
    private final AlgoliaRestApi algoliaRestApi;
    /**
     * Endpoint set for account work: user lookup and update, password change, push subscription
     * and every favorite request.
     */
    private final UserRetroFitRestApi userRetroFitRestApi;
    /**
     * Only getTrafficDisruptions uses this endpoint set.
     */
    private final TrafficDisruptionRestApi trafficDisruptionRestApi;
    private final RetrofitAirportStaticApi airportStaticApi;
    /**
     * Most methods pass their Call here before calling execute(); the comments on the methods that
     * skip this step say so.
     */
    private final CancellableRequestController cancellableRequestController;
    /**
     * Fixed at construction. Every request body built from it keeps using this language for the life of
     * the instance.
     */
    private final String language;
    /**
     * Chooses between two disruption endpoints in getStopDisruptions, getLineDisruptions and
     * getDisruptions. It is fixed for the life of the instance.
     */
    private final boolean extendedResults;

    /**
     * Stores each dependency as given, with no null checks, so a missing one fails with a
     * NullPointerException only in the first method that uses it.
     */
    public RetrofitHttpRequestMaker(HttpBodyRequestFactory bodyRequestFactory,
                                    RetroFitRestApi retroFitRestApi,
                                    AlgoliaRestApi algoliaRestApi,
                                    UserRetroFitRestApi userRetroFitRestApi,
                                    TrafficDisruptionRestApi trafficDisruptionRestApi,
                                    RetrofitAirportStaticApi airportStaticApi,
                                    CancellableRequestController cancellableRequestController,
                                    String language,
                                    boolean extendedResults) {
        this.bodyRequestFactory = bodyRequestFactory;
        this.retroFitRestApi = retroFitRestApi;
        this.algoliaRestApi = algoliaRestApi;
        this.userRetroFitRestApi = userRetroFitRestApi;
        this.trafficDisruptionRestApi = trafficDisruptionRestApi;
        this.airportStaticApi = airportStaticApi;
        this.cancellableRequestController = cancellableRequestController;
        this.language = language;
        this.extendedResults = extendedResults;
    }

    /**
     * Shared by addFavorite, addFavoriteWithCategory and addFavoriteAtLocation: it registers the
     * call with the controller before execute() blocks and returns the raw Response for the caller
     * to wrap. addFavoriteTrip posts to the same endpoint but skips this helper.
     */
    private Response<AddFavoriteResponse> executeAddFavorite(AddFavoriteRequest request) throws IOException {
        Call<AddFavoriteResponse> call = userRetroFitRestApi.addFavorite(request);
        cancellableRequestController.addCall(call);
        return call.execute();
    }

    /**
     * Flattens ids into one pipe-separated query value, e.g. [3, 7, 12] first builds "3|7|12|" and
     * then drops the trailing pipe to give "3|7|12". A null list throws NullPointerException in
     * the loop, and a null element is appended as the text "null".
     */
    private String joinIds(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            builder.append(id).append("|");
        }
        // An empty list yields "" because of this guard; without it, deleteCharAt(-1) on an empty
        // builder would throw StringIndexOutOfBoundsException.
        if (!ids.isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Not passed to the controller; the Response is wrapped whatever its status code, so only an
     * IOException from execute() escapes.
     */
    @Override
    public HttpCallback<StructuringLinesResponse> getStructuringLines() throws IOException {
        Call<StructuringLinesResponse> call = retroFitRestApi.getStructuringLines();
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Registered before execute() so the controller holds the call for the whole blocking request;
     * the coordinates are forwarded with no range check.
     */
    @Override
    public HttpCallback<GetAddressFromLatLngResponse> getAddressFromLatLng(double latitude, double longitude) throws IOException {
        Call<GetAddressFromLatLngResponse> call = retroFitRestApi.getAddressFromLatLng(latitude, longitude);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Each of the three id lists goes through joinIds, so [1, 4] is sent as "1|4" and an empty
     * list as "". The trailing literal 1 is passed unchanged as the last endpoint argument. The
     * bounds are forwarded with no check that min is below max.
     */
    @Override
    public HttpCallback<GetTripPointByBoundingBoxResponse> getTripPointsByBoundingBox(double minLatitude,
                                                                                      double minLongitude,
                                                                                      double maxLatitude,
                                                                                      double maxLongitude,
                                                                                      List<Integer> pointTypeIds,
                                                                                      List<Integer> categoryIds,
                                                                                      List<Integer> transportModeIds) throws IOException {
        Call<GetTripPointByBoundingBoxResponse> call = retroFitRestApi.getTripPointsByBoundingBox(
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude,
                joinIds(pointTypeIds),
                joinIds(categoryIds),
                joinIds(transportModeIds),
                1
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * categoryIds is flattened by joinIds and radius is forwarded unchecked; the call is
     * registered before it runs.
     */
    @Override
    public HttpCallback<GetAroundMeResponse> getAroundMe(double latitude, double longitude, int radius, List<Integer> categoryIds) throws IOException {
        Call<GetAroundMeResponse> call = retroFitRestApi.getAroundMe(latitude, longitude, radius, joinIds(categoryIds));
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The four id arguments arrive already as strings, unlike the list-based methods, so callers
     * format them beforehand; they reach the endpoint unchanged.
     */
    @Override
    public HttpCallback<GetRealTimeResponse> getRealTime(double latitude,
                                                         double longitude,
                                                         String stopIds,
                                                         String bikeStationIds,
                                                         String placeIds,
                                                         String parkingIds) throws IOException {
        Call<GetRealTimeResponse> call = retroFitRestApi.getRealTime(
                latitude,
                longitude,
                stopIds,
                bikeStationIds,
                placeIds,
                parkingIds
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Served by the endpoint method getNextStopHours with the trip point id; unlike most methods
     * here, the call is not passed to the controller.
     */
    @Override
    public HttpCallback<StopDetailResponse> getStopDetail(int tripPointId) throws IOException {
        Call<StopDetailResponse> call = retroFitRestApi.getNextStopHours(tripPointId);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Not passed to the controller; the line and direction ids are forwarded as given.
     */
    @Override
    public HttpCallback<GetLineHoursResponse> getCurrentVehicleJourney(int lineId, int directionId) throws IOException {
        Call<GetLineHoursResponse> call = retroFitRestApi.getCurrentVehicleJourney(lineId, directionId);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * date is forwarded in whatever string format the caller built; the call is not passed to the
     * controller.
     */
    @Override
    public HttpCallback<GetLinesShapesResponse> getLinesShapes(int lineId, int directionId, String date) throws IOException {
        Call<GetLinesShapesResponse> call = retroFitRestApi.getLinesShapes(lineId, directionId, date);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Maps onto the endpoint method getNextPassingTime; lineId is a string here although the hours
     * methods take an int, and the call is registered before it runs.
     */
    @Override
    public HttpCallback<GetNextDepartureResponse> getNextDeparture(int fromStopId,
                                                                   int toStopId,
                                                                   String lineId,
                                                                   int direction) throws IOException {
        Call<GetNextDepartureResponse> call = retroFitRestApi.getNextPassingTime(
                fromStopId,
                toStopId,
                lineId,
                direction
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Three methods return GetLineHoursResponse from different endpoints: this one selects by
     * journey index, getLineHoursByDay by date alone, and getLineHoursForVehicleJourney by a
     * vehicle journey id. None of the three is passed to the controller.
     */
    @Override
    public HttpCallback<GetLineHoursResponse> getLineHoursByJourneyIndex(int lineId,
                                                                   int direction,
                                                                   String date,
                                                                   int journeyIndex,
                                                                   String mode,
                                                                   int count) throws IOException {
        Call<GetLineHoursResponse> call = retroFitRestApi.getLineHours(
                lineId,
                direction,
                date,
                journeyIndex,
                mode,
                count
        );
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * accessToken is forwarded as an ordinary argument next to the stop ids and date; the call is
     * registered before it runs.
     */
    @Override
    public HttpCallback<GetDirectTripsResponse> getDirectTrips(int fromStopId,
                                                               int toStopId,
                                                               String date,
                                                               String accessToken) throws IOException {
        Call<GetDirectTripsResponse> call = retroFitRestApi.getDirectTrips(
                fromStopId,
                toStopId,
                date,
                accessToken
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Same arguments as getLineHoursByJourneyIndex minus the journey index, served by the endpoint
     * method getLineHoursByType.
     */
    @Override
    public HttpCallback<GetLineHoursResponse> getLineHoursByDay(int lineId,
                                                                 int direction,
                                                                 String date,
                                                                 String mode,
                                                                 int count) throws IOException {
        Call<GetLineHoursResponse> call = retroFitRestApi.getLineHoursByType(
                lineId,
                direction,
                date,
                mode,
                count
        );
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Selects hours for one vehicle journey id instead of an index and sends no count.
     */
    @Override
    public HttpCallback<GetLineHoursResponse> getLineHoursForVehicleJourney(int lineId,
                                                                      int direction,
                                                                      String date,
                                                                      String vehicleJourneyId,
                                                                      String mode) throws IOException {
        Call<GetLineHoursResponse> call = retroFitRestApi.getLineHoursForVehicleJourney(
                lineId,
                direction,
                date,
                vehicleJourneyId,
                mode
        );
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * stopIds is flattened with joinIds, e.g. [10, 20] becomes "10|20", and sent to
     * getStopHoursByStops together with count.
     */
    @Override
    public HttpCallback<GetStopHoursResponse> getNextStopHours(int lineId,
                                                           int direction,
                                                           List<Integer> stopIds,
                                                           int count) throws IOException {
        Call<GetStopHoursResponse> call = retroFitRestApi.getStopHoursByStops(
                lineId,
                direction,
                joinIds(stopIds),
                count
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Returns the same GetAroundMeResponse type as getAroundMe but is keyed by a poi id instead of
     * coordinates; restricted goes through as the endpoint's boolean argument.
     */
    @Override
    public HttpCallback<GetAroundMeResponse> getAroundPoi(int poiId,
                                                                 int radius,
                                                                 boolean restricted) throws IOException {
        Call<GetAroundMeResponse> call = retroFitRestApi.getAroundPoi(
                poiId,
                radius,
                restricted
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * tripPointType is a free string passed unchanged; the call is registered before it runs.
     */
    @Override
    public HttpCallback<GetTripPointByIdResponse> getTripPointById(int tripPointId, String tripPointType) throws IOException {
        Call<GetTripPointByIdResponse> call = retroFitRestApi.getTripPointById(tripPointId, tripPointType);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The factory builds the body from channel, token and user id without the instance language;
     * the call is not passed to the controller.
     */
    @Override
    public HttpCallback<SubscribeToPushResponse> subscribeToPush(int channelId, String fcmToken, String userId) throws IOException {
        SubscribeToPushRequest request = bodyRequestFactory.createSubscribeToPushRequest(channelId, fcmToken, userId);
        Call<SubscribeToPushResponse> call = userRetroFitRestApi.subscribeToPush(request);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Only updateUser, getFavorites and getFavoritesForUser feed the instance language into a
     * body, so every user update carries the language fixed at construction.
     */
    @Override
    public HttpCallback<UpdateUserResponse> updateUser(User user, String email) throws IOException {
        UpdateUserRequest request = bodyRequestFactory.createUpdateUserRequest(language, user, email);
        Call<UpdateUserResponse> call = userRetroFitRestApi.updateUser(request);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The body is built from the user and newPassword and posted to updatePassword; it shares
     * UpdateUserResponse with updateUser and is not registered.
     */
    @Override
    public HttpCallback<UpdateUserResponse> updateUserWithPassword(User user, String currentPassword, String newPassword) throws IOException {
        UpdatePasswordRequest request = bodyRequestFactory.createUpdatePasswordRequest(user, newPassword);
        Call<UpdateUserResponse> call = userRetroFitRestApi.updatePassword(request);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * dateType is turned into its code with getCode() before reaching the factory, so a null
     * dateType throws NullPointerException before any request is built.
     */
    @Override
    public HttpCallback<TripResultResponse> planTrip(TripPoint fromTripPoint,
                                                     TripPoint toTripPoint,
                                                     PlanTripOption options,
                                                     PlanTripDateType dateType,
                                                     PlanTripAlgorithmType algorithm,
                                                     String afterTravelDate) throws IOException {
        PlanTripRequest request = bodyRequestFactory.createPlanTripRequest(
                fromTripPoint,
                toTripPoint,
                options,
                dateType.getCode(),
                algorithm,
                afterTravelDate
        );
        Call<TripResultResponse> call = retroFitRestApi.planTrip(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Uses the longer factory overload that adds a stop point and viaWaitingTime and posts to
     * replanTrip instead of planTrip; both return TripResultResponse.
     */
    @Override
    public HttpCallback<TripResultResponse> planTripWithStop(TripPoint fromTripPoint,
                                                             TripPoint toTripPoint,
                                                             TripPoint stopTripPoint,
                                                             PlanTripOption planTripOption,
                                                             PlanTripDateType planTripDateType,
                                                             PlanTripAlgorithmType planTripAlgorithm,
                                                             String date,
                                                             int viaWaitingTime) throws IOException {
        PlanTripRequest request = bodyRequestFactory.createPlanTripRequest(
                fromTripPoint,
                toTripPoint,
                stopTripPoint,
                planTripOption,
                planTripDateType.getCode(),
                planTripAlgorithm,
                date,
                viaWaitingTime
        );
        Call<TripResultResponse> call = retroFitRestApi.replanTrip(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * keywords are forwarded exactly as typed; the call is registered before it runs.
     */
    @Override
    public HttpCallback<GetTripPointsResponse> getTripPoints(String keywords) throws IOException {
        Call<GetTripPointsResponse> call = retroFitRestApi.getTripPointsByKeywords(keywords);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Fetches an already computed result by cacheKey and tripIndex instead of planning again; the
     * call is registered before it runs.
     */
    @Override
    public HttpCallback<TripResultResponse> getTripResult(String cacheKey, int tripIndex) throws IOException {
        Call<TripResultResponse> call = retroFitRestApi.getCachedTripResult(cacheKey, tripIndex);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * With extendedResults set, the date and a true flag go to getStopDisruptions. Otherwise
     * getDisruptions receives only the token and the stop id, and date is ignored. Either call is
     * then registered and executed the same way.
     */
    @Override
    public HttpCallback<DisruptionResponse> getStopDisruptions(String accessToken, int stopId, String date) throws IOException {
        Call<DisruptionResponse> call;
        if (extendedResults) {
            call = retroFitRestApi.getStopDisruptions(accessToken, stopId, date, true);
        } else {
            call = retroFitRestApi.getDisruptions(accessToken, stopId);
        }
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * This and the next two variants differ only in the factory overload: a bare line point, one
     * with category and transport mode, or one with name and coordinates. All three end in
     * executeAddFavorite.
     */
    @Override
    public HttpCallback<AddFavoriteResponse> addFavorite(String userId, FavoriteType favoriteType, int linePointId) throws IOException {
        AddFavoriteRequest request = bodyRequestFactory.createAddFavoriteRequest(userId, favoriteType, linePointId);
        return new RetrofitHttpCallback<>(executeAddFavorite(request));
    }

    @Override
    public HttpCallback<AddFavoriteResponse> addFavoriteWithCategory(String userId,
                                                                     FavoriteType favoriteType,
                                                                     int linePointId,
                                                                     int categoryId,
                                                                     int transportMode) throws IOException {
        AddFavoriteRequest request = bodyRequestFactory.createAddFavoriteRequest(userId, favoriteType, linePointId, categoryId, transportMode);
        return new RetrofitHttpCallback<>(executeAddFavorite(request));
    }

    @Override
    public HttpCallback<AddFavoriteResponse> addFavoriteAtLocation(String userId,
                                                                   FavoriteType favoriteType,
                                                                   int linePointId,
                                                                   String name,
                                                                   double latitude,
                                                                   double longitude) throws IOException {
        AddFavoriteRequest request = bodyRequestFactory.createAddFavoriteRequest(
                userId,
                favoriteType,
                linePointId,
                name,
                latitude,
                longitude
        );
        return new RetrofitHttpCallback<>(executeAddFavorite(request));
    }

    /**
     * Coordinates are boxed Double here, so the type admits null, which the primitive variant does
     * not. The body also carries a SpecificFavoriteType. It goes to addSpecificFavorite instead of
     * addFavorite, so the call is built inline instead of through executeAddFavorite.
     */
    @Override
    public HttpCallback<AddFavoriteResponse> addSpecificFavoriteAtLocation(String userId,
                                                                           FavoriteType favoriteType,
                                                                           int linePointId,
                                                                           String name,
                                                                           Double latitude,
                                                                           Double longitude,
                                                                           SpecificFavoriteType specificFavoriteType) throws IOException {
        AddFavoriteRequest request = bodyRequestFactory.createAddFavoriteRequest(
                userId,
                favoriteType,
                linePointId,
                name,
                latitude,
                longitude,
                specificFavoriteType
        );
        Call<AddFavoriteResponse> call = userRetroFitRestApi.addSpecificFavorite(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Posts to the same endpoint as executeAddFavorite, but the call is executed inline and never
     * passed to the controller.
     */
    @Override
    public HttpCallback<AddFavoriteResponse> addFavoriteTrip(String userId,
                                                             FavoriteType favoriteType,
                                                             Trip trip) throws IOException {
        AddFavoriteRequest request = bodyRequestFactory.createAddFavoriteRequest(userId, favoriteType, trip);
        return new RetrofitHttpCallback<>(userRetroFitRestApi.addFavorite(request).execute());
    }

    /**
     * types is one pre-formatted string, not a list, so no joinIds step applies here.
     */
    @Override
    public HttpCallback<GetTripPointsResponse> getTripPointsByTypes(String keywords, String types) throws IOException {
        Call<GetTripPointsResponse> call = retroFitRestApi.getTripPointsByKeywordsAndTypes(keywords, types);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * lineId and lineRef are both forwarded as strings together with the token; the call is
     * registered before it runs.
     */
    @Override
    public HttpCallback<GetLinesDetailsResponse> getLinesDetails(String lineId, String lineRef, String accessToken) throws IOException {
        Call<GetLinesDetailsResponse> call = retroFitRestApi.getLinesDetails(lineId, lineRef, accessToken);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * tripPointIds is flattened by joinIds, e.g. [5] becomes "5"; the call is not passed to the
     * controller.
     */
    @Override
    public HttpCallback<PlaceInformationResponse> getPlaceInformation(List<Integer> tripPointIds) throws IOException {
        Call<PlaceInformationResponse> call = retroFitRestApi.getPlaceInformations(joinIds(tripPointIds));
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The UUID is sent in its standard 36-character hyphenated toString form; a null id throws
     * NullPointerException before any body is built.
     */
    @Override
    public HttpCallback<DeleteWatchdogResponse> deleteWatchdog(UUID watchdogId) throws IOException {
        DeleteWatchdogRequest request = bodyRequestFactory.createDeleteWatchdogRequest(watchdogId.toString());
        Call<DeleteWatchdogResponse> call = retroFitRestApi.deleteWatchdog(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Takes no arguments; the call is registered and then executed.
     */
    @Override
    public HttpCallback<PasswordPoliciesResponse> getPasswordPolicies() throws IOException {
        Call<PasswordPoliciesResponse> call = userRetroFitRestApi.getPasswordPolicies();
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Served by the endpoint method getStop; not passed to the controller.
     */
    @Override
    public HttpCallback<GetTripPointResponse> getTripPoint(int tripPointId) throws IOException {
        Call<GetTripPointResponse> call = retroFitRestApi.getStop(tripPointId);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Maps onto getNextDeparturesAndArrivals; maxItems is forwarded with no bound check.
     */
    @Override
    public HttpCallback<GetStationSchedulesResponse> getStationSchedules(int stationId, int maxItems, String mode) throws IOException {
        Call<GetStationSchedulesResponse> call = retroFitRestApi.getNextDeparturesAndArrivals(stationId, maxItems, mode);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * vehicleJourneyId is an int here but a String in getLineHoursForVehicleJourney; each matches
     * its own endpoint signature.
     */
    @Override
    public HttpCallback<GetDirectTripDetailResponse> getDirectTripDetail(int fromStopId,
                                                                         int toStopId,
                                                                         String date,
                                                                         int vehicleJourneyId) throws IOException {
        Call<GetDirectTripDetailResponse> call = retroFitRestApi.getDirectTripDetail(fromStopId, toStopId, date, vehicleJourneyId);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Unlike getNextStopHours, this takes a single stop id and a date and calls getStopHours; the
     * call is registered before it runs.
     */
    @Override
    public HttpCallback<GetStopHoursResponse> getStopLineHours(int lineId,
                                                                      int stopId,
                                                                      String date,
                                                                      String mode) throws IOException {
        Call<GetStopHoursResponse> call = retroFitRestApi.getStopHours(
                lineId,
                stopId,
                date,
                mode
        );
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The only use of algoliaRestApi; query is forwarded unchanged.
     */
    @Override
    public HttpCallback<AlgoliaTripPointResponse> searchAlgoliaTripPoints(String query) throws IOException {
        Call<AlgoliaTripPointResponse> call = algoliaRestApi.search(query);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Built from the same userId, type and line point as addFavorite, but executed inline without
     * passing through the controller.
     */
    @Override
    public HttpCallback<DeleteFavoriteResponse> deleteFavorite(String userId, FavoriteType favoriteType, int linePointId) throws IOException {
        DeleteFavoriteRequest request = bodyRequestFactory.createDeleteFavoriteRequest(userId, favoriteType, linePointId);
        return new RetrofitHttpCallback<>(userRetroFitRestApi.deleteFavorite(request).execute());
    }

    /**
     * Maps onto the endpoint method getLinesAttributes; the call is registered before it runs.
     */
    @Override
    public HttpCallback<LineAttributesResponse> getLineAttributes(String lineId, String date) throws IOException {
        Call<LineAttributesResponse> call = retroFitRestApi.getLinesAttributes(lineId, date);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The argument order differs between the two endpoints: the extended one takes the token
     * first, plus the date and a true flag, while the other takes the line id then the token and
     * ignores date.
     */
    @Override
    public HttpCallback<LineDisruptionsResponse> getLineDisruptions(String lineId, String accessToken, String date) throws IOException {
        Call<LineDisruptionsResponse> call;
        if (extendedResults) {
            call = retroFitRestApi.getLineDisruptions(accessToken, lineId, date, true);
        } else {
            call = retroFitRestApi.getLineDisruptionsByLang(lineId, accessToken);
        }
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Mirrors deleteWatchdog with the scheduled-watchdog factory method and endpoint; a null id
     * fails the same way.
     */
    @Override
    public HttpCallback<DeleteScheduledWatchdogResponse> deleteScheduledWatchdog(UUID watchdogId) throws IOException {
        DeleteScheduledWatchdogRequest request = bodyRequestFactory.createDeleteScheduledWatchdogRequest(watchdogId.toString());
        Call<DeleteScheduledWatchdogResponse> call = retroFitRestApi.deleteScheduledWatchdog(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * No arguments and not passed to the controller.
     */
    @Override
    public HttpCallback<GetApplicationSettingsResponse> getApplicationSettings() throws IOException {
        Call<GetApplicationSettingsResponse> call = retroFitRestApi.getApplicationSettings();
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * sectionId goes to the endpoint method getFileSection; the call is not passed to the
     * controller.
     */
    @Override
    public HttpCallback<GetPlanResponse> getPlan(int sectionId) throws IOException {
        Call<GetPlanResponse> call = retroFitRestApi.getFileSection(sectionId);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The literal true is sent as the second searchLines argument on every call.
     */
    @Override
    public HttpCallback<GetLinesSearchResponse> getLinesSearch(String searchQuery) throws IOException {
        Call<GetLinesSearchResponse> call = retroFitRestApi.searchLines(searchQuery, true);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Fetched through retroFitRestApi, not through airportStaticApi, and registered before it
     * runs.
     */
    @Override
    public HttpCallback<GetAirportsResponse> getAirports() throws IOException {
        Call<GetAirportsResponse> call = retroFitRestApi.getAirports();
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * getFavorites and getFavoritesForUser build the same body, with the instance language, but
     * post it to different endpoints.
     */
    @Override
    public HttpCallback<GetFavoritesResponse> getFavorites(String userId) throws IOException {
        GetFavoritesRequest request = bodyRequestFactory.createGetFavoritesRequest(language, userId);
        Call<GetFavoritesResponse> call = userRetroFitRestApi.getFavorites(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    @Override
    public HttpCallback<GetMonitoredStopPointsResponse> getMonitoredStopPoints() throws IOException {
        Call<GetMonitoredStopPointsResponse> call = retroFitRestApi.getMonitoredStopPoints();
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Third use of the extendedResults switch: getAllDisruptions with a true flag when it is set,
     * otherwise getDisruptionsByLang with the token alone.
     */
    @Override
    public HttpCallback<DisruptionResponse> getDisruptions(String accessToken) throws IOException {
        Call<DisruptionResponse> call;
        if (extendedResults) {
            call = retroFitRestApi.getAllDisruptions(accessToken, true);
        } else {
            call = retroFitRestApi.getDisruptionsByLang(accessToken);
        }
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The only use of trafficDisruptionRestApi; the reply is a list and the call is not passed to
     * the controller.
     */
    @Override
    public HttpCallback<List<TrafficDisruptionResponse>> getTrafficDisruptions() throws IOException {
        Call<List<TrafficDisruptionResponse>> call = trafficDisruptionRestApi.getTrafficEvents();
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * The body is built from the login alone; the call is registered before it runs.
     */
    @Override
    public HttpCallback<UserResponse> getUser(String login) throws IOException {
        GetUserRequest request = bodyRequestFactory.createGetUserRequest(login);
        Call<UserResponse> call = userRetroFitRestApi.getUser(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    @Override
    public HttpCallback<GetFavoritesResponse> getFavoritesForUser(String userId) throws IOException {
        GetFavoritesRequest request = bodyRequestFactory.createGetFavoritesRequest(language, userId);
        Call<GetFavoritesResponse> call = userRetroFitRestApi.getFavoritesForUser(request);
        cancellableRequestController.addCall(call);
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * resourcePath goes to downloadUrl, and the body comes back as an unparsed ResponseBody for
     * the caller to read; the call is not passed to the controller.
     */
    @Override
    public HttpCallback<ResponseBody> getRawResponse(String resourcePath) throws IOException {
        Call<ResponseBody> call = retroFitRestApi.downloadUrl(resourcePath);
        return new RetrofitHttpCallback<>(call.execute());
    }

}
