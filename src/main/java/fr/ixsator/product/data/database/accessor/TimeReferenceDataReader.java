/*
 * Loads the single stored time reference row through a DAO from the factory, reading inside an
 * ORMLite transaction and turning any SQLException into an unchecked UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class TimeReferenceDataReader{

	private final DaoFactory daoFactory;

	public TimeReferenceDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public TimeReferenceDataBaseObject getTimeReference() {
		final Dao<TimeReferenceDataBaseObject> timeReferenceDatabaseObject = daoFactory.getDao(TimeReferenceDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			List<TimeReferenceDataBaseObject> timeData = transactionManager.callInTransaction(new Callable<List<TimeReferenceDataBaseObject>>() {
				@Override
				public List<TimeReferenceDataBaseObject> call() throws Exception {
					return timeReferenceDatabaseObject.getAll();
				}
			});

			// A row is returned only when exactly one exists; a null list, an empty table or two
			// or more rows all yield null, so callers must handle null.
			if(timeData != null && !timeData.isEmpty() && timeData.size() <=1)
			{
				return timeData.get(0);
			}
			else
			{
				return null;
			}
		} catch (SQLException e) {
			// Unchecked, since getTimeReference declares no exceptions; the SQLException travels
			// along as the cause.
			throw new UnrecoverableDbException("Database error when trying to get time reference", e);
		}
	}
}
