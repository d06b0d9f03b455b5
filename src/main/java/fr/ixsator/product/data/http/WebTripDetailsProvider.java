/*
 * Turns trip requests into blocking HTTP calls through HttpRequestMaker and wraps each result in a
 * domain reply that carries a StatusCodeType. Each request method follows one pattern. It starts
 * from a NETWORK_ISSUE reply and reads the body with getData(). It returns UNKNOWN_ERROR when the
 * body is missing, and otherwise the server status plus content built by a translator. An
 * IOException keeps the NETWORK_ISSUE default, except where the CancellableRequestController
 * recognises a cancellation and the reply becomes CANCELLED. Trip planning reads the saved
 * plan-trip preferences into a fresh PlanTripOption on every call, so a changed preference applies
 * to the next request without rebuilding this object.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.GetDirectTripDetailResponse;
import fr.ixsator.product.data.http.response.GetDirectTripsResponse;
import fr.ixsator.product.data.http.response.GetNextDepartureResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.TripResultDataResponse;
import fr.ixsator.product.data.http.response.TripResultResponse;
import fr.ixsator.product.data.http.response.TripResultTripResponse;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreferenceType;
import fr.ixsator.product.data.translator.NextPassingTimeTranslator;
import fr.ixsator.product.data.translator.TripResultTranslator;
import fr.ixsator.product.data.translator.TripTranslator;
import fr.ixsator.product.domain.config.AppDefaultConfiguration;
import fr.ixsator.product.domain.infrastructure.builder.PlanTripOptionBuilder;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.model.PlanTripOption;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.repository.response.GetDirectTripDetailReply;
import fr.ixsator.product.domain.repository.response.GetDirectTripsReply;
import fr.ixsator.product.domain.repository.response.GetNextDepartureReply;
import fr.ixsator.product.domain.repository.response.TripDetailsFromCacheReply;
import fr.ixsator.product.domain.repository.response.TripResultReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.BikeSpeedType;
import fr.ixsator.product.domain.type.StopToPlaceCarType;
import fr.ixsator.product.domain.type.TravelModeOptionType;
import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.domain.type.WalkingSpeedType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebTripDetailsProvider implements TripDetailsProvider {

    private static final String logTag = WebTripDetailsProvider.class.getSimpleName();

    private final HttpRequestMaker requestMaker;
    private final PlanTripPreference planTripPreference;
    private final TripResultTranslator tripResultTranslator;
    private final TripTranslator tripTranslator;
    private final CancellableRequestController requestController;
    private final AppDefaultConfiguration defaultConfiguration;
    private final NextPassingTimeTranslator nextPassingTimeTranslator;

    public WebTripDetailsProvider(HttpRequestMaker requestMaker, PlanTripPreference planTripPreference,
                                  TripResultTranslator tripResultTranslator, TripTranslator tripTranslator,
                                  CancellableRequestController requestController, AppDefaultConfiguration defaultConfiguration,
                                  NextPassingTimeTranslator nextPassingTimeTranslator) {
        this.requestMaker = requestMaker;
        this.planTripPreference = planTripPreference;
        this.tripResultTranslator = tripResultTranslator;
        this.tripTranslator = tripTranslator;
        this.requestController = requestController;
        this.defaultConfiguration = defaultConfiguration;
        this.nextPassingTimeTranslator = nextPassingTimeTranslator;
    }

    /**
     * Reads each plan-trip preference at call time and copies it into a new PlanTripOptionBuilder,
     * so the option reflects the preferences as they stand when getTripResult runs; nothing is
     * kept between calls.
     */
    private PlanTripOption buildPlanTripOption() {
        PlanTripOptionBuilder builder = new PlanTripOptionBuilder();
        // The stored preference is a HashSet; copying it into a new ArrayList gives the builder
        // its own list rather than the preference's set, with no defined element order.
        builder.setLineIds(new ArrayList<>(planTripPreference.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER, HashSet.class)));
        builder.setAllowWalk(planTripPreference.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL, Boolean.class));
        builder.setAllowBike((planTripPreference.getPreference(PlanTripPreferenceType.TRANSPORT_MODE_ALL, Boolean.class)));
        builder.setWalkSpeed(planTripPreference.getPreference(PlanTripPreferenceType.BIKE_MAX_DISTANCE, Integer.class) / 1000);
        builder.setBikeSpeed(planTripPreference.getPreference(PlanTripPreferenceType.CAR_MAX_DISTANCE, Integer.class) / 1000);
        // The start stop type comes from a stored integer code, while the end stop type on the
        // next line comes from a stored boolean flag.
        builder.setStartStopType(StopToPlaceCarType.fromCode(planTripPreference.getPreference(PlanTripPreferenceType.CAR_PARK_MODE, Integer.class)));
        builder.setEndStopType(StopToPlaceCarType.fromFlag(planTripPreference.getPreference(PlanTripPreferenceType.BIKE_PARK_MODE, Boolean.class)));
        builder.setCarSpeed(planTripPreference.getPreference(PlanTripPreferenceType.WALKING_MAX_DISTANCE, Integer.class));
        builder.setAllowTaxi(planTripPreference.getPreference(PlanTripPreferenceType.PREFER_BIKE_ON_NETWORK, Boolean.class));
        builder.setAllowCar(planTripPreference.getPreference(PlanTripPreferenceType.TAKE_BIKE_ON_TRANSIT, Boolean.class));
        // The stored TRAVEL_MODE integer is mapped to a TravelModeOptionType, and only its result
        // modes reach the builder.
        builder.setTravelModes(TravelModeOptionType.fromCode(planTripPreference.getPreference(PlanTripPreferenceType.TRAVEL_MODE, Integer.class)).getResultModes());
        builder.setMaxDuration(defaultConfiguration.getInt(WalkingSpeedType.fromCode(planTripPreference.getPreference(PlanTripPreferenceType.WALKING_SPEED, Integer.class)).getSpeedConfigKey().getKey()));
        builder.setMaxTransfers(defaultConfiguration.getInt(BikeSpeedType.fromSpeedValue(planTripPreference.getPreference(PlanTripPreferenceType.BIKE_SPEED, Integer.class)).getConfigKey().getKey()));
        builder.setTransportModes(planTripPreference.getPreference(PlanTripPreferenceType.TRANSPORT_MODE, HashSet.class));
        builder.setLanguage(planTripPreference.getPreference(PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, Boolean.class) ? "1" : "0");

        return builder.build();
    }

    @Override
    public GetDirectTripDetailReply getDirectTripDetail(Trip trip, int fromId, int toId, String departureDateTime, int vehicleJourneyId) {
        // NETWORK_ISSUE is what the caller gets only when getData() throws an IOException; every
        // other path replaces this reply.
        GetDirectTripDetailReply response = new GetDirectTripDetailReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetDirectTripDetailResponse> requestCall = requestMaker.getDirectTripDetail(fromId, toId, departureDateTime, vehicleJourneyId);
            GetDirectTripDetailResponse apiResponse = requestCall.getData();

            // Both the body and its data must be present, otherwise the reply is UNKNOWN_ERROR
            // even if the server sent a status code. The given trip and the response details go to
            // the translator along with the data.
            if (apiResponse != null && apiResponse.data != null) {
                response = new GetDirectTripDetailReply(StatusCodeType.fromHttpCode(apiResponse.statusCode), tripResultTranslator.buildDirectTripDetails(trip, apiResponse.data, apiResponse.details));
            } else {
                response = new GetDirectTripDetailReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public GetDirectTripsReply getDirectTrips(int fromId, int toId, String date, String accessToken) {
        GetDirectTripsReply response = new GetDirectTripsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetDirectTripsResponse> requestCall = requestMaker.getDirectTrips(fromId, toId, date, accessToken);
            GetDirectTripsResponse apiResponse = requestCall.getData();

            // Unlike getDirectTripDetail, a body without data still returns the server's status,
            // so a server error code reaches the caller instead of UNKNOWN_ERROR.
            if (apiResponse != null) {
                response = apiResponse.data != null ? new GetDirectTripsReply(StatusCodeType.fromHttpCode(apiResponse.statusCode), tripTranslator.toDirectTrips(apiResponse.data)) :
                        new GetDirectTripsReply(StatusCodeType.fromHttpCode(apiResponse.statusCode));
            } else {
                response = new GetDirectTripsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            // A cancelled call is reported as CANCELLED instead of NETWORK_ISSUE; both cases are
            // logged.
            if (requestController.isCancellation(e)) {
                response = new GetDirectTripsReply(StatusCodeType.CANCELLED);
            }
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public GetNextDepartureReply getNextDeparture(int fromId, int toId, String lineId, int direction) {
        GetNextDepartureReply response = new GetNextDepartureReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetNextDepartureResponse> requestCall = requestMaker.getNextDeparture(fromId, toId, lineId, direction);
            GetNextDepartureResponse apiResponse = requestCall.getData();

            if (apiResponse != null) {
                response = apiResponse.data != null ? new GetNextDepartureReply(StatusCodeType.fromHttpCode(apiResponse.statusCode), nextPassingTimeTranslator.toHoursList(apiResponse.data)) :
                        new GetNextDepartureReply(StatusCodeType.fromHttpCode(apiResponse.statusCode));
            } else {
                response = new GetNextDepartureReply(StatusCodeType.UNKNOWN_ERROR);
            }

        } catch (IOException e) {
            // Only a cancellation changes the reply; any other IOException leaves NETWORK_ISSUE in
            // place.
            if (requestController.isCancellation(e)) {
                response = new GetNextDepartureReply(StatusCodeType.CANCELLED);
                Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
            }
        }
        return response;
    }

    @Override
    public TripDetailsFromCacheReply getCachedTripDetails(ServerTripId serverTripId) {
        // Splits the server trip id into its key and index and reuses the key-based lookup, so
        // both entry points behave the same.
        return getCachedTripDetailsByKey(serverTripId.getKey(), serverTripId.getIndex());
    }

    /**
     * Fixed arguments for buildTripDetails in getCachedTripDetailsByKey: no Trip and an empty
     * Integer list are passed for every cached lookup.
     */
    private static final Trip nullTrip = null;
    private static final List<Integer> emptyIntegerList = new ArrayList<>();

    @Override
    public TripDetailsFromCacheReply getCachedTripDetailsByKey(String key, int index) {
        TripDetailsFromCacheReply tripResult = new TripDetailsFromCacheReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<TripResultResponse> requestCall = requestMaker.getTripResult(key, index);
            // A null call object leads to a null body and so to UNKNOWN_ERROR rather than an
            // exception.
            TripResultResponse apiResponse = requestCall != null ? requestCall.getData() : null;
            if (apiResponse != null && apiResponse.data != null) {
                // An empty data list gives NO_SOLUTION even with a successful HTTP status, yet the
                // translator still runs on the response at the requested index.
                StatusCodeType statusCode = apiResponse.data.isEmpty() ? StatusCodeType.NO_SOLUTION : StatusCodeType.fromHttpCode(apiResponse.statusCode);
                TripResultTripResponse tripResultTripResponse = tripResultTranslator.getTripResponse(apiResponse, index);
                tripResult = new TripDetailsFromCacheReply(statusCode, tripResultTranslator.buildTripDetails(nullTrip, tripResultTripResponse, emptyIntegerList, key, index));
            } else {
                tripResult = new TripDetailsFromCacheReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for plan trip request", e);
        }
        return tripResult;
    }

    @Override
    public TripResultReply getTripResult(Trip trip, String date) {
        TripResultReply tripResult = new TripResultReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // Built before choosing the request so both planTrip variants receive the same
            // options.
            PlanTripOption planTripOption = buildPlanTripOption();

            HttpCallback<TripResultResponse> requestCall = null;
            // An id of -1 on the via geo point selects planTrip, which sends neither the via point
            // nor the transfer count; any other id routes through planTripWithStop with both.
            if (trip.getVia().getGeoPoint().getId() != -1) {
                requestCall = requestMaker.planTripWithStop(trip.getOrigin(), trip.getDestination(), trip.getVia(), planTripOption,
                        trip.getDateType(), trip.getAlgorithm(), date, trip.getTransferCount());
            } else {
                requestCall = requestMaker.planTrip(trip.getOrigin(), trip.getDestination(), planTripOption, trip.getDateType(), trip.getAlgorithm(), date);
            }
            TripResultResponse apiResponse = requestCall != null ? requestCall.getData() : null;
            if (apiResponse != null) {
                List<TripResultDataResponse> tripResultDataResponses = apiResponse.data;
                // Example: data that is null or an empty list gives NO_SOLUTION; a list of three
                // results keeps the HTTP status mapped through fromHttpCode. In both cases the
                // differences and the trip list are still built from the same response.
                StatusCodeType statusCode = (tripResultDataResponses != null) && !tripResultDataResponses.isEmpty() ? StatusCodeType.fromHttpCode(apiResponse.statusCode) : StatusCodeType.NO_SOLUTION;
                List<TripDifferenceType> tripDifferenceTypes = tripResultTranslator.extractDifferences(apiResponse);
                // The response details are passed through untouched next to the translated trips
                // and differences.
                tripResult = new TripResultReply(statusCode, tripResultTranslator.parseTripDetailsList(trip, apiResponse), tripDifferenceTypes, apiResponse.details);
            } else {
                tripResult = new TripResultReply(StatusCodeType.UNKNOWN_ERROR);
            }

        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for plan trip request", e);
        }
        return tripResult;
    }
}
