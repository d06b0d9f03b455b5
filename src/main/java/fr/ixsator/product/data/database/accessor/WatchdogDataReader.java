/*
 * Reads watchdog rows, either all rows flagged as pending deletion or one row by its UUID. Each
 * query runs in an ORMLite transaction on a DAO from the factory, and an SQLException is rethrown
 * as an unchecked UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.WatchdogDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class WatchdogDataReader {

	private final DaoFactory daoFactory;

	public WatchdogDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public List<WatchdogDataBaseObject> getAllPendingDeleteWatchdogs() {
		final Dao<WatchdogDataBaseObject> watchdogDataBaseObjectDao = daoFactory.getDao(WatchdogDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			return transactionManager.callInTransaction(new Callable<List<WatchdogDataBaseObject>>() {
				@Override
				public List<WatchdogDataBaseObject> call() throws Exception {
					// Filters on the Watchdog_isDeletePending column equal to true; the list
					// reaches the caller as the DAO returned it, with no null check.
					return watchdogDataBaseObjectDao.getByExample("Watchdog_isDeletePending", true);
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get deleted watchdogs data",e);
		}
	}

	public WatchdogDataBaseObject getWatchdog(final UUID watchdogId) {
		final Dao<WatchdogDataBaseObject> watchdogDataBaseObjectDao = daoFactory.getDao(WatchdogDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			return transactionManager.callInTransaction(new Callable<WatchdogDataBaseObject>() {
				@Override
				public WatchdogDataBaseObject call() throws Exception {
					// getById is given an object rather than a key, so a blank
					// WatchdogDataBaseObject carrying only the wanted id serves as the probe. Its
					// other fields stay at their defaults.
					WatchdogDataBaseObject selectedWatchDog  = new WatchdogDataBaseObject();
					selectedWatchDog.id = watchdogId;
					// Whatever getById returns, including null, reaches the caller unchanged.
					return watchdogDataBaseObjectDao.getById(selectedWatchDog);
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get watchdog data",e);
		}
	}
}
