/*
 * Gson model for a latitude and longitude pair, used by the favorite and trip-point requests.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class CoordinateRequest {
    public CoordinateRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @SerializedName(value = "Latitude")
    public double latitude;

    @SerializedName(value = "Longitude")
    public double longitude;
}
