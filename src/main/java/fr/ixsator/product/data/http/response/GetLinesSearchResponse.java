/*
 * Envelope whose Data list of GetLinesSearchResponseData is exposed through a field named lines.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLinesSearchResponse {
    @SerializedName(value = "Data")
    public List<GetLinesSearchResponseData> lines;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
