/*
 * Opens the app's encrypted SQLite database through OrmLite's SQLCipher helper and manages its
 * schema from one list of entity classes. The constructor fills the list. onCreate creates a table
 * for each entry, clearAllDatabaseTable empties them, and onUpgrade passes the list with the table
 * operations to the upgrade supervisor, so an entity class must be listed to take part in any of
 * these. The table work itself goes through TableOperations, and SQL errors surface as
 * CustomRuntimeException.
 */
package fr.ixsator.product.data.database;

import android.content.Context;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import fr.ixsator.product.data.database.model.ApplicationSettingsDataBaseObject;
import fr.ixsator.product.data.database.model.FaresDataObject;
import fr.ixsator.product.data.database.model.LineDataBaseObject;
import fr.ixsator.product.data.database.model.LineDirectionDataBaseObject;
import fr.ixsator.product.data.database.model.LocalFavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.ScheduledWatchdogDataBaseObject;
import fr.ixsator.product.data.database.model.ServerFavoritesDataBaseObject;
import fr.ixsator.product.data.database.model.StationsIdsMapDataBaseObject;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;
import fr.ixsator.product.data.database.model.TripDetailsDataBaseObject;
import fr.ixsator.product.data.database.model.TripPointDataBaseObject;
import fr.ixsator.product.data.database.model.UserDataBaseObject;
import fr.ixsator.product.data.database.model.WatchdogDataBaseObject;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisor;
import fr.ixsator.product.data.exception.CustomRuntimeException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Tables are created and cleared in the order they are registered here.
     */
    private final List<Class<? extends DatabaseObject>> tableList = new ArrayList<>();
    private final TableOperations tableOperations;
    private final String databasePassword;
    private final UpgradeDatabaseSupervisor upgradeDatabaseSupervisor;

    public DatabaseHelper(Context context, String databaseName, int applicationVersionCode, TableOperations tableOperations, int configResourceId, String databasePassword, UpgradeDatabaseSupervisor upgradeDatabaseSupervisor) {
        // The application version code serves as the database version, so a code higher than the
        // stored one makes the helper call onUpgrade. A null cursor factory selects the default
        // one.
        super(context, databaseName, null, applicationVersionCode, configResourceId);
        this.tableOperations = tableOperations;
        this.databasePassword = databasePassword;
        this.upgradeDatabaseSupervisor = upgradeDatabaseSupervisor;

        // Add here any table
        tableList.add(TripPointDataBaseObject.class);
        tableList.add(UserDataBaseObject.class);
        tableList.add(LineDataBaseObject.class);
        tableList.add(LineDirectionDataBaseObject.class);
        tableList.add(TripDetailsDataBaseObject.class);
        tableList.add(PlannedTripDataBaseObject.class);
        tableList.add(WatchdogDataBaseObject.class);
        tableList.add(ScheduledWatchdogDataBaseObject.class);
        tableList.add(ServerFavoritesDataBaseObject.class);
        tableList.add(TimeReferenceDataBaseObject.class);
        tableList.add(LocalFavoritesDataBaseObject.class);
        tableList.add(MessagingIdDataBaseObject.class);

        tableList.add(ApplicationSettingsDataBaseObject.class);

        tableList.add(FaresDataObject.class);

        tableList.add(StationsIdsMapDataBaseObject.class);
    }

    public void clearAllDatabaseTable() {
        for (Class<? extends DatabaseObject> databaseObjectClass : tableList) {
            // Don't delete TimeReference Table
            if (!databaseObjectClass.equals(TimeReferenceDataBaseObject.class)) {
                // Every listed table except the time reference one is emptied, so its rows survive
                // a full clear; an error on one table ends the loop and leaves the later tables
                // untouched.
                clearDatabaseTable(databaseObjectClass);
            }
        }
    }

    public void clearDatabaseTable(Class tClass) {
        try {
            this.tableOperations.clearTable(getConnectionSource(), tClass);
        } catch (SQLException e) {
            // The SQLException is rethrown unchecked, so callers need no throws clause but still
            // get an exception when clearing fails.
            throw new CustomRuntimeException(e);
        }
    }

    @Override
    public String getPassword() {
        // The cipher helper opens the encrypted database with this password.
        return this.databasePassword;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            for (Class<? extends DatabaseObject> databaseObjectClass : tableList) {
                this.tableOperations.createTableIfNotExists(connectionSource, databaseObjectClass);
            }
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so creation errors are wrapped. Because each
            // table is created only when missing, tables that already exist are skipped.
            throw new CustomRuntimeException(e);
        }

    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        // Enable foreign key constraints
        if (!sqLiteDatabase.isReadOnly()) {
            // SQLite leaves foreign key enforcement off on each new connection, so it is switched
            // on at every open; read-only connections are left unchanged.
            sqLiteDatabase.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The full table list and the table operations are passed along, so the supervisor can act
        // on any registered table between oldVersion and newVersion.
        upgradeDatabaseSupervisor.upgrade(tableList, tableOperations, sqLiteDatabase, connectionSource, oldVersion, newVersion);
    }

}
