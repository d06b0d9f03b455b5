/*
 * Favorite entry for a place or address. It exposes a display name, locality, distance, icon,
 * favorite type and TripPoint through FavoriteItemViewModel and TripPointEntity. Unlike the
 * parking favorite, the caller supplies the favorite type.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

public class PlaceFavoriteItemViewModel implements FavoriteItemViewModel, TripPointEntity {

    private static final String STREET_NUMBER_SEPARATOR = " ";

    private final int id;

    private final String name;

    private final String localityName;

    private final int distance;

    private final CategoryIcon categoryIcon;

    private final TripPoint tripPoint;

    /**
     * Not final, but nothing here assigns it outside the constructor, so it keeps the value it was
     * built with.
     */
    private FavoriteEntityType favoriteEntityType;

    public PlaceFavoriteItemViewModel(int id, String streetName, String localityName, int distance,
                                      CategoryIcon categoryIcon, String streetNumber,
                                      FavoriteEntityType favoriteEntityType, TripPoint tripPoint) {
        this.id = id;
        // Street number and street name are joined with a space and trimmed: "12" and "Rue Haute"
        // give "12 Rue Haute", while an empty number leaves just "Rue Haute" with no leading
        // space.
        this.name = (streetNumber + STREET_NUMBER_SEPARATOR + streetName).trim();
        this.localityName = localityName;
        this.distance = distance;
        this.categoryIcon = categoryIcon;
        this.favoriteEntityType = favoriteEntityType;
        this.tripPoint = tripPoint;
    }

    @Override
    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public FavoriteEntityType getFavoriteType() {
        return favoriteEntityType;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getIdFavorite() {
        // The favorite key is the decimal form of id; for example, 7 becomes "7".
        return String.valueOf(id);
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
