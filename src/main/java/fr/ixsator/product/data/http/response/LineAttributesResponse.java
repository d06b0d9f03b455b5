/*
 * Envelope whose Data is a list of LineAttributesDataResponse, each carrying its own attribute
 * list.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineAttributesResponse {
    @SerializedName(value = "Data")
    public List<LineAttributesDataResponse> data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
