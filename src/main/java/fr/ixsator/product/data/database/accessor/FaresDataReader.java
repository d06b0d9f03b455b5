package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.FaresDataObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the fares stored for one search. SQL failures come out as UnrecoverableDbException.
 */
public class FaresDataReader {

    private final DaoFactory daoFactory;

    public FaresDataReader(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    /**
     * Returns every fare whose server_message column equals the given search id, in the order the
     * DAO returns them; an empty list when none match.
     */
    public List<FaresDataObject> getFares(final String searchId) {
        final Dao<FaresDataObject> faresDataDao = daoFactory.getDao(FaresDataObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            return transactionManager.callInTransaction(new Callable<List<FaresDataObject>>() {
                @Override
                public List<FaresDataObject> call() throws Exception {
                    return faresDataDao.getByExample(FaresDataObject.SERVER_MESSAGE, searchId);
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get fares", e);
        }
    }
}
