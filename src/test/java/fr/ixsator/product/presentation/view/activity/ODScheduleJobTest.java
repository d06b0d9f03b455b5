package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.listener.ScheduleButtonClickListener;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.fragment.SideMenu;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the planned trip's tram section, the timetable between Gare Centrale and Universite
 * lists the direct tram A trips; a trip's disruption icon opens the line's disruptions and a tap
 * on the trip opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SideMenu.TALL_SCREEN)
public class ODScheduleJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void timetableListsTheDirectTripsAndOpensOne() throws Exception {
        View schedules = scheduleButton(TripSteps.firstResult());
        assertNotNull(schedules);
        schedules.performClick();

        Activity timetable = Screens.nextScreen(15000);
        assertEquals(ODScheduleActivity.class, timetable.getClass());
        TripSteps.firstRow(timetable.findViewById(R.id.od_schedule_activity__trip_list)); // the server's trips
        List<String> shown = Screens.texts(timetable.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Gare Centrale,") && shown.contains("Universite,"));
        List<View> trips = TripSteps.rows((RecyclerView) timetable.findViewById(R.id.od_schedule_activity__trip_list));
        assertTrue(trips.size() > 1);
        assertTrue(Screens.texts(trips.get(0)).toString(), Screens.texts(trips.get(0)).contains("A"));

        // Tram A is disrupted: the row's disruption icon opens the line's disruptions.
        Screens.tap(trips.get(0).findViewById(R.id.od_schedule_item__disruption));
        Activity disruptions = Screens.nextScreen(15000);
        assertEquals(LineDisruptionsActivity.class, disruptions.getClass());
        View page = disruptions.getWindow().getDecorView();
        assertNotNull(Screens.texts(page).toString(), Screens.waitForText(page, "Accident near Universite", 15000));
        disruptions.finish();

        Screens.tap(trips.get(0));
        Activity trip = Screens.nextScreen(15000);
        assertEquals(TripDetailsActivity.class, trip.getClass());
        View tripPage = trip.getWindow().getDecorView(); // the trip tapped, from Gare Centrale to Universite
        assertNotNull(Screens.texts(tripPage).toString(), Screens.waitForText(tripPage, "Gare Centrale,", 15000));
        assertNotNull(Screens.waitForText(tripPage, "Universite,", 0));
        assertEquals("12 min", TripSteps.text(trip, R.id.trip_details_item_section__duration)); // tram A's 12 minutes

        // Back on the timetable, "Next day" lists tomorrow's trips, its day on the calendar button,
        // and "Previous day" today's again.
        trip.finish();
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
        RecyclerView list = timetable.findViewById(R.id.od_schedule_activity__trip_list);
        Screens.tap(timetable.findViewById(R.id.od_schedule_activity__next_day_button));
        assertTrue(Screens.texts(list).toString(), Screens.waitUntil(() -> leavesOn(list, today.plusDays(1)), 15000));
        assertEquals(TripSteps.day(today.plusDays(1)),
                TripSteps.text(timetable, R.id.od_schedule_activity__calendar_button));
        Screens.tap(timetable.findViewById(R.id.od_schedule_activity__previous_day_button));
        assertTrue(Screens.texts(list).toString(), Screens.waitUntil(() -> leavesOn(list, today), 15000));
    }

    /** The list's first trip leaves on this day. */
    private static boolean leavesOn(RecyclerView list, LocalDate day) {
        List<View> rows = TripSteps.rows(list);
        String date = TripSteps.day(day).toUpperCase();
        return !rows.isEmpty() && Screens.texts(rows.get(0)).stream().anyMatch(text -> text.startsWith(date));
    }

    /** The part of a result's section that opens the timetable between its two stops. */
    private static View scheduleButton(View view) {
        if (shadowOf(view).getOnClickListener() instanceof ScheduleButtonClickListener) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scheduleButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
