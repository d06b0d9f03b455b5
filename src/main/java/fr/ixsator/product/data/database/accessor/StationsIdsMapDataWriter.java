/*
 * Stores one stations ids map entry through the project Dao, inside a transaction from the same
 * DaoFactory. Any exception thrown inside the callable rolls the transaction back and arrives here
 * as an SQLException, which is rethrown unchecked.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.StationsIdsMapDataBaseObject;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Writes the pairs of the stations ids map, one row per pair. SQL failures come out as
 * UnrecoverableDbException.
 */
public class StationsIdsMapDataWriter {

	private final DaoFactory daoFactory;

	public StationsIdsMapDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * Unlike the single-row writers, no deleteAll runs first, so rows already stored for other
	 * pairs stay in place and only this object's row is created or updated.
	 */
	public void storeStationIdsMap(final StationsIdsMapDataBaseObject stationsIdsMapDataBaseObject) {
		final Dao<StationsIdsMapDataBaseObject> dao = daoFactory.getDao(StationsIdsMapDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					dao.createOrUpdate(stationsIdsMapDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to store stations ids map data", e);
		}
	}
}
