/*
 * Changes the stored trip points in two ways: it removes the row that comes first when sorted on
 * insertedDate, and it inserts a trip point only when no row already has the same server id and
 * street number. Each lookup and the write that follows it run in one ORMLite transaction, so they
 * commit or roll back together. Database errors surface as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.TripPointDataBaseObject;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class TripPointDataWriter {

	private final DaoFactory daoFactory;

	public TripPointDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public void deleteFirstLocation() {
		final Dao<TripPointDataBaseObject> dao = daoFactory.getDao(TripPointDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
											 @Override
											 public Object call() throws Exception {
												 // Sorted with the flag true, the opposite of
												 // TripPointDataReader.getTripPoints, and element 0
												 // of that order is the row removed. At least one row
												 // must exist for get(0) to succeed.
												 TripPointDataBaseObject locationDataBaseObject = dao.getAllOrderBy("insertedDate", true).get(0);
												 dao.delete(locationDataBaseObject);
												 return null;
											 }
										 });
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to delete first trip point data", e);
		}
	}

	public void storeTripPointInSearchHistory(final TripPointDataBaseObject tripPointDataBaseObject) {
		final Dao<TripPointDataBaseObject> dao = daoFactory.getDao(TripPointDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
										 @Override
										 public Object call() throws Exception {
											 // Both values must match for a row to count as a
											 // duplicate. For example, an existing row with the
											 // same server id but another street number does not
											 // stop the insert.
											 HashMap<String, Object> keyMap = new HashMap<>();
											 keyMap.put("tripPointServerId", tripPointDataBaseObject.tripPointId);
											 keyMap.put("streetNUmber", tripPointDataBaseObject.streetNumber);
											 List<TripPointDataBaseObject> tripPointDataBaseObjects = dao.getByExample(keyMap);
											 if (tripPointDataBaseObjects == null || tripPointDataBaseObjects.isEmpty()) {
												 // Runs only when no duplicate was found, so a
												 // matching row is left as it is rather than updated.
												 dao.createOrUpdate(tripPointDataBaseObject);
											 }
											 return null;
										 }
									 });
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to create trip point data", e);
		}
	}
}
