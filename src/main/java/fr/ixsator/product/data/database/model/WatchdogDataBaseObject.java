/*
 * Persists a watchdog as a UUID key plus a flag marking it as pending deletion. The key is not
 * generated, so callers must set it before saving.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class WatchdogDataBaseObject implements DatabaseObject
{
    //region Attributes
    private static final String DEFAULT_IS_DELETE_PENDING = "false";

    public static final String WATCHDOG_ID__COLUMN_NAME = "Watchdog_id";
    public static final String WATCHDOG_DELETE_PENDING__COLUMN_NAME = "Watchdog_isDeletePending";
    public static final String WATCHDOG_COLUMN_NAME = "Watchdog";

    @DatabaseField(id = true, columnName = WATCHDOG_ID__COLUMN_NAME, dataType = DataType.UUID)
    public UUID id;

    /**
     * The text default false applies to the column definition, and a new Java object also starts
     * with false.
     */
    @DatabaseField(columnName = WATCHDOG_DELETE_PENDING__COLUMN_NAME, defaultValue = DEFAULT_IS_DELETE_PENDING)
    public boolean isDeletePending;
    //endregion


    //region DatabaseObject Implementation
    @Override
    public DatabaseObject clone() throws CloneNotSupportedException
    {
        // Cloning is refused for every watchdog, so any caller that copies DatabaseObjects through
        // clone must handle this exception.
        throw new CloneNotSupportedException();
    }

    @Override
    public UUID getDatabaseId()
    {
        return this.id;
    }
    //endregion
}
