/*
 * Fetches the stored messaging id by reading every MessagingIdDataBaseObject row inside a
 * transaction and keeping only the first. It returns null when the table is empty and rethrows
 * SQLException as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class MessagingIdDataReader {

	private final DaoFactory daoFactory;

	public MessagingIdDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}
	
	public MessagingIdDataBaseObject getMessagingId() {

		final Dao<MessagingIdDataBaseObject> userDataBaseObjectDao = daoFactory.getDao(MessagingIdDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {

			Callable<List<MessagingIdDataBaseObject>> callable = new Callable<List<MessagingIdDataBaseObject>>() {
				@Override
				public List<MessagingIdDataBaseObject> call() throws Exception {
					return userDataBaseObjectDao.getAll();
				}
			};

			List<MessagingIdDataBaseObject> messagingId = transactionManager.callInTransaction(callable);

			final MessagingIdDataBaseObject messagingIdDataBaseObject;

			// Unlike the line lookup, extra rows are not an error here. With three rows, the one
			// at index 0 of getAll's list is returned and the other two are ignored.
			if (messagingId.isEmpty()) {
				messagingIdDataBaseObject = null;
			} else {
				messagingIdDataBaseObject = messagingId.get(0);
			}

			return messagingIdDataBaseObject;
		} catch (SQLException e) {

			throw new UnrecoverableDbException("Database error when trying to get messaging id data", e);
		}
	}

}
