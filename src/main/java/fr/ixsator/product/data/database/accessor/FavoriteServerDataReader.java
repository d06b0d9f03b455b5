/*
 * Reads server-side favorites from the ServerFavoritesDataBaseObject table. The two single-row
 * lookups share one path: a helper builds a column-to-value map, either type, object id and
 * address or the specific-type column alone. getServerFavoritesDataBaseObject then runs that map
 * through the DAO inside an ORMLite transaction and returns the first match or null. A third
 * method returns every row, and SQL failures become UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.FavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class FavoriteServerDataReader {

    private final DaoFactory daoFactory;

    @Inject
    public FavoriteServerDataReader(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    /**
     * The parameters come in the order type, id, number, while the public getByIdAndFavoriteType
     * takes id, type, number. Calls made within this class must follow this order.
     */
    private HashMap<String, Object> getIdAndFavoriteTypeHashMap(final int favoriteType, final String id, final String streetNumber) {
        HashMap<String, Object> fieldsAndValues = new HashMap<>();
        fieldsAndValues.put("favoriteType", favoriteType);
        fieldsAndValues.put("objectId", id);
        fieldsAndValues.put("favoriteAddress", streetNumber);
        return fieldsAndValues;
    }

    /**
     * Both single-row lookups go through this method, so a change to how the match is chosen (the
     * first row, or null for a null or empty result) affects both.
     */
    private ServerFavoritesDataBaseObject getServerFavoritesDataBaseObject(final HashMap<String, Object> fieldsAndValues) {
        final Dao<ServerFavoritesDataBaseObject> serverFavoritesDataBaseObjectDao = daoFactory.getDao(ServerFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            List<ServerFavoritesDataBaseObject> favoritesDataBaseObjectFilteredList = transactionManager.callInTransaction(new Callable<List<ServerFavoritesDataBaseObject>>() {
                @Override
                public List<ServerFavoritesDataBaseObject> call() throws Exception {
                    return serverFavoritesDataBaseObjectDao.getByExample(fieldsAndValues);
                }
            });
            return favoritesDataBaseObjectFilteredList != null && !favoritesDataBaseObjectFilteredList.isEmpty() ? favoritesDataBaseObjectFilteredList.get(0) : null;
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get server favorite data", e);
        }
    }

    /**
     * Filters on the FavoriteSpecificField key alone, so the lookup returns the first server
     * favorite with that specific type, whatever its type, id or address.
     */
    private HashMap<String, Object> getSpecificTypeHashMap(final int specificType) {
        HashMap<String, Object> fieldsAndValues = new HashMap<>();
        fieldsAndValues.put("FavoriteSpecificField", specificType);
        return fieldsAndValues;
    }

    public ServerFavoritesDataBaseObject getByIdAndFavoriteType(final String id, final int favoriteType, final String streetNumber) {
        HashMap<String, Object> fieldsAndValues = getIdAndFavoriteTypeHashMap(favoriteType, id, streetNumber);
        return getServerFavoritesDataBaseObject(fieldsAndValues);
    }

    public ServerFavoritesDataBaseObject getBySpecificType(final int specificType) {
        HashMap<String, Object> fieldsAndValues = getSpecificTypeHashMap(specificType);
        return getServerFavoritesDataBaseObject(fieldsAndValues);
    }

    public List<FavoritesDataBaseObject> getServerFavorites() {
        final Dao<ServerFavoritesDataBaseObject> serverFavoritesDataBaseObjectDao = daoFactory.getDao(ServerFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            // The raw List cast returns the server rows as List<FavoritesDataBaseObject> without
            // converting or checking the elements.
            return (List) transactionManager.callInTransaction(new Callable<List<ServerFavoritesDataBaseObject>>() {
                @Override
                public List<ServerFavoritesDataBaseObject> call() throws Exception {
                    return serverFavoritesDataBaseObjectDao.getAll();
                }
            });

        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get server favorite data", e);
        }
    }
}
