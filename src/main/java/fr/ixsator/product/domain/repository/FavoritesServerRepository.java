package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

import java.util.List;

/**
 * Server favorites store. Several adders take the int favorite server id alongside the item.
 */
public interface FavoritesServerRepository {
    /**
     * Returns the server id of the stored favorite matching id, type and value, or -1 when none matches.
     */
    public int getFavoriteServerId(String favoriteId, FavoriteType favoriteType, String favoriteValue);

    public Favorites getFavorites();

    public TripPoint getTripPoint(int specificType);

    public void addLine(final Line line, int favoriteId);

    public void addTrip(Trip trip, int favoriteId);

    public void addTripPoint(TripPoint tripPoint, int favoriteId);

    public void addSpecificTripPoint(TripPoint tripPoint, int favoriteServerId, SpecificFavoriteType specificFavoriteType);

    /**
     * Takes trips, lines and trip points together, in that parameter order.
     */
    public void replaceFavorites(List<Trip> trips, List<Line> lines, List<TripPoint> tripPoints);

    public void clearFavorites();

    public void removeFavorite(String favoriteId, FavoriteType favoriteType, String favoriteValue);
}
