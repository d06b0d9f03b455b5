/*
 * Contract for merging favorites in two ways. One merges two Favorites sets together. The other
 * merges server favorites with separately supplied cycle park, parking, stop and other trip point
 * lists.
 */
package fr.ixsator.product.domain.infrastructure.strategy;

import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public interface MergeFavoriteStrategy {


    Favorites mergeFavorites(Favorites favoritesDB, Favorites favoritesServer);

    Favorites mergeFavorites(Favorites favoritesServer, List<TripPoint> cycleParkPointList, List<TripPoint> parkingPointList, List<TripPoint> stopPointList, List<TripPoint> otherTripPointsList);

}
