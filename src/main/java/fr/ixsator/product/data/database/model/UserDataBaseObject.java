/*
 * Stores a user's mail, password, tokens, token expiry, user id and group ids in one ORMLite row
 * keyed by a generated UUID, and copies itself field by field for the DatabaseObject contract.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class UserDataBaseObject implements DatabaseObject
{
    /**
     * Target21UpgradeProcess adds a column with this name to existing databases, so the two names
     * must stay identical.
     */
    private static final String VALID_TOKEN_DATE__COLUMN_NAME = "EndDateToken";

    //region Attributes
    @DatabaseField(generatedId = true, dataType = DataType.UUID)
    public UUID id;

    @DatabaseField
    public String userMail;

    @DatabaseField
    public String password;

    @DatabaseField
    public String token;

    @DatabaseField
    public String refreshToken;

    /**
     * Saved as a text column in this pattern, where Z writes the numeric zone offset.
     */
    @DatabaseField(columnName = VALID_TOKEN_DATE__COLUMN_NAME, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd'T'HH:mm:ssZ")
    public Date endDateToken;

    /**
     * The default is given as text, so a missing id reads back as the string -1.
     */
    @DatabaseField(defaultValue = "-1")
    public String userId;

    /**
     * Stored as serialized Java bytes in a single column, so the ids cannot be queried one by one.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public ArrayList<Integer> groupIds;
    //endregion


    //region DatabaseObject implementation
    @Override
    public DatabaseObject clone() throws CloneNotSupportedException
    {
        super.clone();
        UserDataBaseObject result = new UserDataBaseObject();
        result.id = this.id;
        result.userMail = this.userMail;
        result.password = this.password;
        result.token = this.token;
        result.refreshToken = this.refreshToken;
        result.endDateToken = this.endDateToken;
        result.userId = this.userId;
        // The list itself is shared, not copied, so adding a group id through the clone changes
        // the original too.
        result.groupIds = this.groupIds;

        return result;
    }

    @Override
    public UUID getDatabaseId()
    {
        return this.id;
    }
    //endregion
}
