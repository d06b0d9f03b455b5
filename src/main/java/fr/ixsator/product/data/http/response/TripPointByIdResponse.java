/*
 * Gson model of a single trip point fetched by id, with its __type marker, category, coordinates,
 * point type, name, category places and public attributes.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripPointByIdResponse {

	@SerializedName(value="__type") public String type;
    /**
     * Every scalar here is boxed, so each stays null rather than 0 when its key is missing.
     */
    @SerializedName(value="CategoryId", alternate="Category") public Integer categoryId;
    @SerializedName(value = "id", alternate = "Id") public Integer id;
    @SerializedName(value = "Latitude") public Double latitude;
    @SerializedName(value = "Longitude") public Double longitude;
    @SerializedName(value = "PointType") public Integer pointType;
    @SerializedName(value = "Name") public String name;
    @SerializedName(value = "CategoryPlaces") public List<CategoryPlacesResponse> categoryPlaces;
    @SerializedName(value="PlacePublicAttributes") public List<PlacePublicAttributesResponse> placePublicAttributes;
}
