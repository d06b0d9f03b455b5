/*
 * Envelope whose Data is a list of TripPointResponse, plus an int StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTripPointsResponse {

    @SerializedName(value = "Data")
    public List<TripPointResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
