package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;


import java.util.UUID;

/**
 * Columns shared by the local and the server favorites tables. The column names are the keys the
 * favorite readers and writers filter on.
 */
public abstract class FavoritesDataBaseObject {

    public static final String FAVORITE_TYPE__COLUMN_NAME = "favoriteType";
    public static final String OBJECT_ID__COLUMN_NAME = "objectId";
    public static final String FAVORITE_ADDRESS__COLUMN_NAME = "favoriteAddress";
    public static final String FAVORITE_SPECIFIC__COLUMN_NAME = "FavoriteSpecificField";
    public static final String FAVORITE_SERVER_ID__COLUMN_NAME = "favoriteServerId";

    @DatabaseField(dataType = DataType.UUID, generatedId = true)
    public UUID id;

    /**
     * Id of the favorite on the server, 0 while it is only stored locally.
     */
    @DatabaseField(columnName = FAVORITE_SERVER_ID__COLUMN_NAME)
    public int favoriteServerId;

    /**
     * FavoriteType code.
     */
    @DatabaseField(columnName = FAVORITE_TYPE__COLUMN_NAME)
    public int favoriteType;

    /**
     * Id of the favorite point or line, or the key of a favorite trip.
     */
    @DatabaseField(columnName = OBJECT_ID__COLUMN_NAME)
    public String objectId;

    /**
     * Street number of an address favorite; empty for the others (lines, trips) and for an address
     * without a number, since the readers and writers look favorites up by it.
     */
    @DatabaseField(columnName = FAVORITE_ADDRESS__COLUMN_NAME)
    public String numberAddress = "";

    /**
     * SpecificFavoriteType value (home, work ...).
     */
    @DatabaseField(columnName = FAVORITE_SPECIFIC__COLUMN_NAME)
    public int specificFavoriteType;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public FavoriteSerializableObject favoriteSerializableObject;
}
