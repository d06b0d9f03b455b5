package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.Date;
import java.util.UUID;

public class ScheduledWatchdogDataBaseObject implements DatabaseObject {

    /***
     *  Constants
     */
    public static final String SCHEDULED_WATCHDOG_ID__COLUMN_NAME = "ScheduledWatchdog_id";
    /**
     * watchDays is stored as one serialized array blob, so individual days cannot be queried in
     * SQL. A null array stores null.
     */
    public static final String SCHEDULED_WATCHDOG_WATCH_DAYS_COLUMN_NAME = "ScheduledWatchdog_watchDays";
    public static final String SCHEDULED_WATCHDOG_DELETE_PENDING__COLUMN_NAME = "ScheduledWatchdog_isDeletePending";
    /**
     * Used as the column default in the table definition, so a row without the flag reads as not
     * pending.
     */
    private static final String DEFAULT_IS_DELETE_PENDING = "false";
    public static final String SCHEDULED_WATCHDOG_COLUMN_NAME = "ScheduledWatchdog";
    /**
     * Stored as text to the second with a numeric zone offset. For example, 10:15:30.750 at UTC+1
     * is written as ...T10:15:30+0100, and the 750 ms are lost.
     */
    public static final String VALIDITY_END_DATE__COLUMN_NAME = "ScheduledWatchdog_validityEndDate";
    /**
     * Not generated, so set id before create.
     */
    @DatabaseField(columnName = SCHEDULED_WATCHDOG_ID__COLUMN_NAME, dataType = DataType.UUID, id = true)
    public UUID id;

    /***
     * tableau de jour de surveillance
     */
    @DatabaseField(columnName = SCHEDULED_WATCHDOG_WATCH_DAYS_COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public String[] watchDays;

    /***
     * Indique si la surveillance est marque comme a supprimer.
     * Lorsque la surveillance est valide (validityEndDate > today) mais que l'utilisateur demande la suppression,
     * on la marque comme inactive et le serveur la supprimera au prochain batch
     */
    @DatabaseField(columnName = SCHEDULED_WATCHDOG_DELETE_PENDING__COLUMN_NAME, defaultValue = DEFAULT_IS_DELETE_PENDING)
    public boolean isDeletePending;

    /***
     * Date de validite
     */
    @DatabaseField(columnName = VALIDITY_END_DATE__COLUMN_NAME, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    public Date validityEnd;

    public ScheduledWatchdogDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    public DatabaseObject clone() throws CloneNotSupportedException {
        // Copying always throws, for every instance.
        throw new CloneNotSupportedException();
    }
}
