/*
 * Converts favorites between domain models (trip points, lines and itineraries) and the rows kept
 * in the favorites database, and builds the same domain models from server favorite responses. To
 * write a row, each public server or local factory creates an empty row object and passes it to
 * one shared fill method per favorite kind, so server and local rows hold the same fields. To read
 * rows, toFavorites sorts each row by its stored type code into a trip point, itinerary or line
 * builder. Server data goes through tripPointsFromResponses or dispatchAll, which add a distance
 * from the user's location and fill defaults for missing ids, names and coordinates. The injected
 * context is only used to map category resource ids to and from category types.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.data.database.model.FavoriteSerializableObject;
import fr.ixsator.product.data.database.model.FavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.LocalFavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;
import fr.ixsator.product.data.http.response.FavoriteTripPointResponse;
import fr.ixsator.product.data.http.response.GetFavoritesDataResponse;
import fr.ixsator.product.data.http.response.GetFavoritesResponse;
import fr.ixsator.product.data.infrastructure.category.DataCategoryType;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripBuilder;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.Favorite;
import fr.ixsator.product.domain.model.trippoint.FavoriteImpl;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointImpl;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPointImpl;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteTranslator {

    /**
     * Only used to resolve category resource ids through DataCategoryType, both when writing and
     * when reading trip points.
     */
    private final Context context;
    /**
     * Serializes and restores the origin, destination and via points of itinerary favorites.
     */
    private final TripPointTranslator tripPointTranslator;
    /**
     * Gives the distance from the user's location to each server trip point that has a coordinate.
     */
    private final DistanceCalculator distanceCalculator;
    /**
     * Turns the server's line color into the hex string that the Line model stores.
     */
    private final ColorTranslator colorTranslator;

    @Inject
    public FavoriteTranslator(Context context, TripPointTranslator tripPointTranslator,
                              DistanceCalculator distanceCalculator,
                              ColorTranslator colorTranslator) {
        this.context = context;
        this.tripPointTranslator = tripPointTranslator;
        this.distanceCalculator = distanceCalculator;
        this.colorTranslator = colorTranslator;
    }

    /**
     * The server and local variants of each factory differ only in the row class they create; the
     * fill step is shared, so a change to one fill method affects both stores.
     */
    public ServerFavoritesDataBaseObject serverObjectFromTripPoint(TripPoint tripPoint, SpecificFavoriteType specificFavoriteType) {
        ServerFavoritesDataBaseObject dataBaseObject = new ServerFavoritesDataBaseObject();
        fillFromTripPoint(tripPoint, dataBaseObject, specificFavoriteType);
        return dataBaseObject;
    }

    public ServerFavoritesDataBaseObject serverObjectFromLine(Line line) {
        ServerFavoritesDataBaseObject dataBaseObject = new ServerFavoritesDataBaseObject();
        fillFromLine(line, dataBaseObject);
        return dataBaseObject;
    }

    public ServerFavoritesDataBaseObject serverObjectFromTrip(Trip trip) {
        ServerFavoritesDataBaseObject dataBaseObject = new ServerFavoritesDataBaseObject();
        fillFromTrip(trip, dataBaseObject);
        return dataBaseObject;
    }

    public LocalFavoritesDataBaseObject localObjectFromTripPoint(TripPoint tripPoint, SpecificFavoriteType specificFavoriteType) {
        LocalFavoritesDataBaseObject dataBaseObject = new LocalFavoritesDataBaseObject();
        fillFromTripPoint(tripPoint, dataBaseObject, specificFavoriteType);
        return dataBaseObject;
    }

    public LocalFavoritesDataBaseObject localObjectFromLine(Line line) {
        LocalFavoritesDataBaseObject dataBaseObject = new LocalFavoritesDataBaseObject();
        fillFromLine(line, dataBaseObject);
        return dataBaseObject;
    }

    public LocalFavoritesDataBaseObject localObjectFromTrip(Trip trip) {
        LocalFavoritesDataBaseObject dataBaseObject = new LocalFavoritesDataBaseObject();
        fillFromTrip(trip, dataBaseObject);
        return dataBaseObject;
    }

    /**
     * Keeps the input order inside each of the three lists. A row whose type is none of the five
     * handled cases adds nothing, since the switch has no default.
     */
    public Favorites toFavorites(List<FavoritesDataBaseObject> databaseObjects) {
        List<TripPoint> tripPointList = new ArrayList<>();
        List<Line> lineList = new ArrayList<>();
        List<Trip> tripList = new ArrayList<>();

        for (FavoritesDataBaseObject object : databaseObjects) {
            FavoriteType favoriteType = FavoriteType.fromCode(object.favoriteType);
            switch (favoriteType) {
                case STOP:
                case POI:
                case ADDRESS:
                    tripPointList.add(tripPointFromObject(object));
                    break;
                case ITINERARY:
                    tripList.add(tripFromObject(object));
                    break;
                case LINE:
                    lineList.add(lineFromObject(object));
                    break;
            }
        }

        return new Favorites(tripPointList, lineList, tripList);
    }

    /**
     * The stored objectId is parsed with Integer.valueOf, so a non-numeric id throws
     * NumberFormatException. The distance is always 0 because no user location is known here, and
     * only ADDRESS rows get their stored address number back; STOP and POI get an empty address.
     */
    public TripPoint tripPointFromObject(FavoritesDataBaseObject favoritesDataBaseObject) {
        FavoriteType favoriteType = FavoriteType.fromCode(favoritesDataBaseObject.favoriteType);
        FavoriteSerializableObject serializableObject = favoritesDataBaseObject.favoriteSerializableObject;
        FavoriteImpl favorite = new FavoriteImpl(favoritesDataBaseObject.favoriteServerId, favoritesDataBaseObject.favoriteSerializableObject.customName,
                favoriteType, SpecificFavoriteType.fromValue(favoritesDataBaseObject.specificFavoriteType));

        TripPoint tripPoint;

        switch (favoriteType) {
            case STOP:
                // Stops are restored as STOP_PLACE geo points inside a LOGICAL_STOP trip point.
                GeoLocalizablePoint geoPoint = toGeoLocalizablePoint(Integer.valueOf(favoritesDataBaseObject.objectId), serializableObject, "", PointType.STOP_PLACE);

                PublicTransportPoint publicTransportPoint = PublicTransportPoint.EMPTY;
                // Only the stored transport modes 2 and 16 are restored; other stops keep the empty point
                if (serializableObject.transportMode == 16 || serializableObject.transportMode == 2)
                    publicTransportPoint = new PublicTransportPointImpl(TransportModeType.fromCode(serializableObject.transportMode), PublicTransportPoint.EMPTY.getAccessibilities(), PublicTransportPoint.EMPTY.getLineIds());

                tripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP)
                        .setFavorite(favorite)
                        .setGeoPoint(geoPoint)
                        .setPublicTransportPoint(publicTransportPoint)

                        .build();
                break;
            case POI:
            // POI and every other type code that reaches this method, LINE and ITINERARY included,
            // are rebuilt as POI trip points.
            default:
                tripPoint = new TripPoint.TripPointBuilder(TripPointType.POI)
                        .setFavorite(favorite)
                        .setGeoPoint(toGeoLocalizablePoint(Integer.valueOf(favoritesDataBaseObject.objectId), serializableObject, "", PointType.POI))
                        .build();
                break;
            case ADDRESS:
                tripPoint = new TripPoint.TripPointBuilder(TripPointType.ADDRESS)
                        .setFavorite(favorite)
                        .setGeoPoint(toGeoLocalizablePoint(Integer.valueOf(favoritesDataBaseObject.objectId), serializableObject, favoritesDataBaseObject.numberAddress, PointType.ADDRESS))
                        .build();
                break;
        }

        return tripPoint;
    }

    /**
     * The via point is always restored first, and its geo point id then decides which builder path
     * runs. The specific favorite type is always NONE for itineraries.
     */
    private Trip tripFromObject(FavoritesDataBaseObject object) {
        FavoriteSerializableObject serializableObject = object.favoriteSerializableObject;
        TripPoint origin = tripPointTranslator.fromSerializableObject(object.favoriteSerializableObject.departureTripPoint);
        TripPoint destination = tripPointTranslator.fromSerializableObject(object.favoriteSerializableObject.arrivalTripPoint);
        TripPoint via = tripPointTranslator.fromSerializableObject(object.favoriteSerializableObject.stopOverTripPoint);
        Favorite favorite = new FavoriteImpl(object.favoriteServerId, serializableObject.customName,
                FavoriteType.fromCode(object.favoriteType), SpecificFavoriteType.NONE);

        // A via whose geo point id is -1 counts as no stop-over, so the trip is built without a
        // via.
        if (via.getGeoPoint().getId() != -1)
            return new TripBuilder()
                    .setOrigin(origin)
                    .setDestination(destination)
                    .setVia(via)
                    .setAlgorithm(PlanTripAlgorithmType.fromCode(serializableObject.algorithm))
                    .setDateType(PlanTripDateType.fromCode(serializableObject.typeDate))
                    .setFavorite(favorite)
                    .build();
        else {
            return new TripBuilder()
                    .setOrigin(origin)
                    .setDestination(destination)
                    .setAlgorithm(PlanTripAlgorithmType.fromCode(serializableObject.algorithm))
                    .setDateType(PlanTripDateType.fromCode(serializableObject.typeDate))
                    .setFavorite(favorite)
                    .build();
        }
    }

    /**
     * Reads back the fields in the same slots that fillFromLine wrote them to. The two empty
     * strings are fields the row does not store, and this favorite is built without a custom name.
     */
    private Line lineFromObject(FavoritesDataBaseObject object) {
        FavoriteSerializableObject serializableObject = object.favoriteSerializableObject;
        Favorite favorite = new FavoriteImpl(object.favoriteServerId, FavoriteType.fromCode(object.favoriteType), SpecificFavoriteType.NONE);

        return new Line.LineBuilder(Integer.parseInt(object.objectId),
                serializableObject.lineNumber,
                serializableObject.name,
                serializableObject.lineColor,
                serializableObject.operatorId,
                serializableObject.operatorName,
                "",
                TransportModeType.fromCode(serializableObject.transportMode),
                "")
                .setFavorite(favorite)
                .build();
    }

    /**
     * The specific favorite type comes from the caller, not from the trip point's favorite, so the
     * same point can be stored under different specific types.
     */
    private void fillFromTripPoint(TripPoint tripPoint, FavoritesDataBaseObject dataBaseObject, SpecificFavoriteType specificFavoriteType) {
        Favorite favorite = tripPoint.getFavorite();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();

        // Stored for every trip point but read back only for ADDRESS rows in tripPointFromObject.
        dataBaseObject.numberAddress = geoLocalizablePoint.getAddress();
        dataBaseObject.objectId = String.valueOf(geoLocalizablePoint.getId());
        dataBaseObject.favoriteServerId = favorite.getId();
        dataBaseObject.favoriteType = favorite.getFavoriteType().getCode();
        dataBaseObject.specificFavoriteType = specificFavoriteType.getValue();
        // Reuses the public serializer, so trip point rows and the serialized body share one
        // format.
        dataBaseObject.favoriteSerializableObject = toSerializableObject(tripPoint);
    }

    /**
     * Sets neither numberAddress nor specificFavoriteType on the row; only the line fields, ids
     * and type code are written.
     */
    private void fillFromLine(Line line, FavoritesDataBaseObject dataBaseObject) {
        FavoriteSerializableObject serializableObject = new FavoriteSerializableObject();
        Favorite favorite = line.getFavorite();

        serializableObject.lineNumber = line.getShortName();
        serializableObject.lineColor = line.getColor();
        serializableObject.operatorId = line.getOrder();
        serializableObject.operatorName = line.getNumber();
        // The mode is stored with getCode here and read with TransportModeType.fromCode, as for
        // trip points.
        serializableObject.transportMode = line.getTransportMode().getCode();
        serializableObject.name = line.getLongName();
        serializableObject.customName = favorite.getName();

        dataBaseObject.objectId = String.valueOf(line.getId());
        dataBaseObject.favoriteServerId = favorite.getId();
        dataBaseObject.favoriteType = favorite.getFavoriteType().getCode();
        dataBaseObject.favoriteSerializableObject = serializableObject;
    }

    /**
     * The objectId here is the trip's key rather than a numeric id. The via is always serialized;
     * when read back, a via with geo id -1 counts as none.
     */
    private void fillFromTrip(Trip trip, FavoritesDataBaseObject dataBaseObject) {
        FavoriteSerializableObject serializableObject = new FavoriteSerializableObject();
        Favorite favorite = trip.getFavorite();

        serializableObject.departureTripPoint = tripPointTranslator.toSerializableObject(trip.getOrigin());
        serializableObject.arrivalTripPoint = tripPointTranslator.toSerializableObject(trip.getDestination());
        serializableObject.stopOverTripPoint = tripPointTranslator.toSerializableObject(trip.getVia());
        serializableObject.algorithm = trip.getAlgorithm().getCode();
        serializableObject.typeDate = trip.getDateType().getCode();
        serializableObject.customName = favorite.getName();

        dataBaseObject.objectId = trip.getKey();
        dataBaseObject.favoriteServerId = favorite.getId();
        dataBaseObject.favoriteType = favorite.getFavoriteType().getCode();
        dataBaseObject.favoriteSerializableObject = serializableObject;
    }

    /**
     * The distance is 0 when the response has no coordinate, and userLocation is read only when a
     * coordinate is present. The favorite is passed in already built, so this method does not look
     * at the response's favorite fields.
     */
    public TripPoint tripPointFromDataResponse(GetFavoritesDataResponse response, Favorite favorite, FavoriteType favoriteType, UserLocation userLocation) {
        TripPoint tripPoint;
        int distance = response.coordinate != null ? distanceCalculator.computeDistance(userLocation.getLatitude(), userLocation.getLongitude(),
                response.coordinate.latitude, response.coordinate.longitude)
                : 0;
        switch (favoriteType) {
            case STOP:
                // Server stops use fromCode, and an unknown code maps to UNKNOWN instead of leaving
                // the mode null.
                TransportModeType transportModeType = TransportModeType.fromCode(response.transportMode);
                GeoLocalizablePointImpl pointImpl = responseToPoint(response, "", distance, PointType.STOP_PLACE);
                PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(transportModeType == null ? TransportModeType.UNKNOWN : transportModeType,
                        PublicTransportPoint.EMPTY.getAccessibilities(), PublicTransportPoint.EMPTY.getLineIds());

                tripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP)
                        .setFavorite(favorite)
                        .setGeoPoint(pointImpl)
                        .setPublicTransportPoint(publicTransportPoint)
                        .build();
                break;
            case POI:
            default:
                // POI and any type not matched above, LINE and ITINERARY included, become POI trip
                // points.
                tripPoint = new TripPoint.TripPointBuilder(TripPointType.POI)
                        .setFavorite(favorite)
                        .setGeoPoint(responseToPoint(response, "", distance, PointType.POI))
                        .build();
                break;
            case ADDRESS:
                tripPoint = new TripPoint.TripPointBuilder(TripPointType.ADDRESS)
                        .setFavorite(favorite)
                        .setGeoPoint(responseToPoint(response, "0".equals(response.number) ? "" : response.number, distance, PointType.ADDRESS))
                        .build();
                break;
        }

        return tripPoint;
    }

    /**
     * Collects the ids of points that match both the type and the category, separated by pipes.
     * For example, matching ids 12 and 34 give "12|34", and no match gives an empty string.
     */
    public String joinPointNames(List<TripPoint> tripPointList, TripPointType tripPointType, CategoryType category) {
        StringBuilder builder = new StringBuilder();

        for (TripPoint point : tripPointList) {
            if (point.getType() == tripPointType && category == point.getGeoPoint().getCategoryType()) {
                builder.append(point.getGeoPoint().getId());
                builder.append("|");
            }
        }

        // Removes the trailing pipe, but only when at least one id was added, so an empty builder
        // is never cut.
        if (builder.length() != 0)
            builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Coordinates come from the serialized latitude and longitude, the distance is fixed at 0, and
     * the category is resolved from the stored resource id.
     */
    private GeoLocalizablePoint toGeoLocalizablePoint(int id, FavoriteSerializableObject object, String address, PointType type) {
        CategoryType categoryType = DataCategoryType.getCategoryTypeForResourceId(context, object.categoryId);
        return new GeoLocalizablePointBuilder(id, object.name, object.latitudeAddress, object.longitudeAddress)
                .withCity(object.localityName)
                .withPointType(type)
                .withCategoryType(categoryType)
                .withDistance(0)
                .withAddress(address)
                .build();
    }

    /**
     * The trip point must carry a favorite, since its name is read without a null check. The
     * transport mode is written only when a public transport point exists; otherwise the field
     * keeps the new object's default.
     */
    public FavoriteSerializableObject toSerializableObject(TripPoint tripPoint) {
        FavoriteSerializableObject serializableObject = new FavoriteSerializableObject();

        Favorite favorite = tripPoint.getFavorite();
        GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();

        serializableObject.name = geoPoint.getName();
        serializableObject.latitudeAddress = geoPoint.getLatitude();
        serializableObject.longitudeAddress = geoPoint.getLongitude();
        serializableObject.localityName = geoPoint.getCity();
        serializableObject.categoryId = DataCategoryType.getPreferredResourceId(context, geoPoint.getCategoryType());
        serializableObject.customName = favorite.getName();

        PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
        if (publicTransportPoint != null)
            serializableObject.transportMode = publicTransportPoint.getTransportMode().getCode();

        return serializableObject;
    }

    /**
     * A missing coordinate gives latitude 0 and longitude 0, which matches the zero distance
     * chosen in tripPointFromDataResponse.
     */
    private GeoLocalizablePointImpl responseToPoint(GetFavoritesDataResponse response, String address, int distance, PointType pointType) {
        return new GeoLocalizablePointBuilder(response.id, response.name, response.coordinate == null ? 0 : response.coordinate.latitude, response.coordinate != null ? response.coordinate.longitude : 0)
                .withCity(response.localityName)
                .withPointType(pointType)
                .withCategoryType(DataCategoryType.getCategoryTypeForResourceId(context, response.categoryId))
                .withDistance(distance)
                .withAddress(address)
                .build();
    }

    /**
     * A null or empty list gives an empty result. Every response is turned into a trip point
     * whatever its favorite type, and the ignored flag is not checked here. A missing favorite id
     * becomes -1 and a missing name becomes an empty string.
     */
    public List<TripPoint> tripPointsFromResponses(List<GetFavoritesDataResponse> responses, UserLocation userLocation) {
        List<TripPoint> responseList = Lists.newArrayList();

        if (responses != null && !responses.isEmpty()) {
            for (GetFavoritesDataResponse response : responses) {
                FavoriteType favoriteType = FavoriteType.fromCode(response.favoriteType);
                Favorite favorite = new FavoriteImpl(response.favoriteId == null ? -1 : response.favoriteId, response.favoriteName == null ? "" : response.favoriteName,
                        favoriteType, SpecificFavoriteType.fromValue(response.specificFavoriteType));
                responseList.add(tripPointFromDataResponse(response, favorite, favoriteType, userLocation));
            }
        }

        return responseList;
    }

    /**
     * Appends to the lists owned by the caller, so entries already there are kept. Null or empty
     * data leaves all three lists unchanged.
     */
    public void dispatchAll(GetFavoritesResponse getFavoritesResponse, List<TripPoint> tripPointList, List<Trip> tripList, List<Line> lineList, UserLocation userLocation) {
        List<GetFavoritesDataResponse> responses = getFavoritesResponse.data;

        if (responses != null && !responses.isEmpty()) {
            for (GetFavoritesDataResponse response : responses)
                dispatchResponse(tripPointList, tripList, lineList, userLocation, response);
        }
    }

    /**
     * Responses flagged as ignored are skipped completely. The rest are sorted by type code, and a
     * type outside the five cases adds nothing.
     */
    private void dispatchResponse(List<TripPoint> tripPointList, List<Trip> tripList, List<Line> lineList, UserLocation userLocation, GetFavoritesDataResponse response) {
        if (!response.ignored) {
            FavoriteType favoriteType = FavoriteType.fromCode(response.favoriteType);
            Favorite favorite = new FavoriteImpl(response.favoriteId == null ? -1 : response.favoriteId, response.favoriteName == null ? "" : response.favoriteName,
                    favoriteType, SpecificFavoriteType.fromValue(response.specificFavoriteType));
            switch (favoriteType) {
                case ADDRESS:
                case POI:
                case STOP:
                    tripPointList.add(tripPointFromDataResponse(response, favorite, favoriteType, userLocation));
                    break;
                case ITINERARY:
                    tripList.add(tripFromResponse(response, favorite));
                    break;
                case LINE:
                    lineList.add(lineFromResponse(response, favorite));
                    break;
            }
        }
    }

    /**
     * The algorithm and date type are turned into text before their fromCode lookups. The via is
     * set only when the response has a stop-over, so the builder keeps its own default otherwise.
     */
    public Trip tripFromResponse(GetFavoritesDataResponse response, Favorite favorite) {
        TripPoint origin = tripPointFromFavoriteResponse(response.departure);
        TripPoint destination = tripPointFromFavoriteResponse(response.arrival);
        TripBuilder builder = new TripBuilder().setOrigin(origin)
                .setDestination(destination)
                .setAlgorithm(PlanTripAlgorithmType.fromCode(String.valueOf(response.algorithm)))
                .setDateType(PlanTripDateType.fromCode(String.valueOf(response.dateType)))
                .setFavorite(favorite);

        if (response.stopOver != null)
            builder.setVia(tripPointFromFavoriteResponse(response.stopOver));

        return builder.build();
    }

    /**
     * Itinerary end points get the DEFAULT trip point type, an UNKNOWN category, a zero distance
     * and no favorite. A missing coordinate becomes 0, 0.
     */
    private TripPoint tripPointFromFavoriteResponse(FavoriteTripPointResponse response) {
        TripPoint point = new TripPoint.TripPointBuilder(TripPointType.DEFAULT)
                .setGeoPoint(new GeoLocalizablePointBuilder(response.id, response.name,
                         response.coordinate == null ? 0 : response.coordinate.latitude, response.coordinate == null ? 0 : response.coordinate.longitude)
                        .withCity(response.localityName)
                        .withPointType(PointType.fromRank(response.pointType))
                        .withCategoryType(CategoryType.UNKNOWN)
                        .withDistance(0)
                        .withAddress(response.address)
                        .build())
                .build();

        return point;
    }

    public Line lineFromResponse(GetFavoritesDataResponse response, Favorite favorite) {
        // The color is converted before building because the Line model takes a hex string, the
        // same form that fillFromLine stores.
        String colorHex = colorTranslator.toHexColor(response.color);

        return new Line.LineBuilder(response.id, response.number, response.name, colorHex,
                response.operatorId, response.operatorName, "", TransportModeType.fromCode(response.transportMode), "")
                .setFavorite(favorite)
                .build();
    }

}
