package fr.ixsator.product.presentation.view.fragment;

import static fr.ixsator.product.presentation.view.Screens.devicePosition;
import static fr.ixsator.product.presentation.view.Screens.fromNearby;
import static fr.ixsator.product.presentation.view.Screens.idle;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.row;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.tapTab;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static fr.ixsator.product.presentation.view.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the home map the user taps a stop's marker and sees its info sheet with the next
 * passages of its line (the real time at that point, from the stand-in server); from around me
 * the user opens a bike station's details with its real time; with the taxi filter on, a taxi's
 * marker opens its sheet with the place information (phone, website) the user calls or opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripPointInfoJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void infoSheetOfAStopMarker() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        GoogleMap map = TripSteps.map(home);
        TripSteps.pan(map, 45.184, 5.752, 15f);

        tapMarker(map, 45.184, 5.752);
        View sheet = home.findViewById(R.id.main_activity__stop_info_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "Universite", 15000));
        View lines = home.findViewById(R.id.main_activity__stop_info_line_hours_recycler_view);
        assertNotNull(texts(lines).toString(), waitForText(lines, "A", 15000));
        assertNotNull(texts(lines).toString(), waitForText(lines, "Parc des Sports", 15000));
    }

    @Test
    public void detailsOfANearbyBikeStation() throws Exception {
        Activity poi = fromNearby("Velo Station Universite", R.id.bottom_panel_item_info);
        assertEquals(PoiDetailActivity.class, poi.getClass());
        View sheet = poi.findViewById(R.id.generated__poi_details_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "Velo Station Universite", 15000));
        // until the station's real time has come
        waitUntil(() -> !TripSteps.text(poi, R.id.generated__poi_detail_available_bike_number).isEmpty(), 15000);
        assertEquals(texts(sheet).toString(), "207 m", TripSteps.text(poi, R.id.around_me_distance));
        assertTrue(texts(sheet).toString(), !texts(sheet).contains("No connection") && !texts(sheet).contains("Retry"));
        // Real time at the station: free bikes and free docks of its 16.
        int bikes = Integer.parseInt(TripSteps.text(poi, R.id.generated__poi_detail_available_bike_number));
        int docks = Integer.parseInt(TripSteps.text(poi, R.id.generated__poi_detail_available_bike_place));
        assertEquals(texts(sheet).toString(), 16, bikes + docks);
    }

    @Test
    public void taxiSheetFromTheMapWithItsPhoneAndWebsite() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        RecyclerView filters = home.findViewById(R.id.transport_mode_map_filter);
        filters.scrollBy(0, filters.getHeight()); // the user swipes the filter panel up to its taxi row
        tap(waitForText(filters, home.getString(R.string.transport_mode_taxi), 15000));
        GoogleMap map = TripSteps.map(home);
        TripSteps.pan(map, 45.186, 5.756, 16f);

        tapMarker(map, 45.186, 5.756);
        View sheet = home.findViewById(R.id.main_activity__stop_info_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "Taxi Campus", 15000));
        // The taxi's phone comes with its place information.
        tap(waitForText(sheet, "04 00 00 00 14", 15000));
        Intent call = Launch.next(5000);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:04 00 00 00 14", call.getDataString());
        tap(home.findViewById(R.id.main_activity__stop_info_stop_info));
        Intent website = Launch.next(5000);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://taxi.demo.example/", website.getDataString());
    }

    @Test
    public void detailsOfAnAddressWithNothingAroundSayNoResult() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        // Rue des Lilas: the nearest stop or place is some 500 m away, beyond the 300 m the details look around.
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        tap(home.findViewById(R.id.map_activity__long_press_add_to_favorite));
        idle(1000);
        tapTab(home, R.id.main_activity__sliding_tabs, 1);
        View favorites = home.findViewById(R.id.favorite_fragment__recycler_view);
        View address = waitForText(favorites, "Rue des Lilas", 15000);
        assertNotNull(texts(favorites).toString(), address);
        tap(address);
        tap(row(address).findViewById(R.id.bottom_panel_item_info));

        Activity poi = nextScreen(15000);
        assertEquals(PoiDetailActivity.class, poi.getClass());
        View sheet = poi.findViewById(R.id.generated__poi_details_bottom_sheet);
        assertTrue(texts(sheet).toString(), waitUntil(() -> poi.findViewById(R.id.web_request_no_result_container).isShown(), 15000));
    }

    /** The user taps the map's marker at this place, once the map shows it. */
    private static void tapMarker(GoogleMap map, double latitude, double longitude) throws Exception {
        Marker target = null;
        for (int waited = 0; target == null && waited <= 15000; waited += 200) {
            for (Marker marker : map.getMarkers()) {
                if (Math.abs(marker.getPosition().latitude - latitude) < 1e-6 && Math.abs(marker.getPosition().longitude - longitude) < 1e-6) {
                    target = marker;
                }
            }
            if (target == null) {
                idle(200);
            }
        }
        assertNotNull("marker at " + latitude + "," + longitude, target);
        Field listener = GoogleMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((GoogleMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(target);
    }
}
