/*
 * Identifies one favorite to delete by its id and type.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class DeleteFavoriteDatasRequest {

    public DeleteFavoriteDatasRequest(int operatorId, int favoriteType) {
        // The operatorId argument is the value sent under "FavoriteId".
        this.favoriteId = operatorId;
        this.favoriteType = favoriteType;
    }

    @SerializedName(value = "FavoriteId")
    public int favoriteId;

    @SerializedName(value = "FavoriteType")
    public int favoriteType;
}
