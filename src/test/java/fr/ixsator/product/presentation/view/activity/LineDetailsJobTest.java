package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.devicePosition;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * J9: from a stop near the user (around me), the user opens the line serving it and sees the
 * line's screen with both of its directions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LineDetailsJobTest {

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
    public void openTheLineOfANearbyStop() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        View stop = waitForText(home.findViewById(R.id.around_me_fragment__recycler_view), "Universite", 5000);
        assertNotNull("nearby stop listed", stop);
        tap(stop);
        View row = stop;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.bottom_panel_item_schedules));

        Activity line = nextScreen(3000);
        assertEquals(LineDetailsActivity.class, line.getClass());
        View sheet = line.findViewById(R.id.line_details_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "A", 5000));
        List<String> shown = texts(line.findViewById(R.id.line_detail_activity__direction_pager));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("Parc des Sports"))
                && shown.stream().anyMatch(text -> text.endsWith("Gare Centrale")));
    }
}
