/*
 * Latitude/longitude doubles read from the short "lat"/"lng" keys, unlike CoordinateResponse's
 * capitalised keys.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class Geolocalization {
    @SerializedName(value = "lat")
    public double latitude;

    @SerializedName(value = "lng")
    public double longitude;
}
