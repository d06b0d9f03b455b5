package fr.ixsator.product.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/**
 * J3: with a departure picked on the map, a tap on the arrival opens the search; a query shorter
 * than the minimum lists nothing, a longer one lists the matching stop and place, and the stop
 * picked becomes the arrival.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceJobTest {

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
    public void searchedStopBecomesTheArrival() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(2000);

        Screens.tap(home.findViewById(R.id.itinerary_arrival_container));
        Screens.idle(2000);
        RecyclerView results = home.findViewById(R.id.fragment__select_trip_point__results_list);

        TripSteps.type(home, "Un");
        assertTrue(names(results).toString(), !names(results).contains("Universite"));

        TripSteps.type(home, "Univ");
        List<View> rows = TripSteps.rows(results);
        assertEquals("[Universite, Velo Station Universite]", names(results).toString());

        Screens.tap(Screens.waitForText(rows.get(0), "Universite", 0));
        Screens.idle(2000);
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_departure).startsWith("Rue des Lilas"));
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_arrival).startsWith("Universite"));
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
