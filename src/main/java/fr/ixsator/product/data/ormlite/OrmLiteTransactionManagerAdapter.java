/*
 * Subclasses OrmLite's TransactionManager so it can be passed where that type is expected. It
 * forwards callInTransaction to the wrapped manager, which runs the callable inside its
 * transaction.
 */
package fr.ixsator.product.data.ormlite;

import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class OrmLiteTransactionManagerAdapter extends TransactionManager {

    private final TransactionManager delegate;

    public OrmLiteTransactionManagerAdapter(TransactionManager transactionManager) {
        this.delegate = transactionManager;
    }

    @Override
    public <T> T callInTransaction(Callable<T> callable) throws SQLException {
        return delegate.callInTransaction(callable);
    }

}
