package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.UnrecoverableDbException;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Writes the one row of a table that holds one: the stored row is replaced. Clearing and writing
 * share one transaction, so a failed write leaves the previous row in place. SQL failures come out
 * as UnrecoverableDbException.
 */
final class SingleRowWriter {

	private SingleRowWriter() {
	}

	/**
	 * @param what what is stored, for the message of a failure
	 */
	static <T extends DatabaseObject> void replace(DaoFactory daoFactory, Class<T> type, final T row, String what) {
		final Dao<T> dao = daoFactory.getDao(type);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					dao.deleteAll();
					dao.createOrUpdate(row);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to store " + what, e);
		}
	}
}
