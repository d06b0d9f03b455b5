package fr.ixsator.product.data.database.accessor;

import com.google.common.collect.Lists;
import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.StationsIdsMapDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class StationsIdsMapDataReader {

	private final DaoFactory daoFactory;

	public StationsIdsMapDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * Never returns null. When the table is empty, the result of Lists.newArrayList() is returned instead of
	 * the query's own list. Other readers return null in that case, so callers differ in how they
	 * check.
	 */
	public List<StationsIdsMapDataBaseObject> getStationsIdsMap() {
		final Dao<StationsIdsMapDataBaseObject> stationsIdsDataBaseObjectDao = daoFactory.getDao(StationsIdsMapDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			Callable<List<StationsIdsMapDataBaseObject>> callable = new Callable<List<StationsIdsMapDataBaseObject>>() {

				@Override
				public List<StationsIdsMapDataBaseObject> call() throws Exception {
					return stationsIdsDataBaseObjectDao.getAll();
				}
			};

			List<StationsIdsMapDataBaseObject> stationsIdsMapDataBaseObjects = transactionManager.callInTransaction(callable);

			return stationsIdsMapDataBaseObjects.isEmpty() ? Lists.<StationsIdsMapDataBaseObject>newArrayList() : stationsIdsMapDataBaseObjects;
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get station ids map data", e);
		}
	}
}
