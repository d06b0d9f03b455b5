/*
 * Latitude/longitude pair parsed from capitalised keys and shared by the trip, step and favorite
 * models. Missing keys leave 0.0.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class CoordinateResponse {
    @SerializedName(value = "Latitude")
    public double latitude;

    @SerializedName(value = "Longitude")
    public double longitude;
}
