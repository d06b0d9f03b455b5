package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home map shows the stops of the visible area and the structuring lines; a long press
 * offers departure, arrival and favourite, and "departure" puts the pressed address in the
 * itinerary, a second one's "arrival" the other address. The layers panel names its transport
 * modes and closes as it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void mapShowsTheVisibleStopsAndTheLinesAndALongPressSetsTheDeparture() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        GoogleMap map = TripSteps.map(home);
        // The device has no position yet: the map opens on the default one.
        assertEquals(new LatLng(45.185, 5.725), map.getCameraPosition().target);

        // Around Place du Marche: Place du Marche and Musee are in view, Gare Centrale is not.
        TripSteps.pan(map, 45.185, 5.725, 14f);
        Set<LatLng> markers = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            markers.add(marker.getPosition());
        }
        assertTrue(markers.toString(), markers.contains(new LatLng(45.1855, 5.725)));
        assertTrue(markers.toString(), markers.contains(new LatLng(45.1848, 5.738)));
        assertTrue(markers.toString(), !markers.contains(new LatLng(45.185, 5.695)));
        // Both directions of the 4 lines.
        assertEquals(8, map.getPolylines().size());

        TripSteps.longPress(map, 45.188, 5.7);
        assertTrue(home.findViewById(R.id.map_activity__long_press_set_departure).isShown());
        assertTrue(home.findViewById(R.id.map_activity__long_press_set_destination).isShown());
        assertTrue(home.findViewById(R.id.map_activity__long_press_add_to_favorite).isShown());

        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        assertTrue(Screens.waitUntil(() -> TripSteps.text(home, R.id.itinerary_geo_point_departure).startsWith("Rue des Lilas"), 15000));
        assertEquals("", TripSteps.text(home, R.id.itinerary_geo_point_arrival));

        // A second point goes to the panel already shown.
        TripSteps.longPress(map, 45.1691, 5.7201);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_destination));
        assertTrue(Screens.waitUntil(() -> TripSteps.text(home, R.id.itinerary_geo_point_arrival).startsWith("Boulevard Sud"), 15000));
        assertTrue(TripSteps.text(home, R.id.itinerary_geo_point_departure).startsWith("Rue des Lilas"));

        // The layers panel's close button closes it; the map stays where it was.
        LatLng target = map.getCameraPosition().target;
        Screens.tap(home.findViewById(R.id.home_map_type_setting));
        assertTrue(home.findViewById(R.id.map_filter_fragment_close_icon).isShown());
        // The transport modes are listed by name.
        Screens.tap(Screens.waitForText(home.getWindow().getDecorView(), "Transport modes", 5000));
        TripSteps.layOut(home.getWindow().getDecorView());
        List<String> panel = Screens.texts(home.getWindow().getDecorView());
        assertTrue(panel.toString(), panel.contains("Transport mode tram") && !panel.contains("true"));
        Screens.tap(home.findViewById(R.id.map_filter_fragment_close_icon));
        assertNull(home.findViewById(R.id.map_filter_fragment_close_icon));
        assertEquals(target, map.getCameraPosition().target);
        assertTrue(home.findViewById(R.id.itinerary_plan_trip_button).isShown());
    }
}
