/*
 * Stored itinerary: a UUID key assigned by the caller, a unique server id, total distance in
 * metres and duration in seconds, and departure and arrival dates saved as second-precision text.
 * Nested data (sections, departure, arrival and stopover points, and disruption messages) is saved
 * as Java-serialized blobs. Those classes must therefore stay serialization-compatible for
 * existing rows to read back. PlannedTripDataBaseObject refers to a row of this table through a
 * unique foreign key. clone returns a shallow copy with the same key.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.domain.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class TripDetailsDataBaseObject  implements DatabaseObject {

    /***
     *  Constants
     */
    public static final String TRIP_ID__COLUMN_NAME = "id";
    public static final String TRIP_SERVER_ID__COLUMN_NAME = "server_id";
    public static final String DISTANCE__COLUMN_NAME = "distance";
    public static final String DURATION_SECONDS__COLUMN_NAME = "duration";
    public static final String DEPARTURE_DATE__COLUMN_NAME = "departureDate";
    public static final String ARRIVAL_DATE__COLUMN_NAME = "arrivalDate";
    public static final String SECTIONS__COLUMN_NAME = "sections";
    public static final String MESSAGES__COLUMN_NAME = "messages";
    public static final String STOPOVER_DURATION__COLUMN_NAME = "StopOverDuration";
    public static final String CACHE_KEY__COLUMN_NAME = "cacheKey";
    public static final String CACHE_INDEX__COLUMN_NAME = "cacheIndex";
    public static final String IS_DEPARTURE_REAL_TIME__COLUMN_NAME = "isDepartureRealTime";
    public static final String IS_ARRIVAL_REAL_TIME__COLUMN_NAME = "isArrivalRealTime";
    public static final String CARPOOLING__COLUMN_NAME = "isCarpoolingTrip";
    /**
     * Column name for tripKey, the only field here whose constant does not end in __COLUMN_NAME.
     */
    public static final String TRYPKEY = "tripKey";

    /**
     * Identifiant unique d'une liaison.
     */
    @DatabaseField(columnName = TRIP_ID__COLUMN_NAME, id = true, dataType = DataType.UUID)
    public UUID id;

    /**
     * Identifiant unique d'une liaison.
     */
    @DatabaseField(columnName = TRIP_SERVER_ID__COLUMN_NAME, unique = true, dataType = DataType.STRING)
    public String serverId;

    /**
     * Distance totale en mètre
     */
    @DatabaseField(columnName = DISTANCE__COLUMN_NAME)
    public int distance ;

    /**
     * Duree totale en seconde
     */
    @DatabaseField(columnName = DURATION_SECONDS__COLUMN_NAME)
    public int durationInSecond ;

    /**
     * Heure et de depart en UTC de la liaison.
     */
    @DatabaseField(columnName = DEPARTURE_DATE__COLUMN_NAME, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    public Date departureDate ;

    /**
     * Heure d'arrivee en UTC de la liaison.
     */
    @DatabaseField(columnName = ARRIVAL_DATE__COLUMN_NAME, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    public Date arrivalDate ;

    /**
     * Sections de la liaison.
     */
    @DatabaseField( columnName = SECTIONS__COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public ArrayList<TripDetailsSectionSerializableObject> tripDetailsSections;

    /**
     * Départ de la liaison.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public TripPointSerializableObject departure;

    /**
     * Arrivée de la liaison.
     */
    @DatabaseField( dataType = DataType.SERIALIZABLE)
    public TripPointSerializableObject arrival;

    /**
     * Points de correspondances de la liaison.
     * --> STEP
     */
    @DatabaseField( dataType = DataType.SERIALIZABLE)
    public TripPointSerializableObject stopOver;

    /**
     * Unlike departure, arrival and stopOver, which have no columnName and so take their field
     * names as columns, this value is stored under an explicit column name.
     */
    @DatabaseField(columnName = STOPOVER_DURATION__COLUMN_NAME)
    public int stopOverDuration;

    /**
     *  algorithm
     */
    @DatabaseField
    public String algorithm;

    /**
     * dateType
     */
    @DatabaseField
    public String dateType;

    /**
     * Message disruption
     */
    @DatabaseField( columnName = MESSAGES__COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public ArrayList<Message> messages;

    /**
     * cacheKey
     */
    @DatabaseField( columnName = CACHE_KEY__COLUMN_NAME)
    public String cacheKey;

    /**
     * cacheIndex
     */
    @DatabaseField( columnName = CACHE_INDEX__COLUMN_NAME)
    public int cacheIndex;

    /**
     * Stored in its own column and copied by clone like every other mapped field.
     */
    @DatabaseField( columnName = TRYPKEY)
    public String tripKey;

    /**
     * isDepartureRealTime
     */
    @DatabaseField( columnName = IS_DEPARTURE_REAL_TIME__COLUMN_NAME)
    public boolean isDepartureRealTime;

    /**
     * isArrivalRealTime
     */
    @DatabaseField( columnName = IS_ARRIVAL_REAL_TIME__COLUMN_NAME)
    public boolean isArrivalRealTime;

    /**
     * isCarpoolingTrip
     */
    @DatabaseField( columnName = CARPOOLING__COLUMN_NAME)
    public boolean isCarpoolingTrip;

    public TripDetailsDataBaseObject() {
    }


    /**
     * Copies all twenty mapped fields by assignment. The sections and messages lists and the
     * serialized point objects are shared, so changing a list through the copy also changes the
     * original. The copy keeps the same id and serverId, so it cannot be created as a second row:
     * both columns must be unique.
     */
    public DatabaseObject clone() throws CloneNotSupportedException {
        super.clone();

        TripDetailsDataBaseObject clone = new TripDetailsDataBaseObject();

        clone.id = id;
        clone.serverId = serverId;
        clone.distance = distance;
        clone.durationInSecond = durationInSecond;
        clone.departureDate = departureDate;
        clone.arrivalDate = arrivalDate;
        clone.tripDetailsSections = tripDetailsSections;
        clone.departure = departure;
        clone.arrival = arrival;
        clone.stopOver = stopOver;
        clone.stopOverDuration = stopOverDuration;
        clone.algorithm = algorithm;
        clone.dateType = dateType;
        clone.messages = messages;
        clone.cacheKey = cacheKey;
        clone.cacheIndex = cacheIndex;
        clone.isDepartureRealTime = isDepartureRealTime;
        clone.isArrivalRealTime = isArrivalRealTime;
        clone.isCarpoolingTrip = isCarpoolingTrip;
        clone.tripKey = tripKey;


        return clone;
    }


    /**
     * Returns the caller-assigned UUID key, which is null until it has been set.
     */
    @Override
    public UUID getDatabaseId() {
        return id;
    }


}
