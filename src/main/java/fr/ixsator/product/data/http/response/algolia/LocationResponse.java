/*
 * Coordinate pair read from the short keys lng and lat.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

public class LocationResponse {

    @SerializedName(value = "lng")
    public double longitude;

    @SerializedName(value = "lat")
    public double latitude;

}
