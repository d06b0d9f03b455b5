package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

import java.util.List;

/**
 * Every call returns a FavoriteReply except getSpecificFavorite. getRealTimeFavorites and
 * addSpecificFavorite take boxed Double coordinates, so null is accepted at the type level.
 * addFavorite and removeFavorite share the same user id, type and id arguments.
 */
public interface FavoriteProvider {

    FavoriteReply getRealTimeFavorites(Favorites favorites, Double latitude, Double longitude);

    FavoriteReply getFavorite(String userId);

    FavoriteReply addFavorite(String userId, FavoriteType favoriteType, int id);

    FavoriteReply addFavoriteWithCategory(String userId, FavoriteType favoriteType, int id, int categoryId, int transportMode);

    FavoriteReply addFavoriteAtLocation(String userId, FavoriteType favoriteType, int id, String name, double latitude, double longitude);

    FavoriteReply addSpecificFavorite(String userId, FavoriteType favoriteType, int id, String name, Double latitude, Double longitude, SpecificFavoriteType specificFavoriteType);

    FavoriteReply addTripFavorite(String userId, FavoriteType favoriteType, Trip trip);

    FavoriteReply getRealTimePoints(List<TripPoint> points);

    FavoriteReply removeFavorite(String userId, FavoriteType favoriteType, int favoriteId);

    SpecificFavoriteReply getSpecificFavorite(String userId);
}
