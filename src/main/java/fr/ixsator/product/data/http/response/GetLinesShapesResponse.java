/*
 * Envelope that wraps a list of LineShapeResponse objects under Data, with an int StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLinesShapesResponse {
    @SerializedName(value = "Data")
    public List<LineShapeResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
