package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class GetFavoritesRequest {

    public GetFavoritesRequest(String language, String accessToken) {
        this.lang = language;
        // The access token is what gets sent under the "UserId" key.
        this.userId = accessToken;
    }

    @SerializedName(value = "Lang")
    public String lang;

    @SerializedName(value = "UserId")
    public String userId;
}
