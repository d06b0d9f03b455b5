package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.UserDataBaseObject;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Writes the user. SQL failures come out as UnrecoverableDbException.
 */
public class UserDataWriter {

	private final DaoFactory daoFactory;

	public UserDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * The table holds one user: the stored one is replaced. Clearing and writing share one transaction, so a failed write leaves the previous row
	 * in place.
	 */
	public void storeUser(final UserDataBaseObject userDataBaseObject) {
		final Dao<UserDataBaseObject> dao = daoFactory.getDao(UserDataBaseObject.class);
		final TransactionManager transactionManager = daoFactory.getTransactionManager();

		try {
			transactionManager.callInTransaction(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					dao.deleteAll();
					dao.createOrUpdate(userDataBaseObject);
					return null;
				}
			});
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to store user data", e);
		}
	}
}
