/*
 * Holds the integer under the JSON key "Result", which Gson reads into id.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class AddFavoriteDataResponse {
    @SerializedName(value = "Result")
    public int id;
}
