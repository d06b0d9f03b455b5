/*
 * Maps a fares row keyed by an int the caller supplies, holding a server message and a Fares
 * object stored as a serialized blob.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.domain.model.Fares;

import java.util.UUID;

public class FaresDataObject implements DatabaseObject {

	public static final String LINE_ID__COLUMN_NAME = "fares_id";
	public static final String SERVER_MESSAGE = "server_message";
	public static final String FARES = "fares";

	/**
	 * id = true makes this the primary key without generation, so the caller must assign it before
	 * storing.
	 */
	@DatabaseField(columnName = LINE_ID__COLUMN_NAME, id = true)
	public int id;

	@DatabaseField(columnName = SERVER_MESSAGE)
	public String serverMessage;

	@DatabaseField(columnName = FARES, dataType = DataType.SERIALIZABLE)
	public Fares fares;

	@Override
	public DatabaseObject clone() throws CloneNotSupportedException {
		super.clone();
		// The copy is shallow: the fares reference is shared with the original, not duplicated.
		FaresDataObject copy = new FaresDataObject();
		copy.id = this.id;
		copy.serverMessage = this.serverMessage;
		copy.fares = this.fares;
		return copy;
	}

	@Override
	public UUID getDatabaseId() {
		// Returns null because the key is the int id, not a UUID.
		return null;
	}

	@Override
	public String toString()
	{
		return super.toString() +
				" id = "+id+
				" | serverMessage = "+serverMessage+
				" | fares = "+ fares.toString();
	}
}
