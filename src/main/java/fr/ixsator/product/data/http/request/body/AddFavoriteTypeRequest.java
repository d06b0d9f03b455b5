/*
 * Gson model holding the fields of one favorite, with a constructor for each kind of favorite:
 * operator only, network with transport category and mode, located point, user point, and saved
 * trip. Each constructor fills only its own fields. The rest keep Java defaults, so int fields are
 * written as 0 and object fields stay null.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.domain.model.Trip;

public class AddFavoriteTypeRequest {

    public AddFavoriteTypeRequest(int favoriteType, int operatorId) {
        this.favoriteType = favoriteType;
        this.operatorId = operatorId;
    }

    public AddFavoriteTypeRequest(int favoriteType, int networkId, int idMeanOfTransport, int idTransportMode) {
        this.favoriteType = favoriteType;
        this.operatorId = networkId;
        this.idMeanOfTransport = idMeanOfTransport;
        this.idTransportMode = idTransportMode;
    }

    public AddFavoriteTypeRequest(int favoriteType, int id, String stopAreaId, Double latitude, Double longitude) {
        this.favoriteType = favoriteType;
        this.operatorId = id;
        // The Double arguments are unboxed into CoordinateRequest's double parameters, so a null
        // latitude or longitude throws NullPointerException here.
        this.coordinates = new CoordinateRequest(latitude, longitude);
        if (stopAreaId != "") {
            this.address = stopAreaId;
        }
    }

    public AddFavoriteTypeRequest(int favoriteType, int operatorId, String favoriteId, Double latitude, Double longitude, int userPointType) {
        this.favoriteType = favoriteType;
        this.operatorId = operatorId;
        if(favoriteId != "") {
            this.address = favoriteId;
        }
        this.userPointType = userPointType;
        this.coordinates = new CoordinateRequest(latitude, longitude);
    }

    public AddFavoriteTypeRequest(Trip trip, int favoriteType) {
        this.favoriteType = favoriteType;
        // The trip's algorithm and date-type codes are strings that must parse as integers; a
        // non-numeric code throws NumberFormatException.
        this.algorithmType = Integer.parseInt(trip.getAlgorithm().getCode());
        this.dateType = Integer.parseInt(trip.getDateType().getCode());
        this.arrivalPoint = new FavoriteTripPointRequest(trip.getDestination());
        this.departurePoint = new FavoriteTripPointRequest(trip.getOrigin());

        // A via point whose geo point id is -1 is treated as absent, and viaPoint is left null.
        // Any other id is converted the same way as the origin and destination.
        if(trip.getVia().getGeoPoint().getId() != -1) {
            this.viaPoint = new FavoriteTripPointRequest(trip.getVia());
        } else {
            this.viaPoint = null;
        }
    }

    @SerializedName(value = "FavoriteType")
    public int favoriteType;

    /**
     * This is a boxed Integer, unlike the other numeric fields, so it stays null for trip
     * favorites because the trip constructor never sets it.
     */
    @SerializedName(value = "Id")
    public Integer operatorId;

    @SerializedName(value = "CategoryId")
    public int idMeanOfTransport;

    @SerializedName(value = "TransportMode")
    public int idTransportMode;

    @SerializedName(value = "Coordinates")
    public CoordinateRequest coordinates;

    @SerializedName(value = "Number")
    public String address;

    @SerializedName(value = "SpecificFavoriteType")
    public int userPointType;

    @SerializedName(value = "Algorithm")
    public int algorithmType;

    @SerializedName(value = "TypeDate")
    public int dateType;

    @SerializedName(value = "ArrivalPoint")
    public FavoriteTripPointRequest arrivalPoint;

    @SerializedName(value = "DeparturePoint")
    public FavoriteTripPointRequest departurePoint;

    @SerializedName(value = "ViaPoint")
    public FavoriteTripPointRequest viaPoint;

}
