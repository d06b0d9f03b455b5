/*
 * Envelope whose Data holds the four real-time lists of GetRealTimeDataResponse, plus StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetRealTimeResponse {
    @SerializedName(value = "Data")
    public GetRealTimeDataResponse data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
