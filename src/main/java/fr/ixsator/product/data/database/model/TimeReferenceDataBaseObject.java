/*
 * Stores a server-provided date next to the phone's elapsed realtime in milliseconds, under a
 * generated UUID key. The date is written as text in the pattern yyyy-MM-dd'T'HH:mm:ssZ, which has
 * no sub-second part, so milliseconds are dropped on storage and reading it back gives a
 * whole-second date.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.Date;
import java.util.UUID;

public class TimeReferenceDataBaseObject implements DatabaseObject {

    /***
     *  Constants
     */
    private static final String ID__COLUMN_NAME = "id";
    private static final String PHONE_ELAPSED_TIME__COLUMN_NAME = "elapsedTime";
    private static final String SERVER_DATE__COLUMN_NAME = "serverTime";
    /**
     * SystemData ID
     */
    @DatabaseField(columnName = ID__COLUMN_NAME, dataType = DataType.UUID, generatedId = true)
    public UUID id;

    /**
     * Date donne par le serveur a une date donnee.
     */
    @DatabaseField(columnName = SERVER_DATE__COLUMN_NAME, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    public Date serverTime;

    /**
     * Temp elapsed Realtime Time en milisecond.
     */
    @DatabaseField(columnName = PHONE_ELAPSED_TIME__COLUMN_NAME, dataType = DataType.LONG)
    public long phoneElapsedTime;


    public TimeReferenceDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    /**
     * Copies only the two values and leaves id null, so creating the copy inserts a new row with a
     * freshly generated key instead of touching the original.
     */
    @Override
    public DatabaseObject clone() throws CloneNotSupportedException {
        super.clone();
        TimeReferenceDataBaseObject clone = new TimeReferenceDataBaseObject();
        clone.serverTime = serverTime;
        clone.phoneElapsedTime = phoneElapsedTime;
        return clone;
    }

}
