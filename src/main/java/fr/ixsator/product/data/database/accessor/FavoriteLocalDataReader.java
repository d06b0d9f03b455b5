/*
 * Reads locally stored favorites. One lookup matches on favorite type, object id and address and
 * returns the first match or null; another returns every row. Both run their DAO query inside an
 * ORMLite transaction obtained from the DaoFactory and turn a SQLException into
 * UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.FavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.LocalFavoritesDataBaseObject;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class FavoriteLocalDataReader {

    private final DaoFactory daoFactory;

    @Inject
    public FavoriteLocalDataReader(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    public LocalFavoritesDataBaseObject getByIdAndFavoriteType(final String id, final int favoriteType, final String streetNumber) {
        final Dao<LocalFavoritesDataBaseObject> localFavoritesDataBaseObjectDao = daoFactory.getDao(LocalFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            List<LocalFavoritesDataBaseObject> localFavoritesDataBaseObjectList = transactionManager.callInTransaction(new Callable<List<LocalFavoritesDataBaseObject>>() {
                @Override
                public List<LocalFavoritesDataBaseObject> call() throws Exception {
                    // This is the same three-key match that FavoriteDataLocalWriter uses before
                    // storing, with streetNumber filling the favoriteAddress key. A null
                    // streetNumber is placed in the map unchanged.
                    HashMap<String, Object> fieldsAndValues = new HashMap<>();
                    fieldsAndValues.put("favoriteType", favoriteType);
                    fieldsAndValues.put("objectId", id);
                    fieldsAndValues.put("favoriteAddress", streetNumber);
                    return localFavoritesDataBaseObjectDao.getByExample(fieldsAndValues);
                }
            });
            // A null result and an empty result both give null. When several rows match, only the
            // first is returned.
            return localFavoritesDataBaseObjectList != null && !localFavoritesDataBaseObjectList.isEmpty() ? localFavoritesDataBaseObjectList.get(0) : null;
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get Local favorite data", e);
        }
    }

    public List<FavoritesDataBaseObject> getLocalFavorites() {
        final Dao<LocalFavoritesDataBaseObject> localFavoritesDataBaseObjectDao = daoFactory.getDao(LocalFavoritesDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            // The raw List cast lets the list of LocalFavoritesDataBaseObject be returned as
            // List<FavoritesDataBaseObject>. The elements are neither converted nor checked here.
            return (List) transactionManager.callInTransaction(new Callable<List<LocalFavoritesDataBaseObject>>() {
                @Override
                public List<LocalFavoritesDataBaseObject> call() throws Exception {
                    return localFavoritesDataBaseObjectDao.getAll();
                }
            });

        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get Local favorite data", e);

        }
    }
}
