package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;

/**
 * The header of one group of the favourites list, with the fixed id of its group.
 */
public class FavoriteHeaderItemViewModel implements FavoriteItemViewModel {
    private final String header;
    private final String idFavorite;
    private final FavoriteEntityType favoriteType;

    public FavoriteHeaderItemViewModel(String header, String idFavorite, FavoriteEntityType favoriteType) {
        this.header = header;
        this.idFavorite = idFavorite;
        this.favoriteType = favoriteType;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public String getIdFavorite() {
        return idFavorite;
    }

    @Override
    public FavoriteEntityType getFavoriteType() {
        return favoriteType;
    }
}
