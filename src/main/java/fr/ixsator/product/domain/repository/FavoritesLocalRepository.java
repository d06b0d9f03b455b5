/*
 * Declares the on-device favorites store: lines, trips and trip points are added as plain items,
 * without the int server id that the FavoritesServerRepository adders take. Favorites are removed
 * by an id, type and value triple of strings, or all at once by clearFavorites.
 */
package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

public interface FavoritesLocalRepository {
    public Favorites getFavorites();

    public void addLine(Line line);

    public void addTrip(Trip trip);

    public void addTripPoint(TripPoint tripPoint);

    public void addSpecificTripPoint(TripPoint tripPoint, SpecificFavoriteType specificFavoriteType);

    public void removeFavorite(String favoriteId, FavoriteType favoriteType, String favoriteValue);

    public void clearFavorites();
}
