/*
 * Deletes and saves watchdog rows through a DAO from the factory, each inside its own ORMLite
 * transaction, so a lookup and the delete that follows it commit together. SQLException failures
 * become unchecked UnrecoverableDbException.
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

public class WatchdogDataWriter{

	/**
	 * The exact number of rows a watchdog id must match before deleteWatchdog removes anything.
	 */
	private static final int ONE_TUPLE = 1;
	private final DaoFactory daoFactory;

	public WatchdogDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public boolean deleteWatchdog(final UUID id) {
		final Dao<WatchdogDataBaseObject> dao = daoFactory.getDao(WatchdogDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			return transactionManager.callInTransaction(new Callable<Boolean>() {
										 @Override
										 public Boolean call() throws Exception {
											 List<WatchdogDataBaseObject> allWatchdogs = dao.getByExample("Watchdog_id", id);
											 // Deletes only on exactly one match. No row, or two
											 // rows sharing the id, returns false and leaves the
											 // table unchanged.
											 if (allWatchdogs.size() == ONE_TUPLE) {
												 dao.delete(allWatchdogs.get(0));
												 return true;
											 }
											 return false;
										 }
									 });

		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to delete a watch dog", e);
		}
	}

	public void storeWatchdog(final WatchdogDataBaseObject watchdogDataBaseObject) {
		// A null watchdog is ignored without touching the database or reporting anything.
		if(watchdogDataBaseObject==null)
		{
			return;
		}
		final Dao<WatchdogDataBaseObject> dao = daoFactory.getDao(WatchdogDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// The same call is used whether or not the watchdog is already stored, so
					// callers do not check first.
					dao.createOrUpdate(watchdogDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get create watchdog data",e);
		}
	}
}
