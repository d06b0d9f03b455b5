/*
 * Envelope that wraps a list of LineResponse objects under Data, plus StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLinesDetailsResponse {
    @SerializedName(value = "Data")
    public List<LineResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
