/*
 * Envelope that wraps a list of NextDepartureResponse entries under Data, plus StatusCode.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNextDepartureResponse {
    @SerializedName(value="Data")
    public List<NextDepartureResponse> data;

    @SerializedName(value="StatusCode")
    public int statusCode;
}
