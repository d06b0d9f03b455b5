/*
 * Stores messaging identifiers, one row per distinct messagingId string, under a generated UUID
 * key. Copies cannot be made through clone.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class MessagingIdDataBaseObject implements DatabaseObject {
    /***
     *  Constants
     */
    private static final String ID__COLUMN_NAME = "id";
    /**
     * These column names are private, so queries written elsewhere cannot refer to them through
     * these constants.
     */
    private static final String MESSAGING_ID__COLUMN_NAME = "messagingId";
    /**
     * SystemData ID
     */
    @DatabaseField(columnName = ID__COLUMN_NAME, dataType = DataType.UUID, generatedId = true)
    public UUID id;

    /**
     * Id Unique Serveur.
     */
    @DatabaseField(columnName = MESSAGING_ID__COLUMN_NAME, unique = true)
    public String messagingId;


    public MessagingIdDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    /**
     * Always throws, so any copy of this row has to be built field by field.
     */
    @Override
    public DatabaseObject clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
