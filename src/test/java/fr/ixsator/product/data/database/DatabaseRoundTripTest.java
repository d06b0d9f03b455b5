/*
 * Opens the app's database through DatabaseHelper before each test and closes it after, then
 * checks two writer/reader pairs against it. Writers and readers share one OrmLiteDaoFactory, so
 * what a writer stores is visible to the matching reader in the same test. Fares rows are grouped
 * by their serverMessage, which both the search and the delete take as their key. The time
 * reference is a single row that each store replaces. fares() builds rows with predictable ids and
 * prices so that totals and ids can be asserted.
 */
package fr.ixsator.product.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.database.accessor.FaresDataReader;
import fr.ixsator.product.data.database.accessor.FaresDataWriter;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataWriter;
import fr.ixsator.product.data.database.model.FaresDataObject;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisorImpl;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory;
import fr.ixsator.product.data.ormlite.OrmLiteDaoFactory;
import fr.ixsator.product.data.ormlite.OrmliteTableOperation;
import fr.ixsator.product.domain.model.Fares;
import fr.ixsator.product.domain.model.FaresDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's database (DatabaseHelper over the SQLite stand-ins, ORMLite, the table config) through
 * its own accessors: rows are written, read back and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseRoundTripTest {

    private DatabaseHelper databaseHelper;
    private DaoFactory daoFactory;

    @Before
    public void openDatabase() {
        // Built fresh before each test with the app's table operation, ORMLite config and upgrade
        // supervisor, so each test goes through the same creation path as the app.
        databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "round_trip_test", 1, new OrmliteTableOperation(),
                R.raw.ormlite_config, "not used by plain SQLite", new UpgradeDatabaseSupervisorImpl(new UpgradeProcessFactory()));
        daoFactory = new OrmLiteDaoFactory(databaseHelper);
    }

    @After
    public void closeDatabase() {
        // Closed after each test so the next setup opens its own helper.
        databaseHelper.close();
    }

    @Test
    public void faresAreReadBackBySearchAndDeletedWithIt() {
        FaresDataWriter writer = new FaresDataWriter(daoFactory);
        FaresDataReader reader = new FaresDataReader(daoFactory);
        writer.storeFares(fares(1, "trip-A", 2.5f));
        writer.storeFares(fares(2, "trip-A", 3.0f));
        writer.storeFares(fares(3, "trip-B", 1.75f));

        List<FaresDataObject> tripA = reader.getFares("trip-A");
        assertEquals(2, tripA.size());
        // Summing avoids depending on row order: 2.5 + 3.0 = 5.5.
        assertEquals(5.5f, tripA.get(0).fares.getPrice() + tripA.get(1).fares.getPrice(), 0f);

        // Deletes by the same key the search used; the trip-B row must survive.
        writer.deleteFares("trip-A");

        assertTrue(reader.getFares("trip-A").isEmpty());
        List<FaresDataObject> tripB = reader.getFares("trip-B");
        assertEquals(1, tripB.size());
        assertEquals("fare-3", tripB.get(0).fares.getId());
    }

    @Test
    public void aNewTimeReferenceReplacesTheStoredOne() {
        TimeReferenceDataWriter writer = new TimeReferenceDataWriter(daoFactory);
        TimeReferenceDataReader reader = new TimeReferenceDataReader(daoFactory);

        // The second write is 60000 ms later with a different elapsed value. Reading back the
        // second pair shows that it replaced the first.
        writer.storeTimeReference(new Date(1700000000000L), 5L);
        writer.storeTimeReference(new Date(1700000060000L), 7L);

        // The reader gives null when more than one row is stored.
        TimeReferenceDataBaseObject stored = reader.getTimeReference();
        assertEquals(1700000060000L, stored.serverTime.getTime());
        assertEquals(7L, stored.phoneElapsedTime);
    }

    private static FaresDataObject fares(int id, String serverMessage, float price) {
        FaresDataObject dataObject = new FaresDataObject();
        dataObject.id = id;
        dataObject.serverMessage = serverMessage;
        // The fare id is fare- followed by the row id, so row 3 gives fare-3.
        dataObject.fares = new Fares("fare-" + id, price, false, new ArrayList<FaresDetails>());
        return dataObject;
    }
}
