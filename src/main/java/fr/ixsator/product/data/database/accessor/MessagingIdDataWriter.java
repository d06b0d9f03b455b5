package fr.ixsator.product.data.database.accessor;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;

/**
 * Writes the messaging id. SQL failures come out as UnrecoverableDbException.
 */
public class MessagingIdDataWriter {

	private final DaoFactory daoFactory;

	public MessagingIdDataWriter(DaoFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

	/**
	 * The table holds one row: the stored one is replaced (see SingleRowWriter).
	 */
	public void storeMessagingId(final MessagingIdDataBaseObject messagingIdDataBaseObject) {
		SingleRowWriter.replace(daoFactory, MessagingIdDataBaseObject.class, messagingIdDataBaseObject, "messaging id data");
	}
}
