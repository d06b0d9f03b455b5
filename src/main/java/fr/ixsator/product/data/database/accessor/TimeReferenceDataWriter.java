/*
 * Saves one server-time reference through the project Dao. The row is built, the table is cleared
 * and the row is inserted, all inside one transaction from the DaoFactory. An SQLException from
 * that transaction is rethrown as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;

import java.sql.SQLException;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Writes the time reference (server time and the phone's elapsed time when it was received).
 */
public class TimeReferenceDataWriter {

	private final DaoFactory daoFactory;

	public TimeReferenceDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * Replaces the stored reference: TimeReferenceDataReader only accepts a table of one row.
	 */
	public void storeTimeReference(final Date serverTime, final long phoneElapsedTime) {
		final Dao<TimeReferenceDataBaseObject> dao = daoFactory.getDao(TimeReferenceDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					// A fresh object is built on every call and the table is emptied just before
					// it is written, so a plain create is enough here.
					TimeReferenceDataBaseObject timeReferenceDataBaseObject = new TimeReferenceDataBaseObject();
					timeReferenceDataBaseObject.serverTime = serverTime;
					timeReferenceDataBaseObject.phoneElapsedTime = phoneElapsedTime;
					// The table is cleared before create, because the other order would delete the
					// new row as well. Since both steps share the transaction, a failed insert
					// rolls the delete back and the previous reference survives.
					dao.deleteAll();
					dao.create(timeReferenceDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to store time reference", e);
		}
	}
}
