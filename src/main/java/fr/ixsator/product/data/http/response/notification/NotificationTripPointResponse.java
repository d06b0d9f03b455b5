/*
 * Arrival point attached to a notification: id, point type, name, locality and coordinates.
 */
package fr.ixsator.product.data.http.response.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationTripPointResponse {

    @SerializedName(value = "Id")
    public int tripPointId;

    /**
     * Kept as a String here, whereas AlgoliaPointResponse reads POINTTYPE as an int.
     */
    @SerializedName(value = "PointType")
    public String pointType;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "LocalityName")
    public String localityName;

    @SerializedName(value = "Latitude")
    public double latitude;

    @SerializedName(value = "Longitude")
    public double longitude;

}
