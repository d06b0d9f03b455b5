/*
 * Answer carrying a favorites object, stored as given and returned by getFavorites.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Favorites;

public class GetFavoriteWithRealTimeAnswer {

    private final Favorites favorites;

    public GetFavoriteWithRealTimeAnswer(Favorites favorites) {
        this.favorites = favorites;
    }

    public Favorites getFavorites() {
        return favorites;
    }
}
