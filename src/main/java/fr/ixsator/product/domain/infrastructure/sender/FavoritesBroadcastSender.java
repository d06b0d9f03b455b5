/*
 * Contract for broadcasting favorite changes: clearing all of them, adding one, or removing one.
 */
package fr.ixsator.product.domain.infrastructure.sender;

public interface FavoritesBroadcastSender {
    void clearFavorites();

    void sendAddedFavorite(int serviceId, String account, String key, int signature);

    void sendRemovedFavorite(int serviceId, String type, String id, int signature);
}
