/*
 * Envelope whose Data list holds plain TripPointResponse entries rather than
 * TripPointResponseWithData.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMonitoredStopPointsResponse {
    @SerializedName(value = "Data")
    public List<TripPointResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
