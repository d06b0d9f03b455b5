/*
 * Empties one table through its Dao inside a single transaction from the given manager, so the
 * delete either commits as a whole or is rolled back when deleteAll throws, and the error reaches
 * the caller as SQLException.
 */
package fr.ixsator.product.data.database;

import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Class with embedded database entry deletion.
 *
 */
public class DatabaseObjectDeleter {

    @Inject
    public DatabaseObjectDeleter() {

    }

    public void delete(final Dao<?> dao, TransactionManager transactionManager) throws SQLException {
        transactionManager.callInTransaction(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                dao.deleteAll();
                return null;
            }
        });
    }
    
}
