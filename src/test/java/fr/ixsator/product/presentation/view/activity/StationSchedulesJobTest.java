/*
 * Starts the app as a new user, opens the home screen's Schedules tab, taps the "Zone Sud" station
 * and checks the station schedules screen it opens. Its pager's first two pages are read as
 * departures and arrivals, each through the fragment the pager's adapter holds for that position.
 * The server rule from TripSteps runs once around the class.
 */
package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.tapTab;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the home screen's Schedules tab the user picks a train station and sees its next
 * departures and arrivals, as the stand-in server's timetable gives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StationSchedulesJobTest {

    /**
     * The rule's after() stops the server and clears the system properties its before() may have
     * set.
     */
    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void pickAStationAndSeeItsDeparturesAndArrivals() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        tapTab(home, R.id.main_activity__sliding_tabs, 3);
        View station = waitForText(home.findViewById(R.id.all_stations_schedules_fragment__recycler_view), "Zone Sud", 15000);
        assertNotNull("stations listed", station);
        tap(station);

        Activity schedules = nextScreen(15000);
        assertEquals(StationSchedulesDetailsActivity.class, schedules.getClass());
        assertEquals("Zone Sud, Sud", ((android.widget.TextView) schedules.findViewById(R.id.header_text_toolbar_search_view)).getText().toString());
        ViewPager pages = schedules.findViewById(R.id.station_schedules_details__view_pager);
        // Zone Sud ends Tram B: trams leave towards Les Tilleuls and arrive from there.
        assertNotNull(texts(pages).toString(), waitForText(pages, "Les Tilleuls", 15000));
        List<String> departures = texts(page(pages, 0));
        List<String> arrivals = texts(page(pages, 1));
        // Neither direction lists the picked station itself, only the line's other end.
        assertTrue(departures.toString(), departures.contains("Les Tilleuls") && !departures.contains("Zone Sud"));
        assertTrue(arrivals.toString(), arrivals.contains("Les Tilleuls") && !arrivals.contains("Zone Sud"));
        assertTrue(departures.toString(), departures.contains("Tram B Les Tilleuls - Zone Sud"));
        // Different lists show that the two pages were not read from one fragment.
        assertNotEquals(departures, arrivals);
    }

    /** The shown page of the pager at this position. */
    private static View page(ViewPager pages, int position) {
        // The cast holds only while every page the adapter gives is a support Fragment.
        return ((Fragment) pages.getAdapter().instantiateItem(pages, position)).getView();
    }
}
