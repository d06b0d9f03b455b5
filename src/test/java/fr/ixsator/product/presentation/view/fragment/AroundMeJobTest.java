package fr.ixsator.product.presentation.view.fragment;

import static fr.ixsator.product.presentation.view.Screens.devicePosition;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user standing by the university opens the app; the home screen's "around me" list shows
 * the stops and places near the device's position, the nearest first, with the lines serving them,
 * and follows the device as it moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AroundMeJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void nearbyStopsAndPlacesNearestFirst() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        View list = home.findViewById(R.id.around_me_fragment__recycler_view);
        assertNotNull(texts(list).toString(), waitForText(list, "Universite", 15000));
        assertNotNull(waitForText(list, "Velo Station Universite", 15000));
        List<String> shown = texts(list);
        // The stop (line A, 119 m) comes before the bike station (207 m).
        assertTrue(shown.toString(), shown.indexOf("A") < shown.indexOf("Universite")
                && shown.indexOf("Universite") < shown.indexOf("Velo Station Universite"));
        assertTrue(shown.toString(), shown.get(shown.indexOf("Universite") + 1).startsWith("119")
                && shown.get(shown.indexOf("Velo Station Universite") + 1).startsWith("207"));

        // The user walks to Gare Centrale: the list follows at its next refresh (every 30 s), and
        // the map's locate button brings the map there.
        devicePosition(45.185, 5.695);
        assertNotNull(texts(list).toString(), waitForText(list, "Gare Centrale", 45000));
        GoogleMap map = TripSteps.map(home);
        TripSteps.locate(map);
        assertEquals(new LatLng(45.185, 5.695), map.getCameraPosition().target);
    }
}
