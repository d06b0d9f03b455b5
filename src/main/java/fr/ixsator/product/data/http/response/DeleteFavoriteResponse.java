/*
 * Envelope of a StatusCode plus a Data object whose Result boolean lands in data.success.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DeleteFavoriteResponse {
    @SerializedName(value = "StatusCode")
    public int statusCode;

    @SerializedName(value = "Data")
    public DeleteFavoriteDataResponse data;
}
