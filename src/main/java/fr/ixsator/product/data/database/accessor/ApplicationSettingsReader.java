/*
 * Loads the application settings: getApplicationSetting reads every settings row through the DAO
 * inside an ORMLite transaction and returns the first row, or null when the table is empty. A
 * SQLException from the transaction is rethrown as UnrecoverableDbException, which the method's
 * signature does not declare, so callers need no try block.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.ApplicationSettingsDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ApplicationSettingsReader {

    private final DaoFactory daoFactory;

    public ApplicationSettingsReader(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    public ApplicationSettingsDataBaseObject getApplicationSetting() {
        final Dao<ApplicationSettingsDataBaseObject> applicationSettingsDataBaseObjectDao = daoFactory.getDao(ApplicationSettingsDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            // callInTransaction commits when the callable returns and rolls back if it throws.
            // Running the read this way keeps it consistent with the writers, which use the same
            // transaction manager.
            List<ApplicationSettingsDataBaseObject> settingsDataBaseObjects = transactionManager.callInTransaction(new Callable<List<ApplicationSettingsDataBaseObject>>() {
                @Override
                public List<ApplicationSettingsDataBaseObject> call() throws Exception {
                    return applicationSettingsDataBaseObjectDao.getAll();
                }
            });
            // Only the first row is used; ApplicationSettingsWriter empties the table before each
            // store.
            return !settingsDataBaseObjects.isEmpty() ? settingsDataBaseObjects.get(0) : null;
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get settings data", e);
        }
    }
}
