/*
 * Writes server-side favorites to the ServerFavoritesDataBaseObject table and reports each change
 * through FavoritesBroadcastSender, inside the same ORMLite transaction as the write. Deleting all
 * rows sends a clear notice, and deleting one row sends a removed notice. Storing first looks up
 * an existing row by type, object id and address, then creates the favorite or replaces the match.
 * Transaction failures reach callers as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;
import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class FavoriteDataServerWriter {

    /**
     * storeServerFavorite replaces an existing row only when its lookup returns exactly this many
     * matches.
     */
    public static final int ONE_FAVORITE = 1;
    private final DaoFactory daoFactory;
    private final FavoritesBroadcastSender favoritesBroadcastSender;

    @Inject
    public FavoriteDataServerWriter(DaoFactory daoFactory, FavoritesBroadcastSender favoritesBroadcastSender) {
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
    private void createOrUpdate(Dao<ServerFavoritesDataBaseObject> dao, ServerFavoritesDataBaseObject favorite) throws SQLException {
        dao.createOrUpdate(favorite);
        // The added notice goes out only after the DAO write returns. A write that throws skips
        // the notice and makes callInTransaction roll back.
        favoritesBroadcastSender.sendAddedFavorite(favorite.favoriteType, favorite.objectId, favorite.numberAddress, favorite.specificFavoriteType);
    }

    public void deleteAllServerFavorite() {
        final Dao<ServerFavoritesDataBaseObject> dao = daoFactory.getDao(ServerFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    dao.deleteAll();

                    // The clear notice follows a successful deleteAll. If the sender throws, the
                    // exception leaves call() and the deletion is rolled back.
                    favoritesBroadcastSender.clearFavorites();

                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get delete favorites data", e);
        }
    }

    public void deleteServerFavorite(final ServerFavoritesDataBaseObject serverFavoritesDataBaseObject) {
        final Dao<ServerFavoritesDataBaseObject> dao = daoFactory.getDao(ServerFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    dao.delete(serverFavoritesDataBaseObject);

                    // The removed notice carries the same four fields that createOrUpdate sends
                    // when a favorite is added, and it is sent only after the delete succeeds.
                    favoritesBroadcastSender.sendRemovedFavorite(serverFavoritesDataBaseObject.favoriteType, serverFavoritesDataBaseObject.objectId, serverFavoritesDataBaseObject.numberAddress, serverFavoritesDataBaseObject.specificFavoriteType);

                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get delete favorite data", e);
        }
    }

    public void storeServerFavorite(final ServerFavoritesDataBaseObject serverFavoritesDataBaseObject) {
        final Dao<ServerFavoritesDataBaseObject> dao = daoFactory.getDao(ServerFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(
                new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        // The match key is favoriteType, objectId and favoriteAddress, filled from
                        // numberAddress. specificFavoriteType is left out of the key, so it cannot
                        // tell two rows apart.
                        HashMap<String, Object> fieldsAndValues = new HashMap<>();
                        fieldsAndValues.put("favoriteType", serverFavoritesDataBaseObject.favoriteType);
                        fieldsAndValues.put("objectId", serverFavoritesDataBaseObject.objectId);
                        fieldsAndValues.put("favoriteAddress", serverFavoritesDataBaseObject.numberAddress);
                        List<ServerFavoritesDataBaseObject> listObject = dao.getByExample(fieldsAndValues);
                        // Example: one stored row has type 2, id "A" and address "12", and the
                        // incoming object has the same three values. The stored row is deleted and
                        // a removed notice is sent, then the new object is stored and an added
                        // notice is sent. With two or more matches, neither branch runs and
                        // nothing changes.
                        if (listObject == null || listObject.isEmpty()) {
                            createOrUpdate(dao, serverFavoritesDataBaseObject);
                        } else if (listObject.size() == ONE_FAVORITE) {
                            // Replace the existing entry: delete it, then create the new one
                            deleteServerFavorite(listObject.get(0));
                            // This runs after deleteServerFavorite returns, so the removal is
                            // notified before the addition.
                            createOrUpdate(dao, serverFavoritesDataBaseObject);
                        }
                        return null;
                    }
                });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get create favorite data", e);
        }
    }
}
