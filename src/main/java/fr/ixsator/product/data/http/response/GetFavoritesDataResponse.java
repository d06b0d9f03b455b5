/*
 * Flat model whose fields cover a place (name, coordinates, locality, category), a line (number,
 * colour, operator, transport mode) and a trip (departure, arrival and via points, algorithm, date
 * type). Its kind comes from the int favoriteType and specificFavoriteType. Keys missing from a
 * given entry stay null, 0 or false.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetFavoritesDataResponse {
    /**
     * The JSON "CustomName" fills favoriteName, while "Name" fills name.
     */
    @SerializedName(value="CustomName")
    public String favoriteName;

    @SerializedName(value="Name")
    public String name;

    /**
     * id and favoriteId are boxed Integers, so missing keys give null rather than 0.
     */
    @SerializedName(value="Id")
    public Integer id;

    @SerializedName(value="FavoriteId")
    public Integer favoriteId;

    @SerializedName(value="FavoriteType")
    public int favoriteType;

    @SerializedName(value="SpecificFavoriteType")
    public int specificFavoriteType;

    @SerializedName(value="OperatorId")
    public int operatorId;

    @SerializedName(value="OperatorName")
    public String operatorName;

    @SerializedName(value="TransportMode")
    public int transportMode;

    @SerializedName(value="Algorithm")
    public int algorithm;

    @SerializedName(value="TypeDate")
    public int dateType;

    @SerializedName(value="ArrivalPoint")
    public FavoriteTripPointResponse arrival;

    @SerializedName(value="DeparturePoint")
    public FavoriteTripPointResponse departure;

    @SerializedName(value="ViaPoint")
    public FavoriteTripPointResponse stopOver;

    @SerializedName(value="Number")
    public String number;

    @SerializedName(value =  "Color", alternate = "LineColor")
    public String color;

    @SerializedName(value =  "Coordinates")
    public CoordinateResponse coordinate;

    @SerializedName(value = "LocalityName")
    public String localityName;

    @SerializedName(value = "CategoryId")
    public int categoryId;

    /**
     * The JSON "IsObsolete" boolean lands in a field named ignored.
     */
    @SerializedName(value = "IsObsolete")
    public boolean ignored;
}
