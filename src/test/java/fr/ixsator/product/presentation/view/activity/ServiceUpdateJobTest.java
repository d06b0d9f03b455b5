/*
 * Opens the service update screen from the side menu and checks that it lists two disruptions by
 * title, with lines A and B, and no connection error. It then taps the accident and checks that
 * the details screen shows the line's name, the title as its header and the description as its
 * body. The class rule's server supplies every disruption text checked here.
 */
package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.fragment.SideMenu;
import fr.ixsator.product.start.Launch;

import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The side menu's "service update" lists the network's current disruptions with their lines;
 * a disruption opens its details (line, cause, period).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SideMenu.TALL_SCREEN)
public class ServiceUpdateJobTest {

    /**
     * As a class rule, the server starts once for the whole class rather than for each test.
     */
    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void serviceUpdateListsTheDisruptionsAndOpensOne() throws Exception {
        Activity list = SideMenu.screen(Launch.firstRun(activity -> { }), R.string.navigation_menu__service_update);
        assertEquals(ServiceUpdateActivity.class, list.getClass());
        View window = list.getWindow().getDecorView();
        // The list comes from the server, so the test waits up to 15 s for a title before it reads
        // the other texts.
        assertNotNull(Screens.waitForText(window, "Accident near Universite", 15000));
        List<String> shown = Screens.texts(window);
        // The list shows titles only: the accident's description must stay hidden until its
        // details open.
        assertTrue(shown.toString(), shown.contains("Works at Place du Marche") && !shown.contains("Tram A towards Parc des Sports may be delayed."));
        assertTrue(shown.toString(), shown.contains("A") && shown.contains("B"));
        assertTrue(shown.toString(), !shown.contains("No connection") && !shown.contains("Retry"));

        // A wait of 0 is enough, since the title was already found above.
        Screens.tap(Screens.waitForText(window, "Accident near Universite", 0));
        Activity details = Screens.nextScreen(15000);
        assertEquals(DisruptionDetailsActivity.class, details.getClass());
        // A short idle lets the details screen fill its views before its texts are read.
        Screens.idle(500);
        shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Tram A Gare Centrale - Parc des Sports"));
        // The title heads the details and the description is their body.
        assertEquals(shown.toString(), "Accident near Universite", TripSteps.text(details, R.id.disruption_detail_activity__header_title));
        assertEquals(shown.toString(), "Tram A towards Parc des Sports may be delayed.", TripSteps.text(details, R.id.disruption_detail_activity__description));
    }
}
