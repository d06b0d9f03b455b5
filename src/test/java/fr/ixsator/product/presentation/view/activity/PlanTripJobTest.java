package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A trip from an address near Gare Centrale (picked on the map) to Universite (searched) is
 * planned on the results screen, which shows tram A. A date and time chosen a week ahead, a slower
 * walking pace in the options drawer and a stop at Musee each plan the trip again with what was
 * chosen; a tap on the result asks for its details.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTripJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void plannedTripFollowsDateOptionsAndStopAndOpensItsDetails() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        Activity results = TripSteps.planTrip(home);
        assertEquals(PlanTripResultActivity.class, results.getClass());
        List<String> shown = shown(results, "A", "Urban network");
        assertTrue(shown.toString(), shown.contains("A"));
        assertTrue(shown.toString(), shown.contains("Urban network"));
        assertTrue(!Screens.texts(results.getWindow().getDecorView()).contains("Retry"));

        // Back closes the departure's search: the panel and results show again.
        Screens.tap(results.findViewById(R.id.itinerary_departure_container));
        Screens.idle(500);
        assertTrue(results.findViewById(R.id.fragment__select_trip_point__results_list).isShown());
        results.onBackPressed();
        Screens.idle(500);
        assertTrue(results.findViewById(R.id.fragment__select_trip_point__results_list) == null);
        assertEquals(View.GONE, results.findViewById(R.id.plan_trip_result_search_container).getVisibility());
        assertTrue(results.findViewById(R.id.plan_trip_result_itinerary_container).isShown());
        assertTrue(results.findViewById(R.id.plan_trip_result_activity__view_pager).isShown());
        assertTrue(!results.isFinishing());

        String date = weekAheadAtEight(results, R.id.itinerary_panel_date_time_container);
        Screens.idle(6000);
        shown = shown(results, "08:02 ", "08:22 ", date);
        assertTrue(shown.toString(), shown.contains("08:02 ") && shown.contains("08:22 ") && shown.contains(date));

        // Slow walking: the walk to the tram takes longer, so a later tram is taken.
        shadowOf(results).clickMenuItem(R.id.trip_result__action_settings);
        Screens.draw(results);
        Screens.tap(results.findViewById(R.id.plan_trip_option_walking_speed_slow));
        results.onBackPressed();
        Screens.draw(results);
        Screens.idle(5000);
        shown = shown(results, "08:07 ", "08:30 ", date);
        assertTrue(shown.toString(), shown.contains("08:07 ") && shown.contains("08:30 ") && shown.contains(date));

        // A stop at Musee: tram A there, then tram A on.
        TripSteps.stopAtMusee(results);
        Screens.idle(6000);
        shown = shown(results, "08:46 ", date);
        assertTrue(Screens.texts(results.findViewById(R.id.plan_trip_result_itinerary_container)).contains("Musee,"));
        assertTrue(shown.toString(), shown.contains("08:46 ") && shown.contains(date) && shown.indexOf("A") < shown.lastIndexOf("A"));

        TripSteps.rows(results.findViewById(R.id.plan_trip_result_fragment__recycler_view)).get(0).performClick();
        Intent details = Launch.next(15000);
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().keySet().toString(), details.hasExtra("TripIntent.EXTRA__SERVER_ID"));

        // A tap on the options' "All modes" box (the touch goes to the box first) unticks it: the list of modes shows.
        shadowOf(results).clickMenuItem(R.id.trip_result__action_settings);
        tapBoxInItsRow(results.findViewById(R.id.plan_trip_option_transit_checkbox_all));
        assertEquals(View.VISIBLE, results.findViewById(R.id.plan_trip_option_transport_mode_list).getVisibility());

        results.onBackPressed(); // no search open: back leaves the results
        assertTrue(results.isFinishing());
    }

    /**
     * From the home screen: the date and time chosen on the home panel (after the points were
     * chosen) show there and are the ones the next trip is planned for.
     */
    @Test
    public void dateChosenOnTheHomePanelIsPlanned() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        TripSteps.planTrip(home);
        String date = weekAheadAtEight(home, R.id.main_activity__itinerary_panel_date_time_container);
        String panelDate = TripSteps.text(home, R.id.main_activity__itinerary_panel_date_time_date);
        assertEquals(date.toLowerCase() + " 08:00", panelDate);
        Screens.tap(home.findViewById(R.id.itinerary_plan_trip_button));
        List<String> shown = shown(Screens.nextScreen(15000), "08:02 ", "08:22 ", date);
        assertTrue(shown.toString(), shown.contains("08:02 ") && shown.contains("08:22 ") && shown.contains(date));
    }

    /**
     * With a stop at Musee: the trip rides tram A twice, so its row lists no next departures
     * (they are listed for a trip with a single ride).
     */
    @Test
    public void tripWithTwoRidesListsNoNextDepartures() throws Exception {
        Activity results = TripSteps.planTrip(Launch.firstRun(activity -> { }));
        TripSteps.stopAtMusee(results);
        assertTrue(Screens.waitUntil(() -> Collections.frequency(Screens.texts(firstResult(results)), "A") == 2, 15000));
        shadowOf(Looper.getMainLooper()).idle(); // a next departures fragment committed as the row was bound goes in
        assertNull(firstResult(results).findViewById(R.id.next_departure_trip__root_layout));
    }

    /** The results screen's first row, laid out. */
    private static View firstResult(Activity results) throws Exception {
        return TripSteps.firstRow(results.findViewById(R.id.plan_trip_result_fragment__recycler_view));
    }

    /**
     * On this screen the user opens the date and time with this button and picks a week ahead at
     * 08:00, in the app's time zone; returns the day as the trips show it.
     */
    private static String weekAheadAtEight(Activity screen, int dateTimeButton) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(screen.getString(R.string.generated__timezone)));
        day.add(Calendar.DAY_OF_MONTH, 7);
        Screens.tap(screen.findViewById(dateTimeButton));
        assertTrue(screen.findViewById(R.id.trip_time_selector_date_picker_container).isShown());
        Screens.tap(screen.findViewById(R.id.trip_time_selector_date_picker_container));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.tap(screen.findViewById(R.id.trip_time_selector_time_picker_container));
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(8, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.tap(screen.findViewById(R.id.trip_time_selector_ok));
        return TripSteps.day(LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))).toUpperCase();
    }

    /** The texts of the first result, the only one listed, once they hold these (a slow server's plan comes later) or after 15 s more. */
    private static List<String> shown(Activity results, String... expected) throws InterruptedException {
        for (int waited = 0; ; waited += 200) {
            List<View> rows = TripSteps.rows(results.findViewById(R.id.plan_trip_result_fragment__recycler_view));
            // The row's next departures fragment, committed as the row was bound, goes in while it stands.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = rows.size() == 1 ? Screens.texts(rows.get(0)) : Collections.emptyList();
            if (shown.containsAll(Arrays.asList(expected)) || waited >= 15000) {
                assertEquals(1, rows.size());
                return shown;
            }
            Screens.idle(200);
        }
    }

    /**
     * The options: "all providers" unticked, then Regional trains unticked, leaves two of the three
     * providers ticked; they are still the ones ticked, with "all" off, when the trip is planned again.
     */
    @Test
    public void providersChosenInTheOptionsAreKept() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        Activity results = TripSteps.planTrip(home);
        shadowOf(results).clickMenuItem(R.id.trip_result__action_settings);
        tapBoxInItsRow(results.findViewById(R.id.option_transit_provider_checkbox_all));
        Screens.tap(provider(results, "Regional trains"));
        results.finish();

        Screens.tap(home.findViewById(R.id.itinerary_plan_trip_button));
        results = Screens.nextScreen(15000);
        Screens.idle(2000);
        assertFalse(((CheckBox) results.findViewById(R.id.option_transit_provider_checkbox_all)).isChecked());
        assertFalse(provider(results, "Regional trains").isChecked());
        assertTrue(provider(results, "Urban network").isChecked() && provider(results, "Regional coaches").isChecked());
    }

    /** A tap on an options box as its row gets it: the touch goes to the box first. */
    private static void tapBoxInItsRow(View box) {
        View row = (View) box.getParent();
        TripSteps.layOut(row);
        float x = box.getLeft() + box.getWidth() / 2f;
        float y = box.getTop() + box.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The provider's box in the options' list of providers. */
    private static CheckBox provider(Activity results, String name) throws InterruptedException {
        View providers = results.findViewById(R.id.option_transit_provider_list);
        TripSteps.layOut(providers);
        return (CheckBox) Screens.waitForText(providers, name, 1000);
    }
}
