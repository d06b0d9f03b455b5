/*
 * Stores one int-to-int pair per row under a generated UUID key. The key column carries no unique
 * constraint, so several rows may hold the same key with different values. clone always throws.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class StationsIdsMapDataBaseObject implements DatabaseObject {
    /***
     *  Constants
     */
    private static final String ID__COLUMN_NAME = "id";
    private static final String KEY__COLUMN_NAME = "key";
    private static final String VALUE__COLUMN_NAME = "value";
    /**
     * SystemData ID
     */
    @DatabaseField(columnName = ID__COLUMN_NAME, dataType = DataType.UUID, generatedId = true)
    public UUID id;

    /**
     * Plain int columns, so unset fields are stored as 0, and a 0 cannot be told apart from a real
     * 0 entry.
     */
    @DatabaseField(columnName = KEY__COLUMN_NAME)
    public int key;

    @DatabaseField(columnName = VALUE__COLUMN_NAME)
    public int value;


    public StationsIdsMapDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    @Override
    public DatabaseObject clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
