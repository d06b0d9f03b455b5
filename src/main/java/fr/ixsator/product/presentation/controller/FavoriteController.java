package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * In every setter, isNotFavorite true adds the item as a favorite and false removes it.
 */
public interface FavoriteController {

    /**
     * @param line           the line to set favorite
     * @param isNotFavorite  the boolean to determine the favorite state
     */
    void setLineFavorite(Line line, boolean isNotFavorite);

    /**
     * @param trip           the trip to set favorite
     * @param isNotFavorite  the boolean to determine the favorite state
     */
    void setTripFavorite(Trip trip, boolean isNotFavorite);

    /**
     * @param tripPoint      the trip point  to set favorite
     * @param isNotFavorite  the boolean to determine the favorite state
     */
    void setTripPointFavorite(TripPoint tripPoint, boolean isNotFavorite);

    /**
     * Runs the use case that loads the user's favorites, with the local and forceRefresh flags
     * passed through.
     */
    void setFavoriteState(boolean local, boolean forceRefresh);
}
