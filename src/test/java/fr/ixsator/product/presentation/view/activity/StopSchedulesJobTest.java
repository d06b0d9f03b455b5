package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.fromNearby;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From a stop near the user (around me), the user opens the day's schedules of its line at
 * that stop (the stand-in timetable: Tram A leaves Gare Centrale from 05:30 and reaches Universite
 * 12 minutes later, every 8 minutes), then the stop's details with both directions, and shares the
 * stop (a text naming it, with its link); the link, followed, opens the stop's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StopSchedulesJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void schedulesAtANearbyStopThenItsDetails() throws Exception {
        Activity schedules = fromNearby("Universite", R.id.around_me_stop_schedule_container);
        assertEquals(StopSchedulesActivity.class, schedules.getClass());
        View hours = schedules.findViewById(R.id.fragmentContainer);
        assertNotNull(texts(hours).toString(), waitForText(hours, "Toward Parc des Sports", 15000));
        // A passage less than an hour ahead shows the minutes to wait: the first two of the others show their time, then their day.
        LocalTime now = LocalTime.now(ZoneId.of("Europe/Paris"));
        List<String> times = new ArrayList<>();
        for (LocalTime passage = LocalTime.of(5, 42); times.size() < 2; passage = passage.plusMinutes(8)) {
            if (passage.isBefore(now) || !passage.isBefore(now.plusMinutes(62))) {
                times.add(passage.toString());
            }
        }
        List<String> shown = texts(hours);
        assertTrue(shown.toString(), !shown.contains("No connection") && !shown.contains("Retry"));
        assertTrue(times + " in " + shown, shown.stream().anyMatch(text -> text.matches(times.get(0) + " \\S+ \\d+ \\S+"))
                && shown.stream().anyMatch(text -> text.matches(times.get(1) + " \\S+ \\d+ \\S+")));

        // The date and time button opens the time selector; back closes it and stays.
        View selector = schedules.findViewById(R.id.trip_time_selector_fragment);
        tap(hours.findViewById(R.id.schedule_fragment_date_time_container));
        assertTrue(selector.isShown());
        schedules.onBackPressed();
        assertTrue(!selector.isShown() && !schedules.isFinishing());

        tap(schedules.findViewById(R.id.stop_schedule_stop_detail_button));
        Activity details = nextScreen(15000);
        assertEquals(StopDetailsActivity.class, details.getClass());
        View list = details.findViewById(R.id.stop_details__list_details);
        assertNotNull(texts(list).toString(), waitForText(list, "Toward Gare Centrale", 15000));
        assertNotNull(waitForText(list, "Toward Parc des Sports", 15000));

        shadowOf(details).clickMenuItem(R.id.stop_detail_menu__share_item);
        Intent chooser = Launch.next(10000);
        assertNotNull("nothing shared", chooser);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("UNIVERSITE") && text.contains("/stop/1005?"));

        // Followed, the shared link reaches the app as its deep link, which Android hands to the activity that takes it.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.parse(text.substring(text.lastIndexOf(' ') + 1)).getQueryParameter("link")));
        open.setComponent(open.resolveActivity(details.getPackageManager()));
        assertNotNull(open.getDataString(), open.getComponent());
        details.finish();
        Activity linked = Launch.start(open).get();
        assertEquals(StopDetailsActivity.class, linked.getClass());
        View linkedList = linked.findViewById(R.id.stop_details__list_details);
        assertNotNull(texts(linkedList).toString(), waitForText(linkedList, "Toward Gare Centrale", 15000));

        // From there the line's schedules at the stop open again; one back leaves them.
        tap(linkedList.findViewById(R.id.physical_stop_detail_schedules_at_stop_button));
        Activity again = nextScreen(15000);
        assertEquals(StopSchedulesActivity.class, again.getClass());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
