/*
 * Envelope for one DirectTripDetailResponse. Besides Data and StatusCode, it keeps the JSON
 * "ResponseKey" string in a field named details.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetDirectTripDetailResponse {
    @SerializedName(value = "Data")
    public DirectTripDetailResponse data;

    @SerializedName(value = "ResponseKey")
    public String details;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
