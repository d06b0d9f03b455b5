/*
 * Answer carrying the user's favorites object, stored as given and returned by getFavorites.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Favorites;

public class GetFavoriteAnswer {

    private final Favorites favorites;

    public GetFavoriteAnswer(Favorites favorites) {
        this.favorites = favorites;
    }

    public Favorites getFavorites() {
        return favorites;
    }
}
