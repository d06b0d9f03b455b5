/*
 * Replaces the stored application settings. storeApplicationSettings deletes every settings row
 * and then writes the given object, both inside one ORMLite transaction. If either step throws,
 * both are rolled back and the previous row stays in place. A failure is rethrown as
 * UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.ApplicationSettingsDataBaseObject;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class ApplicationSettingsWriter {

    private final DaoFactory daoFactory;

    public ApplicationSettingsWriter(DaoFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    public void storeApplicationSettings(final ApplicationSettingsDataBaseObject applicationSettingsDataBaseObject) {
        final Dao<ApplicationSettingsDataBaseObject> dao = daoFactory.getDao(ApplicationSettingsDataBaseObject.class);
        TransactionManager transactionManager = daoFactory.getTransactionManager();
        try {
            transactionManager.callInTransaction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Clearing first leaves a single settings row after a successful store, and
                    // ApplicationSettingsReader depends on that when it takes the first entry.
                    dao.deleteAll();
                    dao.createOrUpdate(applicationSettingsDataBaseObject);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new UnrecoverableDbException("Database error when trying to get create user data", e);
        }
    }
}
