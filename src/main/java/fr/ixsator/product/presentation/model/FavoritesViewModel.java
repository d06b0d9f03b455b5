package fr.ixsator.product.presentation.model;

import android.util.SparseIntArray;

import java.util.List;

/**
 * The favourites screen: its rows and the station ids map (null until it has been loaded).
 */
public class FavoritesViewModel implements ViewModel {
    private final List<FavoriteItemViewModel> favoriteEntities;
    private final SparseIntArray stationIdsMap;

    public FavoritesViewModel(List<FavoriteItemViewModel> favoriteEntities, SparseIntArray stationIdsMap) {
        this.favoriteEntities = favoriteEntities;
        this.stationIdsMap = stationIdsMap;
    }

    public List<FavoriteItemViewModel> getFavoriteEntities() {
        return favoriteEntities;
    }

    public SparseIntArray getStationIdsMap() {
        return stationIdsMap;
    }
}
