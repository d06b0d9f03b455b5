/*
 * Robolectric tests that drive the app as a user would: launch, plan a trip, save it from its
 * details screen, then check the my trips list, the departure reminder and the saved trip read
 * back from the repository. All three tests share one server through the class rule and reach
 * private state with TripSteps.field. The first test needs the alert service built right after
 * launch, because the reminder is later read from that service's controller. The helpers wait by
 * polling in 100 ms idle steps up to a timeout, then either fail or return null.
 */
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
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.alert.Alert;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A trip planned for tomorrow 10:00 and saved from its details screen shows in the home
 * screen's my trips tab; the alert service the app starts reminds the user of it (a notification
 * opening the trip) shortly before its departure; deleting it from its row's choices empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyTripsJobTest {

    /**
     * JUnit runs this rule's before and after once around the whole class, so every test here uses
     * the same server.
     */
    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void savedTripIsListedRemindedAndDeleted() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        // Built before any trip is saved; the reminder is later looked up in this service's own
        // alert controller.
        IncomingTripAlertService service = startIncomingTripAlertService();
        Activity results = TripSteps.planTrip(home);
        // The date is changed before a result is opened, so the row clicked below is a trip
        // leaving tomorrow.
        leaveTomorrowAtTen(results);
        TripSteps.rows((RecyclerView) results.findViewById(R.id.plan_trip_result_fragment__recycler_view)).get(0).performClick();
        Activity details = nextScreen(15000);
        // Lets the details screen finish loading before its menu's save action is called through
        // the private menu field.
        idle(5000);
        ((Menu) TripSteps.field(details, "menu")).performIdentifierAction(R.id.trip_details__action_save, 0);

        // The service scheduled a reminder for the saved trip, which leaves tomorrow; it is played
        // now, as its scheduler does shortly before the departure.
        Alert<?> scheduled = reminder((AlertController) TripSteps.field(service, "alertController"), 15000);
        // reminder returns null once its timeout runs out, so this fails with a message instead of
        // a NullPointerException on the next line.
        assertNotNull("no reminder scheduled", scheduled);
        scheduled.run();
        // Running the alert is expected to post the notification, which is polled for.
        Notification reminder = waitForNotification(15000);
        assertNotNull("no incoming trip reminder", reminder);
        // The notification's contentIntent is a PendingIntent; its shadow gives back the Intent it
        // wraps, whose component must be the trip details screen.
        Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(TripDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // A new home screen, so the list is loaded from what was saved rather than kept from the
        // first screen.
        home = Launch.firstRun(activity -> { }); // the app opened again later
        tap(home.findViewById(R.id.action_mytrips)); // the bottom navigation's my trips
        RecyclerView trips = home.findViewById(R.id.my_trips_fragment__recycler_view);
        idle(3000);
        String listed = texts(trips).toString();
        // The assertion message is the whole list of row texts, so a failure shows what was
        // listed.
        assertTrue(listed, listed.contains("RUE DES LILAS") && listed.contains("UNIVERSITE"));

        // The first row's more button opens the dialog of choices for that trip.
        tap(TripSteps.rows(trips).get(0).findViewById(R.id.my_trips_item__more_image));
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(choices.getListView()).toString(), texts(choices.getListView()).contains("Delete trip"));
        // Clicks the choice at index 2, the third; the assertion above checks that "Delete trip"
        // is among the choices but not where it sits.
        shadowOf(choices).clickOnItem(2);
        idle(3000);
        // After the delete the list shows no text at all, so exactly one trip was saved by this
        // test.
        assertTrue(texts(trips).toString(), texts(trips).isEmpty());
    }

    /**
     * A trip saved for now shows in my trips the whole minutes left before it leaves (at night the
     * first tram is hours away and the trip's day is shown instead).
     */
    @Test
    public void tripLeavingSoonShowsTheMinutesLeft() throws Exception {
        Activity details = TripSteps.firstTripDetails();
        ((Menu) TripSteps.field(details, "menu")).performIdentifierAction(R.id.trip_details__action_save, 0);
        // Saving finishes in the background; the private isTripSaved flag is polled so home opens
        // only once the trip is stored.
        assertTrue(Screens.waitUntil(() -> (Boolean) TripSteps.field(details, "isTripSaved"), 15000));
        Activity home = Launch.firstRun(activity -> { });
        // Tab index 2 of the sliding tabs is expected to be my trips.
        tapTab(home, R.id.main_activity__sliding_tabs, 2);
        View row = TripSteps.firstRow(home.findViewById(R.id.my_trips_fragment__recycler_view));
        String title = ((TextView) row.findViewById(R.id.my_trips_item__departure_time_title)).getText().toString();
        String left = ((TextView) row.findViewById(R.id.my_trips_item__time_or_day)).getText().toString();
        // Only the close time title means a countdown is shown; with any other title the day is
        // shown and nothing more is checked.
        if (title.equals(home.getString(R.string.my_trips_fragment__planned_trips_close_time_title))) {
            // Either a whole number of minutes such as "12", with no sign or decimals, or the
            // app's less-than-one text.
            assertTrue(left, left.matches("\\d+") || left.equals(home.getString(R.string.app_setting__less_than_one)));
        }
    }

    /** A saved trip's public sections keep their operator's code (the stand-in's DT) when read back from the database. */
    @Test
    public void savedTripKeepsTheOperatorCodeOfItsPublicSections() throws Exception {
        Activity details = TripSteps.firstTripDetails();
        ((Menu) TripSteps.field(details, "menu")).performIdentifierAction(R.id.trip_details__action_save, 0);
        assertTrue(Screens.waitUntil(() -> (Boolean) TripSteps.field(details, "isTripSaved"), 15000));
        List<String> codes = new ArrayList<>();
        // Reads the first stored trip straight from the application's persistent repository, not
        // through any screen.
        for (TripDetailsSection section : ((ProductApplication) RuntimeEnvironment.getApplication()).getComponent()
                .getPersistentPlannedTripRepository().findAll().get(0).getDetails().getSections()) {
            if (section instanceof TripDetailsSectionPublic) {
                codes.add(((TripDetailsSectionPublic) section).getNetworkName());
            }
        }
        // The list must not be empty, so a trip with no public section fails; for example ["DT",
        // "DT"] passes and ["DT", "X"] fails.
        assertTrue(codes.toString(), !codes.isEmpty() && codes.stream().allMatch("DT"::equals));
    }

    /** Creates the alert service the application asked for at its start. */
    private static IncomingTripAlertService startIncomingTripAlertService() {
        // Each getNextStartedService call takes the next queued start request, so intents for
        // other services are skipped and consumed.
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); intent != null;
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (IncomingTripAlertService.class.getName().equals(intent.getComponent().getClassName())) {
                // create runs onCreate, and startCommand(0, 1) then runs onStartCommand with flags
                // 0 and start id 1, as the system would for a first start.
                return Robolectric.buildService(IncomingTripAlertService.class, intent).create().startCommand(0, 1).get();
            }
        }
        // Reached once the queue is empty without a matching intent.
        throw new AssertionError("the app started no incoming trip alert service");
    }

    /** On the results screen the user picks tomorrow (in the network's time zone) at 10:00; the trips are planned again. */
    private static void leaveTomorrowAtTen(Activity results) throws InterruptedException {
        tap(results.findViewById(R.id.itinerary_panel_date_time_container));
        tap(results.findViewById(R.id.trip_time_selector_date_picker_container));
        // Computed in the Europe/Paris zone, so tomorrow is the network's tomorrow whatever zone
        // the test machine uses.
        LocalDate tomorrow = LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a date in March is set as month 2.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(results.findViewById(R.id.trip_time_selector_time_picker_container));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 10, minute 0, on the 24-hour clock.
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(results.findViewById(R.id.trip_time_selector_ok));
        RecyclerView trips = results.findViewById(R.id.plan_trip_result_fragment__recycler_view);
        String day = TripSteps.day(tomorrow).toUpperCase();
        // Loops until the rows show tomorrow's day name and a time starting " 10:"; each round
        // waits 100 ms, so after 150 rounds waited reaches 15000 and the assertion fails.
        for (int waited = 0; !texts(trips).contains(day) || !texts(trips).toString().contains(" 10:"); waited += 100) {
            assertTrue("no trips for " + day + ": " + texts(trips), waited < 15000);
            TripSteps.rows(trips);
            idle(100);
        }
    }

    /** The incoming trip reminder the controller holds, once it comes (null if none within the timeout). */
    private static Alert<?> reminder(AlertController controller, long timeoutMillis) throws InterruptedException {
        // With <= a 15000 ms timeout gives 151 checks, the last after 15000 ms of idling.
        for (long waited = 0; waited <= timeoutMillis; waited += 100) {
            for (Alert<?> alert : controller.getAlerts()) {
                // The first departure alert found is returned; other kinds of alert are ignored.
                if (alert instanceof IncomingTripDepartureAlert) {
                    return alert;
                }
            }
            idle(100);
        }
        return null;
    }

    /**
     * Returns the first notification posted, checking every 100 ms, or null once the timeout runs
     * out (150 checks for 15000 ms).
     */
    private static Notification waitForNotification(long timeoutMillis) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (long waited = 0; waited < timeoutMillis; waited += 100) {
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            if (!shown.isEmpty()) {
                return shown.get(0);
            }
            idle(100);
        }
        return null;
    }
}
