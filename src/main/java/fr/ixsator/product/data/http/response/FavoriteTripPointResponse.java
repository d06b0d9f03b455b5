/*
 * Point stored in a favorite: its id, name, coordinates, locality, int point type and a string.
 * The id accepts either "id" or "Id".
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class FavoriteTripPointResponse {
    @SerializedName(value ="id" , alternate = "Id")
    public int id;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "Coordinates")
    public CoordinateResponse coordinate;

    @SerializedName(value = "LocalityName")
    public String localityName;

    @SerializedName(value = "PointType")
    public int pointType;

    /**
     * The JSON "Number" key fills a field named address.
     */
    @SerializedName(value = "Number")
    public String address;
}
