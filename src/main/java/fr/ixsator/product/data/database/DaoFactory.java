package fr.ixsator.product.data.database;

import com.j256.ormlite.misc.TransactionManager;

/**
 * Gives the DAOs of the persisted objects, the helper that owns the database and the transaction
 * manager every accessor runs its work in.
 */
public interface DaoFactory {

    <T extends DatabaseObject> Dao<T> getDao(Class<T> clazz);

    DatabaseHelper getDatabaseHelper();

    TransactionManager getTransactionManager();
}
