/*
 * Fetches trip points from the server through HttpRequestMaker and converts them into domain
 * replies with TripPointTranslator. Domain filters such as categories, transport modes and point
 * types are first turned into lists of integer ids, with categories resolved to resource ids
 * through the Android Context. Each request method starts from a NETWORK_ISSUE reply, returns
 * UNKNOWN_ERROR when getData() yields no body, and otherwise pairs the translated points with the
 * status from StatusCodeType.fromHttpCode. Some methods also report CANCELLED when the request
 * controller recognises the IOException as a cancellation. Text search is handed to
 * SearchWebTripPointProvider together with this class's request maker and translator.
 */
package fr.ixsator.product.data.http;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.data.http.response.GetAddressFromLatLngResponse;
import fr.ixsator.product.data.http.response.GetAirportsResponse;
import fr.ixsator.product.data.http.response.GetAroundMeResponse;
import fr.ixsator.product.data.http.response.GetMonitoredStopPointsResponse;
import fr.ixsator.product.data.http.response.GetTripPointByBoundingBoxResponse;
import fr.ixsator.product.data.http.response.GetTripPointByIdResponse;
import fr.ixsator.product.data.http.response.GetTripPointResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.PlaceInformationResponse;
import fr.ixsator.product.data.http.response.StopDetailResponse;
import fr.ixsator.product.data.http.response.TripPointResponse;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.category.DataCategoryType;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetOneTripPointReply;
import fr.ixsator.product.domain.repository.response.GetTripPointByIdReply;
import fr.ixsator.product.domain.repository.response.GetTripPointFromAddressReply;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.StopDetailsReply;
import fr.ixsator.product.domain.repository.response.TaxiInformationReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebTripPointsProvider implements TripPointsProvider {

    private static final String logTag = WebTripPointsProvider.class.getSimpleName();

    private final HttpRequestMaker requestMaker;
    private final TripPointTranslator tripPointTranslator;
    private final CancellableRequestController requestController;
    private final SearchWebTripPointProvider searchProvider;
    private final Context context;


    public WebTripPointsProvider(HttpRequestMaker requestMaker, TripPointTranslator tripPointTranslator,
                                 CancellableRequestController requestController, SearchWebTripPointProvider searchProvider, Context context) {
        this.requestMaker = requestMaker;
        this.tripPointTranslator = tripPointTranslator;
        this.requestController = requestController;
        this.searchProvider = searchProvider;
        this.context = context;
    }

    /**
     * Used by getTripPointsInArea once the domain filters are converted to ids. Unlike the nearby
     * lookups, a body with null data is not turned into UNKNOWN_ERROR; the whole response goes to
     * the translator together with the position.
     */
    private GetTripPointsReply getTripPointsInBoundingBox(double latitude, double longitude,
                                                          double southWestLatitude, double southWestLongitude,
                                                          double northEastLatitude, double northEastLongitude, List<Integer> pointTypeIds,
                                                          List<Integer> categoryIds, List<Integer> transportModeIds) {
        GetTripPointsReply validResponse = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // Only the south-west and north-east corners go into the request. The position is
            // handed to the translator together with the response.
            HttpCallback<GetTripPointByBoundingBoxResponse> requestCall = requestMaker.getTripPointsByBoundingBox(southWestLatitude, southWestLongitude,
                    northEastLatitude, northEastLongitude, pointTypeIds, categoryIds, transportModeIds);
            GetTripPointByBoundingBoxResponse apiResponse = requestCall.getData();

            if (apiResponse == null) {
                validResponse = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            } else {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                validResponse = new GetTripPointsReply(tripPointTranslator.fromBoundingBoxResponse(apiResponse,
                        latitude, longitude), statusCode);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for map markers request", e);
        }

        return validResponse;
    }

    /**
     * Each category can expand to several ids because getResourceIds yields a collection that is
     * appended whole. For example, two categories with 3 and 2 ids give a list of 5, with
     * duplicates kept; an empty input gives an empty list, not null.
     */
    private List<Integer> toCategoryIds(List<CategoryType> categories) {
        List<Integer> integers = new ArrayList<>();
        for (CategoryType categoryType : categories) {
            integers.addAll(DataCategoryType.getResourceIds(context, categoryType));
        }
        return integers;
    }

    /**
     * Same expansion for transport modes via getServerIds: every server id of every mode is
     * appended in input order, and ids shared by two modes appear twice.
     */
    private List<Integer> toTransportModeIds(List<TransportModeType> transportModeTypes) {
        List<Integer> integers = new ArrayList<>();
        for (TransportModeType transportModeType : transportModeTypes) {
            integers.addAll(TransportModeType.getServerIds(transportModeType));
        }
        return integers;
    }

    /**
     * One id per point type: the value sent to the server is the type's rank, so the result keeps
     * the input order and length.
     */
    private List<Integer> toPointTypeIds(List<PointType> pointTypes) {
        List<Integer> integers = new ArrayList<>();
        for (PointType pointType : pointTypes) {
            integers.add(pointType.getRank());
        }
        return integers;
    }


    /**
     * Produces the same ids as toCategoryIds, through the same Context lookup; getTripPointsNearby
     * calls this one.
     */
    private List<Integer> toCategoryIdsCopy(List<CategoryType> myCategories) {
        List<Integer> integers = new ArrayList<>();
        for (CategoryType categoryType : myCategories) {
            integers.addAll(DataCategoryType.getResourceIds(context, categoryType));
        }
        return integers;
    }

    /**
     * Collects the geo point id of each trip point in input order; getTaxiInformation sends this
     * list to the place information request.
     */
    private List<Integer> toTripPointIds(List<TripPoint> tripPoints) {
        List<Integer> tripPointIds = new ArrayList<>();
        for (TripPoint tripPoint : tripPoints) {
            tripPointIds.add(tripPoint.getGeoPoint().getId());
        }
        return tripPointIds;
    }

    @Override
    public GetTripPointByIdReply getTripPointById(int id, String type) {
        // The reply stays NETWORK_ISSUE only if getData() throws an IOException.
        GetTripPointByIdReply tripPointByIdResponse = new GetTripPointByIdReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetTripPointByIdResponse> requestCall = requestMaker.getTripPointById(id, type);
            GetTripPointByIdResponse apiResponse = requestCall.getData();

            if (apiResponse != null) {
                StatusCodeType status = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                // The body's data goes to fromIdResponse as it is, with the status taken from the
                // HTTP code.
                tripPointByIdResponse = new GetTripPointByIdReply(tripPointTranslator.fromIdResponse(apiResponse.data), status);
            } else {
                tripPointByIdResponse = new GetTripPointByIdReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return tripPointByIdResponse;
    }

    @Override
    public GetTripPointFromAddressReply getTripPointFromAddress(double latitude, double longitude) {
        GetTripPointFromAddressReply response = new GetTripPointFromAddressReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetAddressFromLatLngResponse> requestCall = requestMaker.getAddressFromLatLng(latitude, longitude);
            GetAddressFromLatLngResponse apiResponse = requestCall.getData();

            if (apiResponse != null) {
                TripPointResponse tripPointResponse = apiResponse.data;
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                // Data present is translated as an ADDRESS trip point; a body without data still
                // carries the server status but no trip point.
                response = tripPointResponse != null ? new GetTripPointFromAddressReply(tripPointTranslator.fromResponseWithType(tripPointResponse,
                        TripPointType.ADDRESS), statusCodeType) : new GetTripPointFromAddressReply(statusCodeType);
            } else {
                response = new GetTripPointFromAddressReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            // A cancelled lookup becomes CANCELLED instead of NETWORK_ISSUE, and both cases are
            // logged.
            if (requestController.isCancellation(e)) {
                response = new GetTripPointFromAddressReply(StatusCodeType.CANCELLED);
            }
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public GetTripPointsReply getTripPoints() {
        GetTripPointsReply validResponse = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // getTripPoints requests the airports list, and the translated airports form the
            // reply.
            HttpCallback<GetAirportsResponse> requestCall = requestMaker.getAirports();
            GetAirportsResponse apiResponse = requestCall.getData();
            if (apiResponse != null) {
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                validResponse = new GetTripPointsReply(tripPointTranslator.fromAirportsResponse(apiResponse), statusCodeType);
            } else {
                validResponse = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return validResponse;
    }

    @Override
    public GetTripPointsReply getTripPointsInArea(double latitude, double longitude,
                                                  double southWestLatitude, double southWestLongitude,
                                                  double northEastLatitude, double northEastLongitude, List<PointType> pointTypes,
                                                  List<CategoryType> categories, List<TransportModeType> transportModes) {
        // Converts point types, categories and transport modes to server ids before the
        // bounding-box request; latitude and longitude are kept only for translating the result.
        return getTripPointsInBoundingBox(latitude, longitude, southWestLatitude, southWestLongitude, northEastLatitude,
                northEastLongitude, toPointTypeIds(pointTypes), toCategoryIds(categories), toTransportModeIds(transportModes));
    }

    @Override
    public GetTripPointsReply getTripPointsNearby(double latitude, double longitude, int distance, List<CategoryType> categories) {
        GetTripPointsReply validResponse = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // Categories are resolved to resource ids before the request, so an empty category
            // list sends an empty id list.
            List<Integer> categoryIds = toCategoryIdsCopy(categories);
            HttpCallback<GetAroundMeResponse> requestCall = requestMaker.getAroundMe(latitude, longitude, distance, categoryIds);
            GetAroundMeResponse apiResponse = requestCall.getData();
            // Here a body without data is reported as UNKNOWN_ERROR, so the server status is
            // dropped in that case. The position given to the translator is the one the request
            // was made around.
            if (apiResponse != null && apiResponse.data != null) {
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                validResponse = new GetTripPointsReply(tripPointTranslator.fromResponsesWithData(apiResponse.data,
                        latitude, longitude), statusCodeType);
            } else {
                validResponse = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            if (requestController.isCancellation(e)) {
                validResponse = new GetTripPointsReply(StatusCodeType.CANCELLED);
            }
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return validResponse;
    }

    /**
     * The request takes only the POI id, the radius and the restricted flag. The latitude and
     * longitude are used only when translating the returned points.
     */
    @Override
    public GetTripPointsReply getTripPointsByRadius(int poiId, int radius, boolean restricted, double latitude, double longitude) {
        GetTripPointsReply validResponse = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetAroundMeResponse> requestCall = requestMaker.getAroundPoi(poiId, radius, restricted);
            GetAroundMeResponse apiResponse = requestCall.getData();
            // Same null handling as getTripPointsNearby: a missing body or missing data gives
            // UNKNOWN_ERROR.
            if (apiResponse != null && apiResponse.data != null) {
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                validResponse = new GetTripPointsReply(tripPointTranslator.fromResponsesWithData(apiResponse.data,
                        latitude, longitude), statusCodeType);
            } else {
                validResponse = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            if (requestController.isCancellation(e)) {
                validResponse = new GetTripPointsReply(StatusCodeType.CANCELLED);
            }
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return validResponse;
    }

    @Override
    public GetTripPointsReply getTripPointsByType(String searchString, List<TripPointType> tripPointTypes) {
        // The search provider receives this provider's request maker and translator, so searches
        // use the same HTTP client and conversions as the other lookups.
        return searchProvider.searchTripPoints(requestMaker, tripPointTranslator, searchString, tripPointTypes);
    }

    @Override
    public StopDetailsReply getStopDetails(int tripPointId) {
        StopDetailsReply response = new StopDetailsReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<StopDetailResponse> getStopDetailCall = requestMaker.getStopDetail(tripPointId);
            StopDetailResponse getStopDetailResponse = getStopDetailCall.getData();

            if (getStopDetailResponse != null) {
                StatusCodeType status = StatusCodeType.fromHttpCode(getStopDetailResponse.statusCode);
                // Both views of the stop are built from the same response, one as a logical stop
                // and one as stop details, and each translator call receives the requested id.
                response = new StopDetailsReply(tripPointTranslator.fromStopDetailAsLogicalStop(getStopDetailResponse, tripPointId),
                        tripPointTranslator.fromStopDetailResponse(getStopDetailResponse, tripPointId), status);
            } else {
                response = new StopDetailsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public TaxiInformationReply getTaxiInformation(List<TripPoint> tripPoints) {
        TaxiInformationReply response = new TaxiInformationReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // The request carries the geo point ids of the given trip points, in the same order.
            HttpCallback<PlaceInformationResponse> requestCall = requestMaker.getPlaceInformation(toTripPointIds(tripPoints));
            PlaceInformationResponse placeInformationResponse = requestCall.getData();

            if (placeInformationResponse != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(placeInformationResponse.statusCode);
                // Only a success status leads to translation; for any other status the reply holds
                // the status alone, so the body of a failed call is never parsed.
                response = statusCode.isSuccess() ? new TaxiInformationReply(tripPointTranslator.fromPlaceInformationResponse(placeInformationResponse), statusCode)
                        : new TaxiInformationReply(statusCode);
            } else {
                response = new TaxiInformationReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public GetOneTripPointReply getOneTripPoint(int id) {
        GetOneTripPointReply response = new GetOneTripPointReply(StatusCodeType.NETWORK_ISSUE);

        try {
            HttpCallback<GetTripPointResponse> requestCall = requestMaker.getTripPoint(id);
            GetTripPointResponse apiResponse = requestCall.getData();

            if (apiResponse != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                // The data is handed to fromResponseAsDefault as it is, with the status taken from
                // the HTTP code.
                response = new GetOneTripPointReply(tripPointTranslator.fromResponseAsDefault(apiResponse.data), statusCode);
            } else {
                response = new GetOneTripPointReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return response;
    }

    @Override
    public GetTripPointsReply getAllTripPoints() {
        GetTripPointsReply validResponse = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);

        try {
            // getAllTripPoints requests the monitored stop points, and the whole response goes to
            // the translator.
            HttpCallback<GetMonitoredStopPointsResponse> requestCall = requestMaker.getMonitoredStopPoints();
            GetMonitoredStopPointsResponse apiResponse = requestCall.getData();

            if (apiResponse != null) {
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(apiResponse.statusCode);
                validResponse = new GetTripPointsReply(tripPointTranslator.fromMonitoredStopPointsResponse(apiResponse), statusCodeType);
            } else {
                validResponse = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }

        return validResponse;
    }

    @Override
    public GetTripPointsReply getTripPointsAround(double latitude, double longitude) {
        // Fixed query around the position: a distance of 1 and only the CYCLE_PARK category. It
        // goes through getTripPointsNearby, so it shares that method's UNKNOWN_ERROR and CANCELLED
        // handling.
        return getTripPointsNearby(latitude, longitude, 1, Lists.newArrayList(CategoryType.CYCLE_PARK));
    }

}
