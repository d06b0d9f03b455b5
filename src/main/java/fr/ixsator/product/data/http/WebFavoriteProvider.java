/*
 * Manages a user's favorites over HTTP: it reads them, adds them in several forms, removes them,
 * and fetches real-time data for favorite points. Each method sends one request. When the body
 * holds the expected data, the reply's status is mapped from the body's statusCode; otherwise it
 * falls back to the callback's HTTP code through toStatusCode. Translators turn favorite points
 * into the joined name strings the real-time request takes, and turn response entries back into
 * TripPoint lists. Reading favorites also passes the location stored in the common location
 * preference. An IOException is logged and the initial NETWORK_ISSUE reply is returned.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.AddFavoriteResponse;
import fr.ixsator.product.data.http.response.DeleteFavoriteResponse;
import fr.ixsator.product.data.http.response.GetFavoritesResponse;
import fr.ixsator.product.data.http.response.GetRealTimeResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebFavoriteProvider implements FavoriteProvider {
    private static final String TAG = WebFavoriteProvider.class.getSimpleName();
    private final HttpRequestMaker requestMaker;
    private final FavoriteTranslator favoriteTranslator;
    /**
     * Supplies the stored user location that is handed to the favorite translator whenever
     * favorites are read.
     */
    private final CommonLocationPreference commonLocationPreference;
    private final TripPointTranslator tripPointTranslator;

    public WebFavoriteProvider(HttpRequestMaker requestMaker, FavoriteTranslator favoriteTranslator, CommonLocationPreference commonLocationPreference, TripPointTranslator tripPointTranslator) {
        this.requestMaker = requestMaker;
        this.favoriteTranslator = favoriteTranslator;
        this.commonLocationPreference = commonLocationPreference;
        this.tripPointTranslator = tripPointTranslator;
    }

    // A missing body is an error even when the HTTP code reports success
    private static StatusCodeType toStatusCode(int httpCode) {
        StatusCodeType type = StatusCodeType.fromHttpCode(httpCode);
        // For example, a success code with no usable body becomes UNKNOWN_ERROR, while a failing
        // code keeps whatever fromHttpCode maps it to.
        return type.isSuccess() ? StatusCodeType.UNKNOWN_ERROR : type;
    }

    @Override
    public FavoriteReply getRealTimeFavorites(Favorites favorite, Double latitude, Double longitude) {
        FavoriteReply reply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // The favorite's points are split into separate name strings: logical stops with
            // category UNKNOWN, POIs in the cycle-park category, and POIs in the parking category.
            String stops = favoriteTranslator.joinPointNames(favorite.getTripPoints(), TripPointType.LOGICAL_STOP, CategoryType.UNKNOWN);
            String cycleParks = favoriteTranslator.joinPointNames(favorite.getTripPoints(), TripPointType.POI, CategoryType.CYCLE_PARK);
            String parkings = favoriteTranslator.joinPointNames(favorite.getTripPoints(), TripPointType.POI, CategoryType.PARKING);
            // Places are never requested for a favorite; an empty string is sent for them.
            String places = "";
            HttpCallback<GetRealTimeResponse> callback = requestMaker.getRealTime(latitude, longitude, stops, cycleParks, places, parkings);
            GetRealTimeResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // These empty lists are kept for any category the response omits, so a missing
                // category becomes an empty list in the reply rather than null.
                List<TripPoint> logicalStops = new ArrayList<>();
                List<TripPoint> bikeStations = new ArrayList<>();
                List<TripPoint> placePoints = new ArrayList<>();
                List<TripPoint> parkingPoints = new ArrayList<>();

                // The caller's coordinates are passed to the translator with each of the four
                // lists, as well as to the request.
                logicalStops = response.data.logicalStops != null ? tripPointTranslator.fromResponsesWithData(response.data.logicalStops, latitude, longitude) : logicalStops;
                bikeStations = response.data.bikeStations != null ? tripPointTranslator.fromResponsesWithData(response.data.bikeStations, latitude, longitude) : bikeStations;
                placePoints = response.data.places != null ? tripPointTranslator.fromResponsesWithData(response.data.places, latitude, longitude) : placePoints;
                parkingPoints = response.data.parkings != null ? tripPointTranslator.fromResponsesWithData(response.data.parkings, latitude, longitude) : parkingPoints;
                // This constructor takes the four lists first and the status last, unlike the
                // other FavoriteReply constructors used here.
                reply = new FavoriteReply(logicalStops, bikeStations, placePoints, parkingPoints, statusCode);
            } else {
                // With no data, the status comes from the callback's code through toStatusCode, so
                // an HTTP success without data is reported as UNKNOWN_ERROR.
                reply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public FavoriteReply getFavorite(String userId) {
        FavoriteReply reply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Uses getFavorites, while getSpecificFavorite uses getFavoritesForUser for the same
            // user id.
            HttpCallback<GetFavoritesResponse> callback = requestMaker.getFavorites(userId);
            GetFavoritesResponse response = callback.getData();
            // Only a non-null body is required here, not a non-null data field, unlike the add and
            // real-time methods.
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                if (statusCode.isSuccess()) {
                    List<TripPoint> points = new ArrayList<>();
                    List<Trip> trips = new ArrayList<>();
                    List<Line> lines = new ArrayList<>();
                    // The location is read on each call and handed to the translator along with
                    // the response.
                    UserLocation userLocation = this.commonLocationPreference.getLocation();
                    // dispatchAll fills the three lists passed in rather than returning new ones,
                    // so they must be fresh mutable lists built just before this call.
                    this.favoriteTranslator.dispatchAll(response, points, trips, lines, userLocation);
                    reply = new FavoriteReply(statusCode, points, lines, trips);
                } else {
                    // A non-success status in the body gives a status-only reply with no lists.
                    reply = new FavoriteReply(statusCode);
                }
            } else {
                reply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public FavoriteReply addFavorite(String userId, FavoriteType favoriteType, int id) {
        FavoriteReply favoriteReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<AddFavoriteResponse> callback = requestMaker.addFavorite(userId, favoriteType, id);
            AddFavoriteResponse response = callback.getData();
            // Success needs both a body and its data; the reply then carries the body's status and
            // the id from the response data.
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                favoriteReply = new FavoriteReply(statusCode, response.data.id);
            } else {
                favoriteReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return favoriteReply;
    }

    @Override
    public FavoriteReply addFavoriteWithCategory(String userId, FavoriteType favoriteType, int id, int categoryId, int transportMode) {
        FavoriteReply favoriteReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Same flow as addFavorite, with the category id and transport mode also sent in the
            // request.
            HttpCallback<AddFavoriteResponse> callback = requestMaker.addFavoriteWithCategory(userId, favoriteType, id, categoryId, transportMode);
            AddFavoriteResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                favoriteReply = new FavoriteReply(statusCode, response.data.id);
            } else {
                favoriteReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return favoriteReply;
    }

    @Override
    public FavoriteReply addFavoriteAtLocation(String userId, FavoriteType favoriteType, int id, String name, double latitude, double longitude) {
        FavoriteReply favoriteReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Same flow as addFavorite, with a name and a pair of coordinates sent for the new
            // favorite.
            HttpCallback<AddFavoriteResponse> callback = requestMaker.addFavoriteAtLocation(userId, favoriteType, id, name, latitude, longitude);
            AddFavoriteResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                favoriteReply = new FavoriteReply(statusCode, response.data.id);
            } else {
                favoriteReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return favoriteReply;
    }

    @Override
    public FavoriteReply addSpecificFavorite(String userId, FavoriteType favoriteType, int id, String name, Double latitude, Double longitude, SpecificFavoriteType specificFavoriteType) {
        FavoriteReply favoriteReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // The boxed latitude and longitude are passed through to the request unchanged, along
            // with the specific favorite type.
            HttpCallback<AddFavoriteResponse> callback = requestMaker.addSpecificFavoriteAtLocation(userId, favoriteType, id, name, latitude, longitude, specificFavoriteType);
            AddFavoriteResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                favoriteReply = new FavoriteReply(statusCode, response.data.id);
            } else {
                favoriteReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return favoriteReply;
    }

    @Override
    public FavoriteReply addTripFavorite(String userId, FavoriteType favoriteType, Trip trip) {
        FavoriteReply tripFavoriteReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // The whole Trip is handed to the request maker; the reply shape matches the other add
            // methods.
            HttpCallback<AddFavoriteResponse> callback = requestMaker.addFavoriteTrip(userId, favoriteType, trip);
            AddFavoriteResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                tripFavoriteReply = new FavoriteReply(statusCode, response.data.id);
            } else {
                tripFavoriteReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return tripFavoriteReply;
    }

    @Override
    public FavoriteReply getRealTimePoints(List<TripPoint> points) {
        FavoriteReply reply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Only logical stops are requested; the cycle-park, place and parking strings are sent
            // empty.
            String stops = favoriteTranslator.joinPointNames(points, TripPointType.LOGICAL_STOP, CategoryType.UNKNOWN);
            String cycleParks = "";
            String places = "";
            String parkings = "";
            // The method takes no position, so zero coordinates are sent with the request and
            // passed to the translator for every stop.
            double latitude = 0.;
            double longitude = 0.;
            HttpCallback<GetRealTimeResponse> callback = requestMaker.getRealTime(latitude, longitude, stops, cycleParks, places, parkings);
            GetRealTimeResponse response = callback.getData();
            if (response != null && response.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                List<TripPoint> stopPoints = new ArrayList<>();

                // Only the stops list of the response, the one requested, is turned into the reply.
                // Any other lists are dropped.
                stopPoints = response.data.logicalStops != null ? tripPointTranslator.fromResponsesWithData(response.data.logicalStops, latitude, longitude) : stopPoints;
                // Only the stops list is turned into the reply; any other lists in the response
                // are dropped.
                reply = new FavoriteReply(statusCode, stopPoints);
            } else {
                reply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public FavoriteReply removeFavorite(String userId, FavoriteType type, int favoriteId) {
        FavoriteReply removeReply = new FavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<DeleteFavoriteResponse> callback = requestMaker.deleteFavorite(userId, type, favoriteId);
            DeleteFavoriteResponse response = callback.getData();
            // A delete counts as done only when the body's success flag is true. For example, a
            // body with success false and an HTTP success code becomes UNKNOWN_ERROR through
            // toStatusCode.
            if (response != null && response.data != null && response.data.success) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // On a confirmed delete, the status comes from the body's statusCode and the reply
                // carries no data.
                removeReply = new FavoriteReply(statusCode);
            } else {
                removeReply = new FavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return removeReply;
    }

    @Override
    public SpecificFavoriteReply getSpecificFavorite(String userId) {
        SpecificFavoriteReply reply = new SpecificFavoriteReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // A different request from getFavorite, though the response type is the same
            // GetFavoritesResponse.
            HttpCallback<GetFavoritesResponse> callback = requestMaker.getFavoritesForUser(userId);
            GetFavoritesResponse response = callback.getData();
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                UserLocation userLocation = this.commonLocationPreference.getLocation();
                // On success, response.data is passed to the translator as it is, together with
                // the stored location; on failure, only the status is kept.
                reply = statusCode.isSuccess() ? new SpecificFavoriteReply(statusCode, this.favoriteTranslator.tripPointsFromResponses(response.data, userLocation)) :
                        new SpecificFavoriteReply(statusCode);
            } else {
                reply = new SpecificFavoriteReply(toStatusCode(callback.getStatusCode()));
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }
}
