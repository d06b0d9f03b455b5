/*
 * Reads line rows through the project's Dao wrapper, running each query inside a transaction from
 * the shared DaoFactory and rethrowing any SQLException as the unchecked UnrecoverableDbException.
 * getLine looks a line up by its lineID column and expects at most one match.
 * getLinesSearchHistory returns every stored line, ordered on insertedDate with the false flag
 * passed to getAllOrderBy. Both methods return null rather than an empty list when nothing is
 * found.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.LineDataBaseObject;

import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.List;
import java.util.concurrent.Callable;

public class LineDataReader {

	/**
	 * Expected match count for a lineID; any larger count is treated as a broken uniqueness rule.
	 */
	private static final int ONE_TUPLE = 1;

	private final DaoFactory daoFactory;

	public LineDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public LineDataBaseObject getLine(final int id) {

		final Dao<LineDataBaseObject> lineDataBaseObjectDao = daoFactory.getDao(LineDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<List<LineDataBaseObject>> callable = new Callable<List<LineDataBaseObject>>() {
				@Override
				public List<LineDataBaseObject> call() throws Exception {
					return lineDataBaseObjectDao.getByExample("lineID", id);
				}
			};

			List<LineDataBaseObject> lines = transactionManager.callInTransaction(callable);

			final LineDataBaseObject line;

			// Zero rows gives null and one row is returned. Two or more rows throw: for example, a
			// lineID stored twice yields a list of size 2 and an UnrecoverableDbException wrapping
			// a fresh SQLIntegrityConstraintViolationException.
			if (lines.isEmpty()) {
				line = null;
			} else if (lines.size() == ONE_TUPLE) {
				line = lines.get(0);
			} else {

				throw new UnrecoverableDbException("Database incoherence error: multiple identical ids", new SQLIntegrityConstraintViolationException());
			}

			return line;
		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to get line data", e);
		}
	}

    public List<LineDataBaseObject> getLinesSearchHistory() {

        final Dao<LineDataBaseObject> lineDataBaseObjectDao = daoFactory.getDao(LineDataBaseObject.class);
        final TransactionManager transactionManager = daoFactory.getTransactionManager();

        try {

            Callable<List<LineDataBaseObject>> callable = new Callable<List<LineDataBaseObject>>() {
                @Override
                public List<LineDataBaseObject> call() throws Exception {
                    return lineDataBaseObjectDao.getAllOrderBy("insertedDate",false);
                }
            };

            List<LineDataBaseObject> lines = transactionManager.callInTransaction(callable);

            // An empty table yields null, so callers must null-check the result instead of testing
            // isEmpty.
            return lines.isEmpty() ? null : lines;
        } catch (SQLException e) {

            throw new UnrecoverableDbException("Database error when trying to get line data", e);
        }
    }

}
