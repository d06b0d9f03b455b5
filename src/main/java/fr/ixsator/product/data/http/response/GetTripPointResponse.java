/*
 * Envelope whose Data is a single TripPointResponse, plus an int StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetTripPointResponse {

    @SerializedName(value = "Data")
    public TripPointResponse data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
