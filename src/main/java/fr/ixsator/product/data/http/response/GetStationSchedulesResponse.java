/*
 * Envelope that wraps a list of StationSchedulesResponse entries under Data, with an int
 * StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStationSchedulesResponse {
    @SerializedName(value = "Data")
    public List<StationSchedulesResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
