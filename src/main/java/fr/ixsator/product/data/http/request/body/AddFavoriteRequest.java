package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one favorite together with the user id, sent as "Favorite" and "UserId".
 */
public class AddFavoriteRequest {

    public AddFavoriteRequest(AddFavoriteDataRequest data, String userId) {
        this.favorite = data;
        this.userId = userId;
    }

    @SerializedName(value = "Favorite")
    public AddFavoriteDataRequest favorite;

    @SerializedName(value = "UserId")
    public String userId;
}
