package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Writes the messaging id. SQL failures come out as UnrecoverableDbException.
 */
public class MessagingIdDataWriter {

	private final DaoFactory daoFactory;

	public MessagingIdDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * The table holds one id: the stored one is replaced. Clearing and writing share one transaction, so a failed write leaves the previous row
	 * in place.
	 */
	public void storeMessagingId(final MessagingIdDataBaseObject messagingIdDataBaseObject) {
		final Dao<MessagingIdDataBaseObject> dao = daoFactory.getDao(MessagingIdDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					dao.deleteAll();
					dao.createOrUpdate(messagingIdDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to store messaging id data", e);
		}
	}
}
