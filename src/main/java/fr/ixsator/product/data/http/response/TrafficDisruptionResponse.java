/*
 * Gson model of one traffic disruption: string id and name, coordinates, description, start and
 * end times as strings, and a specific type. Its keys are lower camel case and must match exactly.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TrafficDisruptionResponse {

    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "latitude")
    public double latitude;
    @SerializedName(value = "longitude")
    public double longitude;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "startTime")
    public String startTime;
    @SerializedName(value = "endTime")
    public String endTime;
    @SerializedName(value = "specificType")
    public String specificType;
}
