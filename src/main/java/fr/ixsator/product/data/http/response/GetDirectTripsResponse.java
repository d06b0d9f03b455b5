/*
 * Envelope that wraps the list of DirectTripResponse summaries under Data, together with
 * StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDirectTripsResponse {
    @SerializedName(value = "Data")
    public List<DirectTripResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
