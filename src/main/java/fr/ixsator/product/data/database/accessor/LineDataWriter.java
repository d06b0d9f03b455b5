package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.LineDataBaseObject;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Writes the lines of the search history. SQL failures come out as UnrecoverableDbException.
 */
public class LineDataWriter {

	private final DaoFactory daoFactory;

	public LineDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * Gives the line an empty direction collection bound to the database, so that the directions
	 * added to it are stored as rows pointing at this line.
	 */
	public void assignLineDirectionList(final LineDataBaseObject lineDataBaseObject) {
		final Dao<LineDataBaseObject> dao = daoFactory.getDao(LineDataBaseObject.class);
		try {
			dao.assignEmptyForeignCollection(lineDataBaseObject, LineDataBaseObject.LINE_DIRECTIONS__COLUMN_NAME);
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to assign line directions", e);
		}
	}

	/**
	 * Inserts the line, or updates the row with the same lineID (and so its insertedDate).
	 */
	public void storeLineInSearchHistory(final LineDataBaseObject lineDataBaseObject) {
		final Dao<LineDataBaseObject> dao = daoFactory.getDao(LineDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					dao.createOrUpdate(lineDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to create line data", e);
		}
	}

	/**
	 * Deletes the oldest line of the history (first on insertedDate ascending). Precondition: at
	 * least one line is stored.
	 */
	public void deleteFirstLocation() {
		final Dao<LineDataBaseObject> dao = daoFactory.getDao(LineDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					LineDataBaseObject lineDataBaseObject = dao.getAllOrderBy(LineDataBaseObject.INSERT_LINE_IN_DATABSE_DATE, true).get(0);
					dao.delete(lineDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to delete first line data", e);
		}
	}
}
