/*
 * Tags where an error came from; isFavoriteRelated is true for the get, add and delete favorite
 * contexts and false for the user and other contexts.
 */
package fr.ixsator.product.domain.type;

public enum ErrorContextType {
    FROM_GET_USER(false),
    FROM_GET_FAVORITE(true),
    FROM_ADD_FAVORITE(true),
    FROM_DELETE_FAVORITE(true),
    FROM_OTHER(false);

    private final boolean favoriteRelated;

    ErrorContextType(boolean favoriteRelated) {
        this.favoriteRelated = favoriteRelated;
    }

    public boolean isFavoriteRelated() {
        return favoriteRelated;
    }
}
