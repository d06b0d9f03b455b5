/*
 * Maps the JSON boolean "Result" to success. A missing Result leaves success false.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DeleteFavoriteDataResponse {
    @SerializedName(value = "Result")
    public boolean success;
}
