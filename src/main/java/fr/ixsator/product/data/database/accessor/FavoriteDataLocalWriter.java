/*
 * Writes locally held favorites and keeps listeners in step with them. After each change to the
 * LocalFavoritesDataBaseObject table, and inside the same ORMLite transaction, a matching
 * FavoritesBroadcastSender call announces it as added, removed or cleared. storeLocalFavorite
 * first looks for a row with the same type, object id and address, then either creates the
 * favorite or replaces a single match by deleting it and creating the new one. Transaction
 * failures reach callers as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.LocalFavoritesDataBaseObject;
import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class FavoriteDataLocalWriter {

    /**
     * storeLocalFavorite replaces the existing row only when its lookup returns exactly this many
     * matches; a larger count stores nothing.
     */
    public static final int ONE_FAVORITE = 1;
    private final DaoFactory daoFactory;
    private final FavoritesBroadcastSender favoritesBroadcastSender;

    @Inject
    public FavoriteDataLocalWriter(DaoFactory daoFactory, FavoritesBroadcastSender favoritesBroadcastSender) {
        this.daoFactory = daoFactory;
        this.favoritesBroadcastSender = favoritesBroadcastSender;
    }

    /**
     * Persists the favorite data in the underlying database and notifies the corresponding broadcast sender
     *
     * @param dao      DAO to persist the favorite data
     * @param favorite Favorite data to persist
     * @throws SQLException in case of error in persisting the favorite data
     */
    private void createOrUpdate(Dao<LocalFavoritesDataBaseObject> dao, LocalFavoritesDataBaseObject favorite) throws SQLException {
        dao.createOrUpdate(favorite);
        // The notice is sent only after the DAO write returns. If the write throws, no added
        // notice goes out and the surrounding transaction rolls back.
        favoritesBroadcastSender.sendAddedFavorite(favorite.favoriteType, favorite.objectId, favorite.numberAddress, favorite.specificFavoriteType);
    }

    public void deleteAllLocalFavorite() {
        final Dao<LocalFavoritesDataBaseObject> dao = daoFactory.getDao(LocalFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    dao.deleteAll();

                    // The clear notice is sent only after deleteAll succeeds. An exception thrown
                    // by the sender also propagates out of call() and rolls the deletion back.
                    favoritesBroadcastSender.clearFavorites();

                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get delete favorites data", e);
        }
    }

    public void deleteLocalFavorite(final LocalFavoritesDataBaseObject localFavoritesDataBaseObject) {
        final Dao<LocalFavoritesDataBaseObject> dao = daoFactory.getDao(LocalFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    dao.delete(localFavoritesDataBaseObject);

                    // Sent after the delete, with the same four fields that createOrUpdate sends
                    // when a favorite is added.
                    favoritesBroadcastSender.sendRemovedFavorite(localFavoritesDataBaseObject.favoriteType, localFavoritesDataBaseObject.objectId, localFavoritesDataBaseObject.numberAddress, localFavoritesDataBaseObject.specificFavoriteType);

                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get delete favorite data", e);
        }
    }

    public void storeLocalFavorite(final LocalFavoritesDataBaseObject localFavoritesDataBaseObject) {
        final Dao<LocalFavoritesDataBaseObject> dao = daoFactory.getDao(LocalFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(
                new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        // The lookup key uses favoriteType, objectId and favoriteAddress, with
                        // favoriteAddress taking the value of numberAddress. Because
                        // specificFavoriteType is not part of the key, two favorites that differ
                        // only in that field count as the same entry.
                        HashMap<String, Object> fieldsAndValues = new HashMap<>();
                        fieldsAndValues.put("favoriteType", localFavoritesDataBaseObject.favoriteType);
                        fieldsAndValues.put("objectId", localFavoritesDataBaseObject.objectId);
                        fieldsAndValues.put("favoriteAddress", localFavoritesDataBaseObject.numberAddress);
                        List<LocalFavoritesDataBaseObject> listObject = dao.getByExample(fieldsAndValues);
                        // With no match, the favorite is created and an added notice is sent. With
                        // exactly one match, that row is deleted with a removed notice and the new
                        // object is created with an added notice. With two or more matches,
                        // neither branch runs, so nothing is written or sent.
                        if (listObject == null || listObject.isEmpty()) {
                            createOrUpdate(dao, localFavoritesDataBaseObject);
                        } else if (listObject.size() == ONE_FAVORITE) {
                            // Replace the existing entry: delete it, then create the new one
                            deleteLocalFavorite(listObject.get(0));
                            // deleteLocalFavorite has already sent its removed notice at this
                            // point, so listeners receive the removal before the addition.
                            createOrUpdate(dao, localFavoritesDataBaseObject);
                        }
                        return null;
                    }
                });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get create favorite data", e);
        }
    }
}
