/*
 * Maintains the stored fare rows through three transactional operations on the FaresDataObject
 * DAO: empty the table, remove the rows whose server_message column equals a given text, and
 * insert or update one fare. Each call fetches the DAO and transaction manager from the DaoFactory
 * and wraps a failure of the transaction in UnrecoverableDbException. Storing differs from the two
 * deletions: a DAO error inside its transaction is only logged, so the caller sees no exception.
 */
package fr.ixsator.product.data.database.accessor;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.FaresDataObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FaresDataWriter {
    private final DaoFactory daoFactory;
    /**
     * Log tag for the error logged when storing a fare fails inside the transaction.
     */
    private static final String TAG = FaresDataWriter.class.getName();

    public FaresDataWriter(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    public void deleteAllFares() {
        final Dao<FaresDataObject> faresDataDao = daoFactory.getDao(FaresDataObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    faresDataDao.deleteAll();
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to delete a fares", e);
        }
    }

    public void deleteFares(final String message) {
        final Dao<FaresDataObject> faresDataDao = daoFactory.getDao(FaresDataObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Rows are matched on the server_message column only. When nothing matches,
                    // the loop is skipped and the transaction commits with no change. Matches are
                    // deleted one at a time within the same transaction, so an error part-way
                    // through rolls back the deletions already made.
                    List<FaresDataObject> faresDataObjects = faresDataDao.getByExample("server_message", message);
                    for (FaresDataObject currentFarePrice : faresDataObjects) {
                        faresDataDao.delete(currentFarePrice);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to delete a fares", e);
        }
    }

    public void storeFares(final FaresDataObject fareToStore) {
        final Dao<FaresDataObject> faresDataDao = daoFactory.getDao(FaresDataObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // The SQLException is caught inside call() rather than allowed to escape
                        // it, so the transaction ends without a rollback. The outer catch is then
                        // reached only when the transaction machinery itself fails.
                        try {
                            faresDataDao.createOrUpdate(fareToStore);
                        } catch (SQLException e) {
                            Log.e(TAG, "dao exception : " + e.getMessage(), e);
                        }
                        return null;
                    }
                });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to store a fares", e);
        }
    }
}
