/*
 * Gson model of a latitude/longitude pair read from Lat and Long; each is 0.0 if missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionGeoPointPositionResponse {
    @SerializedName(value = "Lat")
    public double lat;
    @SerializedName(value = "Long")
    public double longitude;
}
