package fr.ixsator.product.presentation.view.fragment;

import static fr.ixsator.product.presentation.view.Screens.devicePosition;
import static fr.ixsator.product.presentation.view.Screens.idle;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * J11: on the home map the user taps a stop's marker and sees its info sheet with the next
 * passages of its line (the real time at that point, from the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripPointInfoJobTest {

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
    public void infoSheetOfAStopMarker() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        GoogleMap map = TripSteps.map(home);
        TripSteps.pan(map, 45.184, 5.752, 15f);

        tapMarker(map, 45.184, 5.752);
        View sheet = home.findViewById(R.id.main_activity__stop_info_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "Universite", 3000));
        View lines = home.findViewById(R.id.main_activity__stop_info_line_hours_recycler_view);
        assertNotNull(texts(lines).toString(), waitForText(lines, "A", 3000));
        assertNotNull(texts(lines).toString(), waitForText(lines, "Parc des Sports", 1000));
    }

    /** The user taps the map's marker at this place. */
    private static void tapMarker(GoogleMap map, double latitude, double longitude) throws Exception {
        Marker target = null;
        for (Marker marker : map.getMarkers()) {
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-6 && Math.abs(marker.getPosition().longitude - longitude) < 1e-6) {
                target = marker;
            }
        }
        assertNotNull("marker at " + latitude + "," + longitude, target);
        Field listener = GoogleMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((GoogleMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(target);
        idle(2000);
    }
}
