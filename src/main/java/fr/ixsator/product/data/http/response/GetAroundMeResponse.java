/*
 * Envelope whose Data is a list of TripPointResponseWithData, the element type also used by the
 * bounding-box and real-time replies.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAroundMeResponse {
    @SerializedName(value = "Data")
    public List<TripPointResponseWithData> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
