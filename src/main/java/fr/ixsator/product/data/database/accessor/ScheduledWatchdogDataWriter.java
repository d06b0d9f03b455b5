/*
 * Deletes and stores scheduled watchdog rows through the project's Dao wrapper, each inside a
 * transaction from DaoFactory, with SQLException rethrown as UnrecoverableDbException. Deletion
 * looks rows up by ScheduledWatchdog_id and reports through its boolean whether a row was removed.
 * Storing writes the object with createOrUpdate.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.ScheduledWatchdogDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class ScheduledWatchdogDataWriter {

	/**
	 * Match count required for a delete to go ahead.
	 */
	private static final int ONE_TUPLE =  1;

	private final DaoFactory daoFactory;

	public ScheduledWatchdogDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public boolean deleteScheduledWatchDog(final UUID scheduledWatchdogId) {

		final Dao<ScheduledWatchdogDataBaseObject> dao = daoFactory.getDao(ScheduledWatchdogDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		Boolean deleted = false;

		try {
			Callable<Boolean> callable = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {

					// Shadows the outer deleted; the callable's result reaches the outer variable
					// only through callInTransaction's return value.
					final boolean deleted;

					List<ScheduledWatchdogDataBaseObject> feed = dao.getByExample(
							"ScheduledWatchdog_id",
							scheduledWatchdogId);

					// Deletes only when exactly one row matches. No row, or two rows for one id,
					// returns false and leaves the table unchanged.
					if (feed.size() == ONE_TUPLE) {
						dao.delete(feed.get(0));

						deleted = true;
					} else {
						deleted = false;
					}

					return deleted;
				}
			};

			deleted = transactionManager.callInTransaction(callable);

			return deleted;

		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to delete a watch dog", e);
		}
	}

	public void storeScheduledWatchdog(final ScheduledWatchdogDataBaseObject scheduledWatchdogDataBaseObject) {

		// A null argument is ignored silently: no transaction is opened and nothing is thrown.
		if (scheduledWatchdogDataBaseObject != null) {

			final Dao<ScheduledWatchdogDataBaseObject> dao = daoFactory.getDao(ScheduledWatchdogDataBaseObject.class);

			final TransactionManager transactionManager = daoFactory.getTransactionManager();

			try {

				Callable<Void> callable = new Callable<Void>() {
					@Override
					public Void call() throws Exception {

						dao.createOrUpdate(scheduledWatchdogDataBaseObject);

						return null;
					}
				};

				transactionManager.callInTransaction(callable);
			} catch (SQLException e) {
				throw new UnrecoverableDbException("Database error when trying to get create scheduled watchdog data", e);
			}
		}
	}
}
