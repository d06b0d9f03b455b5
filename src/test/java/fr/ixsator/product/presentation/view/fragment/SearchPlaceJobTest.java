package fr.ixsator.product.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With a departure picked on the map, a tap on the arrival opens the search; a query shorter
 * than the minimum lists nothing, a longer one lists the matching stop and place, and the stop
 * picked becomes the arrival; the list sheet the search hid comes back through the bottom navigation
 * and the back key. A stop found through the map point search (the stations tab's
 * search button) is shown on the map with the map's controls around it, and "arrival" makes it the
 * arrival of the itinerary begun on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void searchedStopBecomesTheArrival() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(2000);

        Screens.tap(home.findViewById(R.id.itinerary_arrival_container));
        Screens.idle(2000);
        RecyclerView results = home.findViewById(R.id.fragment__select_trip_point__results_list);
        // The suggestions near by, as the results below, show no distance the point does not carry.
        TripSteps.firstRow(results);
        assertTrue(Screens.texts(results).toString(), Screens.texts(results).stream().noneMatch(text -> text.startsWith("-1")));

        TripSteps.type(home, "Un");
        assertTrue(names(results).toString(), !names(results).contains("Universite"));

        TripSteps.type(home, "Univ");
        TripSteps.firstRow(results);
        List<View> rows = TripSteps.rows(results);
        assertEquals("[Universite, Velo Station Universite]", names(results).toString());
        assertTrue(Screens.texts(results).toString(), Screens.texts(results).stream().noneMatch(text -> text.startsWith("-1")));

        Screens.tap(Screens.waitForText(rows.get(0), "Universite", 0));
        Screens.idle(2000);
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_departure).startsWith("Rue des Lilas"));
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_arrival).startsWith("Universite"));

        // The search hid the list sheet; the bottom navigation shows in its place and brings it back,
        // as the back key does after a search.
        View tabs = home.findViewById(R.id.main_activity__sliding_tabs);
        assertTrue(home.findViewById(R.id.main_activity_bottom_navigation_view).isShown());
        Screens.tap(home.findViewById(R.id.action_mytrips));
        assertTrue(tabs.isShown());
        Screens.tap(home.findViewById(R.id.itinerary_arrival_container));
        assertTrue(!tabs.isShown());
        home.onBackPressed();
        assertTrue(tabs.isShown());
    }

    @Test
    public void stopFoundOnTheMapBecomesTheArrival() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(2000);
        Screens.tapTab(home, R.id.main_activity__sliding_tabs, 3);
        Screens.tap(home.findViewById(R.id.fragment__all_stations_schedules_button));
        Screens.idle(1000);
        ViewPager pages = home.findViewById(R.id.select_map_point_fragment__view_pager);
        TripSteps.layOut(pages);
        Screens.idle(1000);

        TripSteps.type(home, "Univ");
        RecyclerView stops = pages.getChildAt(0).findViewById(R.id.fragment__select_trip_point__results_list);
        Screens.tap(Screens.waitForText(TripSteps.firstRow(stops), "Universite", 0));
        Screens.idle(1000);
        GoogleMap map = TripSteps.map(home);
        assertEquals(new LatLng(45.184, 5.752), map.getCameraPosition().target);
        TripSteps.settle(map);

        assertTrue(home.findViewById(R.id.map_activity__long_press_set_destination).isShown());
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_destination));
        Screens.idle(2000);
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_arrival).startsWith("Universite"));
        // The panel already holding the departure took the arrival, and shows again.
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_departure).startsWith("Rue des Lilas"));
        assertTrue(home.findViewById(R.id.itinerary_plan_trip_button).isShown());
    }

    /** The first text of each row shown: the point's name. */
    private static List<String> names(RecyclerView results) {
        List<String> names = new ArrayList<>();
        if (results.getVisibility() == View.VISIBLE && results.getAdapter() != null) {
            for (View row : TripSteps.rows(results)) {
                names.add(Screens.texts(row).get(0));
            }
        }
        return names;
    }
}
