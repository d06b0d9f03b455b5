package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class GetFavoritesRequest {

    public GetFavoritesRequest(String language, String userId) {
        this.lang = language;
        // The user id is what gets sent under the "UserId" key.
        this.userId = userId;
    }

    @SerializedName(value = "Lang")
    public String lang;

    @SerializedName(value = "UserId")
    public String userId;
}
