/*
 * Returns the first stored user row by reading the whole user table in an ORMLite transaction and
 * wrapping any SQLException in an unchecked UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.accessor;

import com.j256.ormlite.misc.TransactionManager;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.UserDataBaseObject;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class UserDataReader{

	private final DaoFactory daoFactory;

	public UserDataReader(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	public UserDataBaseObject getUser() {
		final Dao<UserDataBaseObject> userDataBaseObjectDao = daoFactory.getDao(UserDataBaseObject.class);
		final TransactionManager transactionManager=daoFactory.getTransactionManager();

		try {
			List<UserDataBaseObject> users = transactionManager.callInTransaction(new Callable<List<UserDataBaseObject>>() {
				@Override
				public List<UserDataBaseObject> call() throws Exception {
					return userDataBaseObjectDao.getAll();
				}
			});
			// An empty table yields null. With several rows, only the first in the DAO's order is
			// returned and the rest are ignored.
			return users.isEmpty() ? null : users.get(0);
		} catch (SQLException e) {
			throw new UnrecoverableDbException("Database error when trying to get user data", e);
		}
	}
}
