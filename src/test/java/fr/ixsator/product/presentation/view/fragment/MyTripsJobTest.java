package fr.ixsator.product.presentation.view.fragment;

import static fr.ixsator.product.presentation.view.Screens.idle;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.tapTab;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.alert.Alert;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.StubServer;

/**
 * J7: a trip saved from its details screen shows in the home screen's my trips tab; the alert
 * service the app starts reminds the user of it (a notification opening the trip) shortly before
 * its departure; deleting it from its row's choices empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyTripsJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launch.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void savedTripIsListedRemindedAndDeleted() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        IncomingTripAlertService service = startIncomingTripAlertService();
        Activity results = TripSteps.planTrip(home);
        TripSteps.rows((RecyclerView) results.findViewById(R.id.plan_trip_result_fragment__recycler_view)).get(0).performClick();
        Activity details = nextScreen(3000);
        idle(5000);
        ((Menu) field(details, "menu")).performIdentifierAction(R.id.trip_details__action_save, 0);
        idle(2000);

        home = Launch.firstRun(activity -> { }); // the app opened again later
        tapTab(home, R.id.main_activity__sliding_tabs, 2);
        RecyclerView trips = home.findViewById(R.id.my_trips_fragment__recycler_view);
        idle(3000);
        String listed = texts(trips).toString();
        assertTrue(listed, listed.contains("RUE DES LILAS") && listed.contains("UNIVERSITE"));

        // The service scheduled a reminder for the saved trip; it is played now, as its scheduler
        // does shortly before the departure.
        Alert<?> scheduled = null;
        for (Alert<?> alert : ((AlertController) field(service, "alertController")).getAlerts()) {
            scheduled = alert instanceof IncomingTripDepartureAlert ? alert : scheduled;
        }
        assertNotNull("no reminder scheduled", scheduled);
        scheduled.run();
        Notification reminder = waitForNotification(5000);
        assertNotNull("no incoming trip reminder", reminder);
        Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(TripDetailsActivity.class.getName(), opened.getComponent().getClassName());

        tap(TripSteps.rows(trips).get(0).findViewById(R.id.my_trips_item__more_image));
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(choices.getListView()).toString(), texts(choices.getListView()).contains("Delete trip"));
        shadowOf(choices).clickOnItem(2);
        idle(3000);
        assertTrue(texts(trips).toString(), texts(trips).isEmpty());
    }

    /** Creates the alert service the application asked for at its start. */
    private static IncomingTripAlertService startIncomingTripAlertService() {
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); intent != null;
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (IncomingTripAlertService.class.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildService(IncomingTripAlertService.class, intent).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError("the app started no incoming trip alert service");
    }

    private static Notification waitForNotification(long timeoutMillis) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (long waited = 0; waited < timeoutMillis; waited += 1000) {
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            if (!shown.isEmpty()) {
                return shown.get(0);
            }
            idle(1000);
        }
        return null;
    }

    private static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
