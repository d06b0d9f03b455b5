package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;

/**
 * One row of the favourites list, a group header or a favourite; its type picks the row layout.
 */
public interface FavoriteItemViewModel {
    FavoriteEntityType getFavoriteType();

    String getIdFavorite();
}
