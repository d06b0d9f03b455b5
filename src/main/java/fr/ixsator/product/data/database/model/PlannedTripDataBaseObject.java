/*
 * Planned trip row linking exactly one TripDetailsDataBaseObject to a trip state and to optional
 * watchdog and scheduled watchdog rows. All three foreign objects are refreshed automatically when
 * the row is read. The unique constraint on the trip details column lets one trip detail back at
 * most one planned trip. clone returns a shallow copy that shares those referenced objects.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

public class PlannedTripDataBaseObject implements DatabaseObject {

    /***
     *  Constants
     */
    public static final String PLANNED_TRIP_ID__COLUMN_NAME = "tripDetails_id";
    public static final String PLANNED_TRIP_STATE__COLUMN_NAME = "tripDetails_trip_state";
    public static final String TRIP_DETAILS__COLUMN_NAME = "tripDetails";
    public static final String PLANNED_TRIP_WATCHDOG__COLUMN_NAME = "tripDetails_watchdog";
    public static final String PLANNED_TRIP_SCHEDULED_WATCHDOG__COLUMN_NAME = "tripDetails_scheduled_watchdog";

    /**
     * Not generated: the caller must assign this UUID before the row is created.
     */
    @DatabaseField(columnName = PLANNED_TRIP_ID__COLUMN_NAME, dataType = DataType.UUID, id = true)
    public UUID id;

    @DatabaseField(columnName = TRIP_DETAILS__COLUMN_NAME, foreign = true, foreignAutoRefresh = true, unique = true)
    public TripDetailsDataBaseObject tripDetails;

    /**
     * Stored as the enum constant's name. A stored name that matches no TripStateType constant
     * reads back as TRIP_DEFAULT_STATE, and that name is also the column default.
     */
    @DatabaseField(columnName = PLANNED_TRIP_STATE__COLUMN_NAME, dataType = DataType.ENUM_STRING, defaultValue = "TRIP_DEFAULT_STATE", unknownEnumName = "TRIP_DEFAULT_STATE")
    public TripStateType tripState;

    /**
     * detail de la surveillance
     */
    @DatabaseField( columnName = PLANNED_TRIP_WATCHDOG__COLUMN_NAME, foreign = true, foreignAutoRefresh = true)
    public WatchdogDataBaseObject watchdog;

    /**
     * detail de la surveillance
     */
    @DatabaseField( columnName = PLANNED_TRIP_SCHEDULED_WATCHDOG__COLUMN_NAME, foreign = true, foreignAutoRefresh = true)
    public ScheduledWatchdogDataBaseObject scheduledWatchdog;


    public PlannedTripDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }


    public DatabaseObject clone() throws CloneNotSupportedException {
        super.clone();

        // The returned copy is a new instance that receives the same id, state and references to
        // the same trip details and watchdog objects; nothing is copied deeply.
        PlannedTripDataBaseObject clone = new PlannedTripDataBaseObject();

        clone.id = id;
        clone.tripDetails = tripDetails;
        clone.watchdog = watchdog;
        clone.scheduledWatchdog = scheduledWatchdog;
        clone.tripState = tripState;


        return clone;
    }
}
