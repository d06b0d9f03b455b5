/*
 * Envelope of StatusCode and a list of GetFavoritesDataResponse entries, which is null when Data
 * is missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoritesResponse {
    @SerializedName(value="StatusCode")
    public int statusCode;

    @SerializedName(value="Data")
    public List<GetFavoritesDataResponse> data;
}
