/*
 * Runs jobs that the app does outside its screens against the real ProductApplication under
 * Robolectric, with a test server shared through TripSteps. Each test goes through the app
 * component. A boot broadcast clears the followed trip, and a traffic request stores the server
 * time reference. A database written at version 20 gains the EndDateToken column when the app
 * opens it. A database exception given to the default uncaught exception handler deletes the
 * database and schedules the splash screen. The helper built in database opens the same file as
 * the app, so tests can write or inspect it directly.
 */
package fr.ixsator.product.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;
import fr.ixsator.product.data.database.accessor.UserDataWriter;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;
import fr.ixsator.product.data.database.model.UserDataBaseObject;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisorImpl;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory;
import fr.ixsator.product.data.ormlite.OrmLiteDaoFactory;
import fr.ixsator.product.data.ormlite.OrmliteTableOperation;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;

import java.security.Permission;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs the system starts beside the screens — the boot receiver, the server time
 * reference taken from web responses, the upgrade of an older database and the restart after a
 * database error — each run through the app's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * One server serves every test of the class, because a class rule wraps the whole class once.
     */
    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    private static ProductApplication app() {
        return (ProductApplication) RuntimeEnvironment.getApplication();
    }

    /** The app's database file through a helper of its own, at the given version. */
    private static DatabaseHelper database(int version) {
        // The file name must match the one the app opens, so data written here is what the app
        // reads and the app's changes are what is inspected here.
        return new DatabaseHelper(app(), "alterneo_product", version, new OrmliteTableOperation(), R.raw.ormlite_config, "",
                new UpgradeDatabaseSupervisorImpl(new UpgradeProcessFactory()));
    }

    @Test
    public void bootForgetsTheTripFollowedBeforeShutdown() {
        app().getComponent().getUserTripPreferences().setFollowedTripId(new ServerTripId("P1-trip", 2));

        // The broadcast is limited to this package, and idling the main looper lets the receiver
        // run before the check.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(app().getComponent().getUserTripPreferences().getFollowedTripId());
    }

    @Test
    public void aTrafficAnswerSetsTheServerTimeReference() {
        // The traffic request goes to the test server, and the time reference read below depends
        // on this answer having been handled.
        assertTrue(app().getComponent().getDisruptionProvider().getTrafficDisruptions().getStatusCode().isSuccess());

        DatabaseHelper database = database(21);
        TimeReferenceDataBaseObject reference = new TimeReferenceDataReader(new OrmLiteDaoFactory(database)).getTimeReference();
        database.close();
        assertNotNull(reference);
        // Both the device clock and the app's DateTimeManager must be within 60000 ms, one minute,
        // of the stored server time.
        assertTrue(Math.abs(System.currentTimeMillis() - reference.serverTime.getTime()) < 60000);
        assertTrue(Math.abs(app().getComponent().getDateTimeManager().now().getTime() - reference.serverTime.getTime()) < 60000);
    }

    @Test
    public void aVersion20DatabaseIsUpgradedKeepingItsUser() {
        // The user is written through a helper at version 20, and the column is then dropped by
        // hand to match the older layout.
        DatabaseHelper old = database(20);
        UserDataBaseObject user = new UserDataBaseObject();
        user.userMail = "rider@example.org";
        user.password = "ticket2go1";
        user.groupIds = new ArrayList<>();
        new UserDataWriter(new OrmLiteDaoFactory(old)).storeUser(user);
        // Version 20 had no token end date.
        old.getWritableDatabase().execSQL("ALTER TABLE `UserDataBaseObject` DROP COLUMN `EndDateToken`;");
        old.close();

        // Reading the user through the app opens the database at the app's own version, which runs
        // the upgrade, and the stored email must survive it.
        assertEquals("rider@example.org", app().getComponent().getUserRepository().getUser().getEmail());
        DatabaseHelper database = database(21);
        boolean found = false;
        try (Cursor columns = database.getReadableDatabase().rawQuery("PRAGMA table_info(`UserDataBaseObject`)", null)) {
            while (columns.moveToNext()) {
                found |= "EndDateToken".equals(columns.getString(columns.getColumnIndex("name")));
            }
        }
        database.close();
        assertTrue(found);
    }

    @Test
    public void aDatabaseErrorDeletesTheDatabaseAndRestartsTheApp() {
        // Reading the user first makes the app create its database file, so the test can later see
        // that it was deleted.
        app().getComponent().getUserRepository().getUser();
        assertTrue(app().getDatabasePath("alterneo_product").exists());

        // restartApp ends the process with System.exit; here the exit is turned into an exception.
        System.setSecurityManager(new SecurityManager() {
            // All other permission checks pass so that the test runner keeps working; only exit is
            // blocked.
            @Override public void checkPermission(Permission permission) { }
            // Throwing here stops System.exit and carries the exit status in the message.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // A SQLiteException wrapped as the cause goes to the app's default handler, which must
            // end by exiting; reaching the next line means the handler returned without exiting.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new RuntimeException(new SQLiteException("database disk image is malformed")));
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            // The app must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The security manager is removed on every path, so that later code can exit normally.
            System.setSecurityManager(null);
        }
        // The toast and the file deletion are checked only after the main looper has run the
        // posted work.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app().getString(R.string.db_upgrade_message), ShadowToast.getTextOfLatestToast());
        // The shown text must contain no unfilled format placeholder.
        assertFalse(ShadowToast.getTextOfLatestToast().contains("%"));
        assertFalse(app().getDatabasePath("alterneo_product").exists());
        // The restart is an alarm, and Robolectric's shadows return the intent saved in its
        // PendingIntent, which must target SplashScreenActivity.
        Intent restart = shadowOf(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
    }
}
