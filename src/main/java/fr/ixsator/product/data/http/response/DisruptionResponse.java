/*
 * List of disruptions plus a status code. Each key accepts a capitalised or lower-case spelling,
 * such as "Data" or "data".
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisruptionResponse {
    @SerializedName(value = "Data", alternate = "data")
    public List<DisruptionDataResponse> data;

    @SerializedName(value = "StatusCode", alternate = "statusCode")
    public int statusCode;
}
