/*
 * Reads stored trip points, either one looked up by its server id or the whole table sorted on
 * insertion date. Each query runs as an ORMLite transaction over a DAO taken from the factory. An
 * SQLException becomes an unchecked UnrecoverableDbException, so neither method returns normally
 * on a database failure.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.TripPointDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class TripPointDataReader {

	private final DaoFactory daoFactory;

	public TripPointDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * The id is final so the anonymous Callable can capture it.
	 */
	public TripPointDataBaseObject getTripPoint(final int id)
	{
		final Dao<TripPointDataBaseObject> locationDataBaseObjectDao = daoFactory.getDao(TripPointDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();
		try {
			List<TripPointDataBaseObject> tripPointDataBaseObjects = transactionManager.callInTransaction(new Callable<List<TripPointDataBaseObject>>() {
				@Override
				public List<TripPointDataBaseObject> call() throws Exception {
					return locationDataBaseObjectDao.getByExample("tripPointServerId", id);
				}
			});

			// The lookup filters on the tripPointServerId column. If several rows share that
			// value, only the first one returned is kept, and no match or a null list yields null.
			return tripPointDataBaseObjects == null || tripPointDataBaseObjects.isEmpty() ? null : tripPointDataBaseObjects.get(0);
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get geoPoint data",e);
		}
	}

	public List<TripPointDataBaseObject> getTripPoints()
	{
		final Dao<TripPointDataBaseObject> locationDataBaseObjectDao = daoFactory.getDao(TripPointDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();
		try {
			List<TripPointDataBaseObject> tripPointDataBaseObjects = transactionManager.callInTransaction(new Callable<List<TripPointDataBaseObject>>() {
				@Override
				public List<TripPointDataBaseObject> call() throws Exception {
					// Sorted on insertedDate with the flag false;
					// TripPointDataWriter.deleteFirstLocation sorts the same column with true and
					// deletes element 0.
					return locationDataBaseObjectDao.getAllOrderBy("insertedDate", false);
				}
			});

			// Passed back as the DAO gave it, with no null or empty check, unlike getTripPoint.
			return tripPointDataBaseObjects;
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get geoPoint data",e);
		}
	}
}
