package fr.ixsator.product.data.database.accessor;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.model.UserDataBaseObject;

/**
 * Writes the user. SQL failures come out as UnrecoverableDbException.
 */
public class UserDataWriter {

	private final DaoFactory daoFactory;

	public UserDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * The table holds one row: the stored one is replaced (see SingleRowWriter).
	 */
	public void storeUser(final UserDataBaseObject userDataBaseObject) {
		SingleRowWriter.replace(daoFactory, UserDataBaseObject.class, userDataBaseObject, "user data");
	}
}
