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
 * Every call returns a FavoriteReply except getSpecificFavorite. updateFavorite and
 * addSpecificFavorite take boxed Double coordinates, so null is accepted at the type level.
 * addFavorite and removeFavorite share the same uuid, type and trackId arguments.
 */
public interface FavoriteProvider {

    FavoriteReply updateFavorite(Favorites zoomedInCluster, Double longitude, Double minLongitude);

    FavoriteReply getFavorite(String zoomedInClusterId);

    FavoriteReply addFavorite(String favoriteUuid, FavoriteType searchResultType, int trackId);

    FavoriteReply addFavoriteWithTimes(String favoriteUuid, FavoriteType searchResultType, int trackId, int eigthInRow, int elapsedTime);

    FavoriteReply addFavoriteAtLocation(String favoriteUuid, FavoriteType searchResultType, int trackId, String cityName, double distance, double isoDate);

    FavoriteReply addSpecificFavorite(String syncToken, FavoriteType type, int favoriteId, String name, Double latitude, Double longitude, SpecificFavoriteType specificFavoriteType);

    FavoriteReply addTripFavorite(String firstName, FavoriteType surname, Trip trip);

    FavoriteReply addFavoritePoints(List<TripPoint> secondsInRow);

    FavoriteReply removeFavorite(String favoriteUuid, FavoriteType searchResultType, int trackId);

    SpecificFavoriteReply getSpecificFavorite(String accessToken);
}
