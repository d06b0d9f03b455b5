/*
 * Envelope for one TripPointByIdResponse. Unlike the other envelopes here, its StatusCode is a
 * boxed Integer that is null if missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetTripPointByIdResponse {
    @SerializedName(value = "Data")
    public TripPointByIdResponse data;

    @SerializedName(value = "StatusCode")
    public Integer statusCode;
}
