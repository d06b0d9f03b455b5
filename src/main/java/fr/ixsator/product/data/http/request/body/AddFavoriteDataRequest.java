/*
 * Adds a "__type" string to the favorite fields of AddFavoriteTypeRequest. Each constructor stores
 * the type and passes the remaining arguments to the parent constructor with the matching
 * parameter list.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.domain.model.Trip;

public class AddFavoriteDataRequest extends AddFavoriteTypeRequest{

    @SerializedName(value = "__type")
    public String type;

    public AddFavoriteDataRequest(String type, int favoriteType, int operatorId, String stopAreaId, Double latitude, Double longitude) {
        super(favoriteType, operatorId, stopAreaId, latitude, longitude);
        this.type = type;
    }

	/**
	 * The parent stores favoriteId under the "Number" key and also sets userPointType and the
	 * coordinates.
	 */
	public AddFavoriteDataRequest(String type, int favoriteType, int operatorId, String favoriteId, Double latitude, Double longitude, int userPointType) {
		super(favoriteType, operatorId, favoriteId, latitude, longitude, userPointType);
        this.type = type;
	}

	public AddFavoriteDataRequest(String type, int favoriteType, Trip trip) {
        super(trip, favoriteType);
        this.type = type;
    }

    /**
     * The parent reads these arguments by position: operatorId goes to "Id", idNetwork to
     * "CategoryId" and idLine to "TransportMode".
     */
    public AddFavoriteDataRequest(String type, int favoriteType, int operatorId, int idNetwork, int idLine) {
		super(favoriteType, operatorId, idNetwork, idLine);
        this.type = type;
	}

	public AddFavoriteDataRequest(String type, int favoriteType, int operatorId) {
		super(favoriteType, operatorId);
        this.type = type;
	}

}
