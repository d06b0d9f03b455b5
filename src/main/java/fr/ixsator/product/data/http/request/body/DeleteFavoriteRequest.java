/*
 * Deletion body that pairs a user id with a "ToDelete" list of favorites.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteFavoriteRequest {

    public DeleteFavoriteRequest(int operatorId, int favoriteType, String userId) {

        DeleteFavoriteDatasRequest deleteFavoriteDatasRequest = new DeleteFavoriteDatasRequest(operatorId, favoriteType);
        // The constructor puts exactly one entry in the list, built from its operatorId and
        // favoriteType arguments, even though the key accepts several.
        this.toDelete = new ArrayList<>();
        this.toDelete.add(deleteFavoriteDatasRequest);
        this.userId = userId;
    }
    @SerializedName(value = "ToDelete")
    public List<DeleteFavoriteDatasRequest> toDelete;

    @SerializedName(value = "UserId")
    public String userId;
}
