/*
 * Turns favorite toggles into use cases. Each setter either adds the item as a favorite or deletes
 * it by key; the use case is built by UseCaseFactory and handed to UseCaseRunner. A true
 * isNotFavorite selects adding and false selects deleting. setFavoriteState runs the use case that
 * fetches the user's favorites.
 */
package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.Favorizable;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.Favorite;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.usecase.UseCase;

public class FavoriteControllerImpl implements FavoriteController {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;

    public FavoriteControllerImpl(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Line, Trip and TripPoint all use this one add path, since each is passed here as a
     * Favorizable.
     */
    @SuppressWarnings("unchecked")
    private void runFavorizableUseCase(Favorizable favorite) {
        UseCase addFavorite = useCaseFactory.addFavorite(favorite);
        useCaseRunner.execute(addFavorite);
    }

    private void runFavoriteUseCase(String id, FavoriteType type) {
        UseCase deleteFavorite = useCaseFactory.deleteFavorite(id, type);
        useCaseRunner.execute(deleteFavorite);
    }

    private void runFavoriteUseCaseWithName(String itemId, FavoriteType type, String name) {
        UseCase deleteFavorite = useCaseFactory.deleteFavoriteByKey(itemId, type, name);
        useCaseRunner.execute(deleteFavorite);
    }

    @Override
    public void setLineFavorite(Line line, boolean isNotFavorite) {
        if (isNotFavorite) {
            runFavorizableUseCase(line);
        }
        else {
            // Lines are deleted by their id turned into a string, for example id 42 becomes "42",
            // with the LINE type.
            runFavoriteUseCase(String.valueOf(line.getId()), FavoriteType.LINE);
        }
    }

    @Override
    public void setTripFavorite(Trip trip, boolean isNotFavorite) {
        if (isNotFavorite) {
            runFavorizableUseCase(trip);
        }
        else {
            // Trips are deleted by their key with the ITINERARY type, not by a numeric id.
            runFavoriteUseCase(trip.getKey(), FavoriteType.ITINERARY);
        }
    }

    @Override
    public void setTripPointFavorite(TripPoint tripPoint, boolean isNotFavorite) {
        if (isNotFavorite) {
            runFavorizableUseCase(tripPoint);
        }
        else {
            // Trip points are deleted by the geo point's id, the point's own favorite type and the
            // geo point's address, so both getGeoPoint and getFavorite must return non-null or
            // this throws NullPointerException.
            GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
            Favorite favorite = tripPoint.getFavorite();
            runFavoriteUseCaseWithName(String.valueOf(geoPoint.getId()), favorite.getFavoriteType(), geoPoint.getAddress());
        }
    }

    @Override
    public void setFavoriteState(boolean local, boolean forceRefresh) {
        // Both flags are passed through unchanged; what they change depends on the use case the
        // factory builds.
        UseCase getFavorite = useCaseFactory.getUserFavorite(local, forceRefresh);
        useCaseRunner.execute(getFavorite);
    }
}
