/*
 * Publishes favorite changes as in-app local broadcasts, all under the single action
 * "FAVORITE_EVENT_BROADCASTER". Additions and removals turn their integer codes into domain types
 * and share one builder that differs only in its add flag. Clearing sends a separate intent with a
 * delete-all flag and none of the per-favorite extras, and it is delivered synchronously.
 */
package fr.ixsator.product.data.infrastructure.sender;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

public class FavoritesBroadcastSenderImpl implements FavoritesBroadcastSender {

    private final LocalBroadcastManager broadcastManager;

    public FavoritesBroadcastSenderImpl(Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * The favorite type and specific type leave as codes again, through getCode and getValue,
     * after passing through their enums; receivers must read the same extra keys written here.
     */
    private void sendFavoriteBroadcast(FavoriteType favoriteType, String favoriteId, boolean addFavorite, String streetNumber, SpecificFavoriteType specificFavoriteType) {
        Intent favoriteEvent = new Intent("FAVORITE_EVENT_BROADCASTER");
        favoriteEvent.putExtra("ADD_OR_DELETE_FAVORITE_EVENT_BROADCASTER", addFavorite);
        favoriteEvent.putExtra("ID_FAVORITE_EVENT_BROADCASTER", favoriteId);
        favoriteEvent.putExtra("STREET_NUMBER_FAVORITE_EVENT_BROADCASTER", streetNumber);
        favoriteEvent.putExtra("FAVORITE_TYPE_EVENT_BROADCASTER", favoriteType.getCode());
        favoriteEvent.putExtra("SPECIFIC_FAVORITE_TYPE_EVENT_BROADCASTER", specificFavoriteType.getValue());

        // Asynchronous: the method returns before receivers run.
        broadcastManager.sendBroadcast(favoriteEvent);
    }

    @Override
    public void clearFavorites() {
        final Intent deleteAllFavoritesEvent = new Intent("FAVORITE_EVENT_BROADCASTER");
        // Receivers have to test this flag first, since this intent carries no id, street number
        // or type extras.
        deleteAllFavoritesEvent.putExtra("FAVORITE_DELETE_ALL_EVENT_BROADCASTER", true);
        // Synchronous delivery means receivers have handled the clear before this method returns.
        broadcastManager.sendBroadcastSync(deleteAllFavoritesEvent);
    }

    @Override
    public void sendAddedFavorite(int favoriteTypeCode, String favoriteId, String streetNumber, int specificFavoriteType) {
        sendFavoriteBroadcast(FavoriteType.fromCode(favoriteTypeCode), favoriteId, true, streetNumber, SpecificFavoriteType.fromValue(specificFavoriteType));
    }

    @Override
    public void sendRemovedFavorite(int favoriteTypeCode, String favoriteId, String streetNumber, int specificFavoriteType) {
        sendFavoriteBroadcast(FavoriteType.fromCode(favoriteTypeCode), favoriteId, false, streetNumber, SpecificFavoriteType.fromValue(specificFavoriteType));
    }
}
