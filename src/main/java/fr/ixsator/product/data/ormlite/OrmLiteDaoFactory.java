/*
 * Builds DAO adapters and hands out the transaction manager for one database helper. The
 * transaction manager is created once in the constructor over the helper's connection source, and
 * every caller reuses it. getDao wraps a new adapter around the helper's DAO on each call.
 */
package fr.ixsator.product.data.ormlite;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.UnrecoverableDbException;

import java.sql.SQLException;

public class OrmLiteDaoFactory implements DaoFactory {

    private final DatabaseHelper databaseHelper;
    private final TransactionManager transactionManager;

    public OrmLiteDaoFactory(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
        this.transactionManager = new OrmLiteTransactionManagerAdapter(new TransactionManager(databaseHelper.getConnectionSource()));
    }

    @Override
    public <T extends DatabaseObject> Dao<T> getDao(Class<T> clazz) {
        try {
            return new OrmLiteDaoAdapter<>(databaseHelper.getDao(clazz));
        } catch (SQLException e) {
            // A failed DAO lookup is rethrown as UnrecoverableDbException, which callers don't
            // have to catch or declare, since getDao declares no checked exception.
            throw new UnrecoverableDbException("Unknown error while trying to getDao for " + clazz, e);
        }
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return transactionManager;
    }
}
