/*
 * Brings the schema to version 20. It rebuilds the application settings table through a copy so
 * that it gains a carParkModeDefaultValue column, adds a tripKey column to the trip details table,
 * creates the fares table and empties the planned trip and server favorites tables. A SQLException
 * from these steps is logged and rethrown as UnrecoverableDbException.
 */
package fr.ixsator.product.data.database.upgrade;

import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.data.database.model.FaresDataObject;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;

import java.sql.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

public class Target20UpgradeProcess implements UpgradeProcess {

    private static final String TAG = Target20UpgradeProcess.class.getSimpleName();
    private final SQLiteDatabase sqLiteDatabase;
    private final ConnectionSource connectionSource;

    public Target20UpgradeProcess(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource) {
        this.sqLiteDatabase = sqLiteDatabase;
        this.connectionSource = connectionSource;
    }

    @Override
    public void execute() {
        try {
            // Copies only the listed columns, with all their rows, into a temporary table; any
            // other column of the old settings table is not carried over.
            sqLiteDatabase.execSQL("CREATE TABLE `ApplicationSettingsDataBaseObjectTemp` AS " +
                            "SELECT averageBikeSpeedValue, averageWalkSpeedValue, bikeMaxDistanceDefaultValue, bikeParkModeDefaultValue, bikeSpeedDefaultValue, " +
                                "carMaxDistanceDefaultValue, defaultDistanceAroundMeInMeters, defaultDistanceAroundPoiInMeters, defaultLatitude, defaultLongitude, " +
                                "englishCommonUrls, englishUrls, fastBikeSpeedValue, fastWalkSpeedValue, frenchCommonUrls, frenchUrls, gapBikeDistance, gapCarDistance, " +
                                "gapWalkingDistance, id, mapDefaultCameraZoom, maximumBikeDistance, maximumCarDistance, maximumWalkingDistance, minimumBikeDistance, " +
                                "minimumCarDistance, minimumWalkingDistance, preferBikeOnNetworkDefaultValue , slowBikeSpeedValue, slowWalkSpeedValue, takeBikeOnTransitDefaultValue , " +
                                "transitProviderAllDefaultValue,transportModeAllDefaultValue, travelModeDefaultValue, useTransitWithAccessibilityDefaultValue, version, " +
                                "walkingMaxDistanceDefaultValue, walkingSpeedDefaultValue " +
                                "FROM `ApplicationSettingsDataBaseObject`;");
            // Existing settings rows get 0 in the new column.
            sqLiteDatabase.execSQL("ALTER TABLE `ApplicationSettingsDataBaseObjectTemp` ADD COLUMN `carParkModeDefaultValue` INT DEFAULT 0;");
            // The original has to be dropped before the rename, because the temporary table cannot
            // take a name that is still in use.
            sqLiteDatabase.execSQL("DROP TABLE `ApplicationSettingsDataBaseObject`;");
            sqLiteDatabase.execSQL("ALTER TABLE `ApplicationSettingsDataBaseObjectTemp` RENAME TO `ApplicationSettingsDataBaseObject`;");
            // Existing trip details rows receive the column default in the new tripKey column.
            sqLiteDatabase.execSQL("ALTER TABLE `TripDetailsDataBaseObject` ADD COLUMN `tripKey` STRING DEFAULT `0`;");
            // From here the steps go through ORMLite's TableUtils and the connection source rather
            // than the raw database; createTable fails if the fares table already exists.
            TableUtils.createTable(connectionSource, FaresDataObject.class);
            // Deletes all rows but keeps the table itself.
            TableUtils.clearTable(connectionSource, PlannedTripDataBaseObject.class);
            TableUtils.clearTable(connectionSource, ServerFavoritesDataBaseObject.class);
        } catch (SQLException ex) {
            Log.e(TAG, ex.getMessage(), ex);
            // Rethrowing stops the upgrade here, so the steps for later versions in the
            // supervisor's loop do not run.
            throw new UnrecoverableDbException(ex.getMessage(), ex);
        }
    }
}
