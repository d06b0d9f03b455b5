/*
 * Envelope that pairs the reply's StatusCode with its Data object, whose Result becomes the id.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class AddFavoriteResponse {
    @SerializedName(value = "StatusCode")
    public int statusCode;

    @SerializedName(value = "Data")
    public AddFavoriteDataResponse data;
}
