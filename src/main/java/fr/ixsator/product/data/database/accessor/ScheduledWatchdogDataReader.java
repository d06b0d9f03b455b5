/*
 * Reads scheduled watchdog rows through the project's Dao wrapper, each query in a transaction
 * from DaoFactory, with SQLException rethrown as UnrecoverableDbException. One method lists the
 * rows flagged for pending deletion. The other loads a single row by id using a probe object.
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

public class ScheduledWatchdogDataReader {

	private final DaoFactory daoFactory;

	public ScheduledWatchdogDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public List<ScheduledWatchdogDataBaseObject> getAllPendingDeleteScheduledWatchdogs() {

		final Dao<ScheduledWatchdogDataBaseObject> scheduledWatchdogDataBaseObjectDao = daoFactory.getDao(ScheduledWatchdogDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<List<ScheduledWatchdogDataBaseObject>> callable = new Callable<List<ScheduledWatchdogDataBaseObject>>() {
				@Override
				public List<ScheduledWatchdogDataBaseObject> call() throws Exception {
					// Filters on ScheduledWatchdog_isDeletePending equal to true. The list is
					// returned as the query gives it, without the empty-to-null conversion other
					// readers apply, so callers may receive an empty list here.
					return scheduledWatchdogDataBaseObjectDao.getByExample("ScheduledWatchdog_isDeletePending", true);
				}
			};

			List<ScheduledWatchdogDataBaseObject> scheduledWatchdogs = transactionManager.callInTransaction(callable);

			return scheduledWatchdogs;
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get deleted watchdogs data", e);
		}
	}

	public ScheduledWatchdogDataBaseObject getScheduledWatchdog(final UUID scheduledWatchdogId) {

		final Dao<ScheduledWatchdogDataBaseObject> scheduledWatchdogDataBaseObjectDao = daoFactory.getDao(ScheduledWatchdogDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<ScheduledWatchdogDataBaseObject> callable = new Callable<ScheduledWatchdogDataBaseObject>() {
				@Override
				public ScheduledWatchdogDataBaseObject call() throws Exception {
					// A probe holding only the id is built inside the callable, because getById
					// takes an entity rather than a bare UUID.
					ScheduledWatchdogDataBaseObject scheduledWatchdogDataBaseObject = new ScheduledWatchdogDataBaseObject();
					scheduledWatchdogDataBaseObject.id = scheduledWatchdogId;

					return scheduledWatchdogDataBaseObjectDao.getById(scheduledWatchdogDataBaseObject);
				}
			};

			// Returned unchecked, so for an unknown id the caller gets whatever getById yields.
			ScheduledWatchdogDataBaseObject scheduledWatchdogDataBaseObject = transactionManager.callInTransaction(callable);

			return scheduledWatchdogDataBaseObject;
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get scheduled watchdog data", e);
		}
	}
}
