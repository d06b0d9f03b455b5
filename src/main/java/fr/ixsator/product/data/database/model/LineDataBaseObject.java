/*
 * ORM-mapped row for one transit line: display fields, operator, transport mode type, four
 * accessibility flags and an insertion date. Its primary key is a plain int that ORMLite does not
 * generate, so it must be set before the row is created. The directions collection is filled by
 * ORMLite from LineDirectionDataBaseObject rows whose line column points back to this row, and it
 * is loaded eagerly with the line. Because the key is not a UUID, getDatabaseId has nothing to
 * return, while clone copies every mapped field into a new instance.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/**
 * Column names are public so query builders elsewhere can name these columns without repeating the
 * strings.
 */
public class LineDataBaseObject implements DatabaseObject {
    /**
     *   Constants
     */
    public static final String LINE_ID__COLUMN_NAME = "lineID";
    public static final String LINE_NUMBER__COLUMN_NAME = "lineNumber";
    public static final String LINE_NAME__COLUMN_NAME = "lineName";
    public static final String LINE_COLOR__COLUMN_NAME = "lineColor";
    public static final String LINE_DIRECTIONS__COLUMN_NAME = "lineDirections";
    public static final String OPERATOR_ID__COLUMN_NAME = "operatorId";
    public static final String OPERATOR_NAME__COLUMN_NAME = "operatorName";
    public static final String OPERATOR_CODE__COLUMN_NAME = "operatorCode";
    public static final String TRANSPORT_MODE_TYPE_ID__COLUMN_NAME = "transportModeTypeId";
    public static final String HAS_BLIND_ACCESS__COLUMN_NAME = "hasBlindAccess";
    public static final String HAS_DEAF_ACCESS__COLUMN_NAME = "hasDeafAccess";
    public static final String HAS_MENTAL_ILLNESS_ACCESS__COLUMN_NAME = "hasMentalIllnessAccess";
    public static final String HAS_WHEEL_CHAIR_ACCESS__COLUMN_NAME = "hasWheelChairAccess";
    public static final String INSERT_LINE_IN_DATABSE_DATE = "insertedDate";

    /**
     * Nothing in this class assigns insertedDate; it stays null until a caller sets it, and clone
     * carries it over unchanged.
     */
    @DatabaseField(columnName = INSERT_LINE_IN_DATABSE_DATE)
    public Date insertedDate ;

    /**
     * With id = true and no generatedId, the value in the field is the key itself, so two lines
     * created with the same id, or both left at the default 0, target the same row.
     */
    @DatabaseField(columnName = LINE_ID__COLUMN_NAME, id = true)
    public int id;

    @DatabaseField(columnName = LINE_NUMBER__COLUMN_NAME)
    public String lineNumber;

    @DatabaseField(columnName = LINE_NAME__COLUMN_NAME)
    public String lineName;

    @DatabaseField(columnName = LINE_COLOR__COLUMN_NAME)
    public String lineColor;

    // --> line directions,  relation OneToMany, loaded eagerly
    @ForeignCollectionField(columnName=LINE_DIRECTIONS__COLUMN_NAME, eager=true)
    public Collection<LineDirectionDataBaseObject> lineDirections;

    @DatabaseField(columnName = OPERATOR_ID__COLUMN_NAME)
    public int operatorId;

    @DatabaseField(columnName = OPERATOR_NAME__COLUMN_NAME)
    public String operatorName;

    @DatabaseField(columnName = OPERATOR_CODE__COLUMN_NAME)
    public String operatorCode;

    @DatabaseField(columnName = TRANSPORT_MODE_TYPE_ID__COLUMN_NAME)
    public int transportModeTypeId;

    @DatabaseField(columnName = HAS_BLIND_ACCESS__COLUMN_NAME)
    public boolean hasBlindAccess;

    @DatabaseField(columnName = HAS_DEAF_ACCESS__COLUMN_NAME)
    public boolean hasDeafAccess;

    @DatabaseField(columnName = HAS_MENTAL_ILLNESS_ACCESS__COLUMN_NAME)
    public boolean hasMentalIllnessAccess;

    @DatabaseField(columnName = HAS_WHEEL_CHAIR_ACCESS__COLUMN_NAME)
    public boolean hasWheelChairAccess;


    public LineDataBaseObject() {
    }

    /**
     * Always returns null, because this table is keyed by the int id rather than a UUID; code that
     * finds rows through getDatabaseId gets nothing usable for lines.
     */
    @Override
    public UUID getDatabaseId() {
        return null;
    }

    /**
     * Builds a new instance and copies each field by assignment. Unlike the other models, it does
     * not call super.clone and declares no checked exception.
     */
    public DatabaseObject clone() {
        LineDataBaseObject lineDataBaseObject = new LineDataBaseObject();

        lineDataBaseObject.id = id;
        lineDataBaseObject.insertedDate = insertedDate;
        lineDataBaseObject.lineNumber = lineNumber;
        lineDataBaseObject.lineName = lineName;
        lineDataBaseObject.lineColor = lineColor;
        // Only the collection reference is copied, so the copy and the original share the same
        // directions, and each direction's line field still points at the original object.
        lineDataBaseObject.lineDirections = lineDirections;
        lineDataBaseObject.operatorId = operatorId;
        lineDataBaseObject.operatorName = operatorName;
        lineDataBaseObject.operatorCode = operatorCode;
        lineDataBaseObject.transportModeTypeId = transportModeTypeId;
        lineDataBaseObject.hasBlindAccess = hasBlindAccess;
        lineDataBaseObject.hasDeafAccess = hasDeafAccess;
        lineDataBaseObject.hasMentalIllnessAccess = hasMentalIllnessAccess;
        lineDataBaseObject.hasWheelChairAccess = hasWheelChairAccess;

        return lineDataBaseObject;
    }

}
