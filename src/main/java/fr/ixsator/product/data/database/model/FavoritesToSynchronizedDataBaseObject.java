/*
 * Maps a stored favorite payload, serialized as a blob and keyed by a generated UUID, with the
 * objectId and favoriteType pair unique across rows.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class FavoritesToSynchronizedDataBaseObject implements DatabaseObject{

	/**
	 * uniqueCombo on both fields makes the table reject a second row with the same objectId and
	 * favoriteType pair, though either value alone may repeat.
	 */
	@DatabaseField(uniqueCombo = true)
	public int objectId;
	@DatabaseField(uniqueCombo = true)
	public int favoriteType;
	@DatabaseField(dataType = DataType.UUID, generatedId = true)
	public UUID id;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public FavoriteSerializableObject favoriteSerializableObject;

	@Override
	public DatabaseObject clone() throws CloneNotSupportedException {
		// Always throws, so this object cannot be cloned.
		throw new CloneNotSupportedException();
	}

	@Override
	public UUID getDatabaseId() {
		return id;
	}
}
