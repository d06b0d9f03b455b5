/*
 * Keeps favorites on the device. Lines, trips and trip points become LocalFavoritesDataBaseObject
 * records through the shared FavoriteTranslator and go to the local writer. A read pulls every
 * local record back and translates the whole list into one Favorites value. Removal first looks a
 * record up by id, type code and value, and deletes it only if one is found.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.FavoriteDataLocalWriter;
import fr.ixsator.product.data.database.accessor.FavoriteLocalDataReader;
import fr.ixsator.product.data.database.model.FavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.LocalFavoritesDataBaseObject;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

import java.util.List;

/**
 *
 * Implementation of {@link FavoritesLocalRepository} specialized for the local favorites(Line, Trip, TripPoint)
 */
public class FavoritesLocalRepositoryImpl implements FavoritesLocalRepository {

    private final FavoriteLocalDataReader localFavoritesReader;
    private final FavoriteDataLocalWriter localFavoritesWriter;
    private final FavoriteTranslator favoriteTranslator;

    public FavoritesLocalRepositoryImpl(FavoriteLocalDataReader localFavoritesReader, FavoriteDataLocalWriter localFavoritesWriter, FavoriteTranslator favoriteTranslator){
        this.localFavoritesReader = localFavoritesReader;
        this.localFavoritesWriter = localFavoritesWriter;
        this.favoriteTranslator = favoriteTranslator;
    }

    @Override
    public Favorites getFavorites() {
        final List<FavoritesDataBaseObject> localDataBaseObjects = this.localFavoritesReader.getLocalFavorites();
        // The whole local list is translated in one call, so the translator, not this class,
        // splits the records into lines, trips and trip points.
        return this.favoriteTranslator.toFavorites(localDataBaseObjects);
    }

    @Override
    public void addLine(Line line) {
        final LocalFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.localObjectFromLine(line);
        this.localFavoritesWriter.storeLocalFavorite(dataBaseObject);
    }

    @Override
    public void addTrip(Trip trip) {
        final LocalFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.localObjectFromTrip(trip);
        this.localFavoritesWriter.storeLocalFavorite(dataBaseObject);
    }

    @Override
    public void addTripPoint(TripPoint tripPoint) {
        // Plain trip points are stored with SpecificFavoriteType.NONE. addSpecificTripPoint uses
        // the same translation but passes the caller's type instead.
        final LocalFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.localObjectFromTripPoint(tripPoint, SpecificFavoriteType.NONE);
        this.localFavoritesWriter.storeLocalFavorite(dataBaseObject);
    }

    @Override
    public void addSpecificTripPoint(TripPoint tripPoint, SpecificFavoriteType specificType) {
        final LocalFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.localObjectFromTripPoint(tripPoint, specificType);
        this.localFavoritesWriter.storeLocalFavorite(dataBaseObject);
    }

    @Override
    public void removeFavorite(String favoriteId, FavoriteType favoriteType, String favoriteValue) {

        // The lookup matches all three keys, with the FavoriteType reduced to its code because the
        // reader takes the code.
        final LocalFavoritesDataBaseObject favoriteDataBaseObject= this.localFavoritesReader.getByIdAndFavoriteType(favoriteId, favoriteType.getCode(), favoriteValue);
        // Removing a favorite that is not stored does nothing and raises no error.
        if (favoriteDataBaseObject != null){
            this.localFavoritesWriter.deleteLocalFavorite(favoriteDataBaseObject);
        }

    }

    @Override
    public void clearFavorites() {
        // Deletes every local favorite in a single writer call, without reading them first.
        this.localFavoritesWriter.deleteAllLocalFavorite();
    }
}
