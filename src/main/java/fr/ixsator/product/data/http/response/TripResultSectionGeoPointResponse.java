/*
 * Gson model of a place in a trip section: id, name, city, position, type, category, time source
 * type, road number and logical id. TripResultPointResponse reads it from Site or StopPlace.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionGeoPointResponse {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "Name")
    public String name;
    @SerializedName(value = "CityName")
    public String cityName;
    @SerializedName(value = "Position")
    public TripResultSectionGeoPointPositionResponse position;
    @SerializedName(value = "Type")
    public String type;
    @SerializedName(value = "CategoryId", alternate = "Category")
    public int categoryId;
    @SerializedName(value = "TimeSourceType")
    public String timeSourceType;
    @SerializedName(value = "RoadNumber")
    public String number;
    @SerializedName(value = "LogicalId")
    public int logicalId;
}
