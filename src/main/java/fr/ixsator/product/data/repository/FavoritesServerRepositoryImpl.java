/*
 * Mirrors server-side favorites in the local database. Each record pairs a translated line, trip
 * or trip point with a favoriteServerId, which getFavoriteServerId later reads back. A trip point
 * stored with a specific type first triggers removal of the record matching its geo id, type and
 * address, then of the record currently holding that type, before the new one is written.
 * replaceFavorites stores whole lists, and getTripPoint falls back to a default trip point when no
 * record holds the requested type.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.FavoriteDataServerWriter;
import fr.ixsator.product.data.database.accessor.FavoriteServerDataReader;
import fr.ixsator.product.data.database.model.FavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.List;

/**
 *
 * Implementation of {@link FavoritesServerRepository} specialized for the favorites getting from the server (Line, Trip, TripPoint)
 */
public class FavoritesServerRepositoryImpl implements FavoritesServerRepository {

    private final FavoriteServerDataReader serverFavoritesReader;
    private final FavoriteDataServerWriter serverFavoritesWriter;
    private final FavoriteTranslator favoriteTranslator;

    public FavoritesServerRepositoryImpl(FavoriteServerDataReader serverFavoritesReader, FavoriteDataServerWriter favoritesWriter, FavoriteTranslator favoriteTranslator){
        this.serverFavoritesReader = serverFavoritesReader;
        this.serverFavoritesWriter = favoritesWriter;
        this.favoriteTranslator = favoriteTranslator;
    }

    // Removes the favorite matching the trip point, then the one stored under the given specific type
    private void removeSpecificFavorite(int specificType, TripPoint favoriteTripPoint) {
        // The trip point must have a geo point and a favorite, otherwise this line throws
        // NullPointerException. The geo point id is turned into a string because the lookup keys
        // are strings.
        removeFavorite(String.valueOf(favoriteTripPoint.getGeoPoint().getId()), favoriteTripPoint.getFavorite().getFavoriteType(), favoriteTripPoint.getGeoPoint().getAddress());
        // Null means no record currently holds this specific type, in which case nothing more is
        // deleted.
        final ServerFavoritesDataBaseObject favoriteDataBaseObject = this.serverFavoritesReader.getBySpecificType(specificType);
        if (favoriteDataBaseObject != null){
            this.serverFavoritesWriter.deleteServerFavorite(favoriteDataBaseObject);
        }
    }

    @Override
    public int getFavoriteServerId(String favoriteId, FavoriteType favoriteType, String favoriteValue) {

        final ServerFavoritesDataBaseObject favoriteDataBaseObject= this.serverFavoritesReader.getByIdAndFavoriteType(favoriteId, favoriteType.getCode(),  favoriteValue);
        // -1 stands for "no stored record". Callers must check for it before using the value as a
        // server id.
        return favoriteDataBaseObject != null ? favoriteDataBaseObject.favoriteServerId : -1;
    }

    @Override
    public Favorites getFavorites() {
        final List<FavoritesDataBaseObject> serverDataBaseObjects = this.serverFavoritesReader.getServerFavorites();
        return this.favoriteTranslator.toFavorites(serverDataBaseObjects);
    }

    @Override
    public TripPoint getTripPoint(int specificType) {
        final ServerFavoritesDataBaseObject serverFavoritesDataBaseObjects = this.serverFavoritesReader.getBySpecificType(specificType);

        // When no record holds the type, an empty trip point built with TripPointType.DEFAULT is
        // returned, so callers get an object rather than null.
        return serverFavoritesDataBaseObjects == null ?  new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build() : this.favoriteTranslator.tripPointFromObject(serverFavoritesDataBaseObjects);
    }

    @Override
    public void addLine(Line favoriteLine, int favoriteId) {
        final ServerFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.serverObjectFromLine(favoriteLine);
        // The server id is written onto the translated object before storing; this is the value
        // getFavoriteServerId returns later. addTrip and addTripPoint do the same.
        dataBaseObject.favoriteServerId = favoriteId;
        this.serverFavoritesWriter.storeServerFavorite(dataBaseObject);
    }

    @Override
    public void addTrip(Trip favoriteTrip, int favoriteId) {
        final ServerFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.serverObjectFromTrip(favoriteTrip);
        dataBaseObject.favoriteServerId = favoriteId;
        this.serverFavoritesWriter.storeServerFavorite(dataBaseObject);
    }

    @Override
    public void addTripPoint(TripPoint favoriteTripPoint, int favoriteId) {
        final ServerFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.serverObjectFromTripPoint(favoriteTripPoint, SpecificFavoriteType.NONE);
        dataBaseObject.favoriteServerId = favoriteId;
        this.serverFavoritesWriter.storeServerFavorite(dataBaseObject);
    }

    @Override
    public void addSpecificTripPoint(TripPoint favoriteTripPoint, int favoriteServerId, SpecificFavoriteType specificType) {

        final ServerFavoritesDataBaseObject dataBaseObject = this.favoriteTranslator.serverObjectFromTripPoint(favoriteTripPoint, specificType);
        dataBaseObject.favoriteServerId = favoriteServerId;
        // The removal runs before the store. If it ran after, getBySpecificType could return the
        // record just written and delete it.
        removeSpecificFavorite(specificType.getValue(), favoriteTripPoint);
        this.serverFavoritesWriter.storeServerFavorite(dataBaseObject);
    }

    @Override
    public void replaceFavorites(List<Trip> favoriteTrips, List<Line> favoriteLines, List<TripPoint> favoriteTripPoints) {
        // Records are only stored here: nothing is deleted, and favoriteServerId is left as the
        // translator sets it.
        for(Trip favoriteTrip : favoriteTrips){
            this.serverFavoritesWriter.storeServerFavorite(this.favoriteTranslator.serverObjectFromTrip(favoriteTrip));
        }

        for(Line favoriteLine : favoriteLines){
            this.serverFavoritesWriter.storeServerFavorite(this.favoriteTranslator.serverObjectFromLine(favoriteLine));
        }

        for(TripPoint favoriteTripPoint : favoriteTripPoints){
            // Each trip point keeps the specific type from its own Favorite, whereas addTripPoint
            // always uses NONE.
            this.serverFavoritesWriter.storeServerFavorite(this.favoriteTranslator.serverObjectFromTripPoint(favoriteTripPoint, favoriteTripPoint.getFavorite().getSpecificFavoriteType()));
        }
    }

    @Override
    public void clearFavorites() {
        this.serverFavoritesWriter.deleteAllServerFavorite();
    }

    @Override
    public void removeFavorite(String favoriteId, FavoriteType favoriteType, String favoriteValue) {
        // The lookup matches id, type code and value. When nothing matches, nothing is deleted.
        final ServerFavoritesDataBaseObject favoriteDataBaseObject= this.serverFavoritesReader.getByIdAndFavoriteType(favoriteId, favoriteType.getCode(), favoriteValue);
        if (favoriteDataBaseObject != null){
            this.serverFavoritesWriter.deleteServerFavorite(favoriteDataBaseObject);
        }
    }
}
