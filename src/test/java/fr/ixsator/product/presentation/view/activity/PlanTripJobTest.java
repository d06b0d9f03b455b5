package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/**
 * J4: a trip from an address near Gare Centrale (picked on the map) to Universite (searched) is
 * planned on the results screen, which shows tram A; a tap on the result asks for its details.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTripJobTest {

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
    public void plannedTripShowsTramAAndOpensItsDetails() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        Activity results = TripSteps.planTrip(home);
        assertEquals(PlanTripResultActivity.class, results.getClass());

        RecyclerView list = results.findViewById(R.id.plan_trip_result_fragment__recycler_view);
        List<View> rows = TripSteps.rows(list);
        assertEquals(1, rows.size());
        List<String> shown = Screens.texts(rows.get(0));
        assertTrue(shown.toString(), shown.contains("A"));
        assertNotNull(shown.toString(), Screens.waitForText(rows.get(0), "Urban network", 0));

        rows.get(0).performClick();
        Intent details = Launch.next(3000);
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().keySet().toString(), details.hasExtra("TripIntent.EXTRA__SERVER_ID"));
    }
}
