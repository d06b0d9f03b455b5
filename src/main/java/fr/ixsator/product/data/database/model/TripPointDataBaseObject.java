/*
 * Maps a trip point onto an ORMLite table, where each persisted field carries a DatabaseField
 * annotation whose column name comes from the constants above it. The row key is a UUID generated
 * on insert, while the server point id and street number together form a unique combination. clone
 * builds a field-by-field copy and getDatabaseId exposes the generated key for the DatabaseObject
 * contract.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;
import java.util.UUID;

public class TripPointDataBaseObject implements DatabaseObject
{
    //region Attributes
    public static final String INSERTED_DATE__COLUMN_NAME = "insertedDate";

    private static final String CITY_NAME__COLUMN_NAME = "cityName";

    private static final String TRANSPORT__COLUMN_NAME = "transport";

    private static final String CATEGORY__COLUMN_NAME = "category";

    private static final String NAME__COLUMN_NAME = "name";

    private static final String TYPE__COLUMN_NAME = "type";

    private static final String LATITUDE__COLUMN_NAME = "latitude";

    private static final String LONGITUDE__COLUMN_NAME = "longitude";

    private static final String ROAD_LENGTH_COLUMN_NAME = "roadLength";

    private static final String ROAD_START_NUMBER_COLUMN_NAME = "roadStartNumber";

    private static final String ROAD_END_NUMBER_COLUMN_NAME = "roadEndNumber";

    public static final String TRIP_POINT_SERVER_ID__COLUMN_NAME = "tripPointServerId";

    public static final String STREET_NUMBER__COLUMN_NAME = "streetNUmber";

    /**
     * ORMLite fills this with a random UUID when the row is inserted, so it is null on a new
     * object until then.
     */
    @DatabaseField(generatedId = true, dataType = DataType.UUID)
    public UUID id;

    /**
     * uniqueCombo makes this column and streetNumber one unique pair: two rows may share a server
     * id only if their street numbers differ.
     */
    @DatabaseField(columnName = TRIP_POINT_SERVER_ID__COLUMN_NAME, uniqueCombo = true)
    public int tripPointId;

    @DatabaseField(columnName = CITY_NAME__COLUMN_NAME)
    public String cityName;

    @DatabaseField(columnName = NAME__COLUMN_NAME)
    public String name;

    @DatabaseField(columnName = LATITUDE__COLUMN_NAME)
    public double latitude;

    @DatabaseField(columnName = LONGITUDE__COLUMN_NAME)
    public double longitude;

    @DatabaseField(columnName = ROAD_LENGTH_COLUMN_NAME)
    public int roadLength;

    @DatabaseField(columnName = ROAD_START_NUMBER_COLUMN_NAME)
    public int roadStartNumber;

    @DatabaseField(columnName = ROAD_END_NUMBER_COLUMN_NAME)
    public int roadEndNumber;

    /**
     * Second half of the unique pair with tripPointId, stored as text, so values such as 12 and
     * 12b count as different.
     */
    @DatabaseField(columnName = STREET_NUMBER__COLUMN_NAME, uniqueCombo = true)
    public String streetNumber;

    @DatabaseField(columnName = TYPE__COLUMN_NAME)
    public PointType type;

    @DatabaseField(columnName = CATEGORY__COLUMN_NAME)
    public CategoryType category;

    @DatabaseField(columnName = INSERTED_DATE__COLUMN_NAME)
    public Date insertedDate;

    @DatabaseField(columnName = TRANSPORT__COLUMN_NAME)
    public TransportModeType transportMode;
    //endregion


    //region DatabaseObject implementation
    @Override
    public TripPointDataBaseObject clone() throws CloneNotSupportedException
    {
        // The object returned by super.clone() is not used; the copy is built by hand below.
        super.clone();
        // The copy carries every persisted field.
        TripPointDataBaseObject result = new TripPointDataBaseObject();
        // The generated key is copied too, so the clone refers to the same database row.
        result.id = this.id;
        result.tripPointId = this.tripPointId;
        // The Date instance is shared with the original rather than copied, so changing it through
        // either object affects both.
        result.insertedDate = this.insertedDate;
        result.name = this.name;
        result.cityName = this.cityName;
        result.latitude = this.latitude;
        result.longitude = this.longitude;
        result.roadLength = this.roadLength;
        result.roadStartNumber = this.roadStartNumber;
        result.roadEndNumber = this.roadEndNumber;
        result.streetNumber = this.streetNumber;
        result.type = this.type;
        result.category = this.category;
        result.transportMode = this.transportMode;

        return result;
    }

    @Override
    public UUID getDatabaseId()
    {
        return this.id;
    }
    //endregion
}
