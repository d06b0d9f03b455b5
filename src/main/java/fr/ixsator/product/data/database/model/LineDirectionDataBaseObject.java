/*
 * One direction of a transit line, stored in its own table under a generated UUID key, with a
 * foreign column referring back to its LineDataBaseObject. Those back references are what fill the
 * line's eager directions collection.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class LineDirectionDataBaseObject implements DatabaseObject {
    /**
     *   Constants
     */
    public static final String LINE__COLUMN_NAME = "line";
    public static final String LINE_DIRECTION__COLUMN_NAME = "direction";
    public static final String LINE_DIRECTION_NAME__COLUMN_NAME = "name";

    /**
     * generatedId means ORMLite fills this UUID on create, so getDatabaseId returns null until the
     * row has been inserted.
     */
    @DatabaseField(dataType = DataType.UUID, generatedId = true)
    public UUID id ;

    /**
     *   Relation ManyToOne
     */
    @DatabaseField(columnName = LINE__COLUMN_NAME, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public LineDataBaseObject line;

    @DatabaseField(columnName = LINE_DIRECTION__COLUMN_NAME)
    public int direction;

    @DatabaseField(columnName = LINE_DIRECTION_NAME__COLUMN_NAME)
    public String name;


    public LineDirectionDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    /**
     * The copy keeps the same id and the same line reference, so saving it updates the original
     * row rather than adding a new one.
     */
    @Override
    public DatabaseObject clone() throws CloneNotSupportedException {
        LineDirectionDataBaseObject clone = new LineDirectionDataBaseObject();
        clone.id = id;
        clone.line = line;
        clone.direction = direction;
        clone.name = name;
        return clone;
    }

}
