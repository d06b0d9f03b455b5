package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.fromNearby;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From a stop near the user (around me), the user opens the line serving it and sees the
 * line's screen with both of its directions, the stops of a direction in their order, the
 * line's shape and its live vehicles on the map, and a vehicle's card when tapping it. Without
 * the server the line's screen offers "No connection" and "Retry"; a line search that finds
 * nothing says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LineDetailsJobTest {

    @Rule
    public final TripSteps.ServerRule server = TripSteps.server();

    @Test
    public void openTheLineOfANearbyStop() throws Exception {
        Activity line = fromNearby("Universite", R.id.bottom_panel_item_schedules);
        assertEquals(LineDetailsActivity.class, line.getClass());
        View sheet = line.findViewById(R.id.line_details_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "A", 15000));
        View directions = line.findViewById(R.id.line_detail_activity__direction_pager);
        assertNotNull(texts(directions).toString(), waitForText(directions, "Toward Gare Centrale", 15000));
        assertNotNull(waitForText(directions, "Toward Parc des Sports", 0));

        RecyclerView stops = directions.findViewById(R.id.line_direction_stop_hours_listview);
        assertNotNull(texts(stops).toString(), waitForText(stops, "Gare Centrale,", 15000));
        List<String> names = new ArrayList<>();
        for (View row : TripSteps.rows(stops)) {
            names.add(((TextView) row.findViewById(R.id.line_detail_activity__stop_name)).getText().toString());
        }
        assertEquals("[Gare Centrale,, Hotel de Ville,, Place du Marche,, Musee,, Universite,, Parc des Sports,]", names.toString());

        Screens.waitUntil(() -> !TripSteps.map(line).getPolylines().isEmpty(), 15000);
        List<LatLng> shape = new ArrayList<>();
        for (Polyline polyline : TripSteps.map(line).getPolylines()) {
            shape.addAll(polyline.getPoints());
        }
        assertTrue(shape.toString(), shape.size() == 9 && shape.get(0).equals(new LatLng(45.185, 5.695))
                && shape.get(8).equals(new LatLng(45.1835, 5.765)));

        // Live vehicles of the line in this direction (vehiclesHub) are drawn on the line; a tap on one shows its card.
        GoogleMap map = TripSteps.map(line);
        Field onMarkerClick = GoogleMap.class.getDeclaredField("onMarkerClickListener");
        onMarkerClick.setAccessible(true);
        View cards = line.findViewById(R.id.line_detail_activity__vehicle_view_pager);
        Marker vehicle = null;
        for (int waited = 0; waitForText(cards, "Vehicle route A", 0) == null && waited < 15000; waited += 500) {
            for (Marker marker : map.getMarkers()) {
                if (marker.getTitle() == null) {
                    vehicle = marker;
                }
            }
            if (vehicle != null) {
                ((GoogleMap.OnMarkerClickListener) onMarkerClick.get(map)).onMarkerClick(vehicle);
            }
            Screens.idle(500);
            TripSteps.layOut(cards);
        }
        assertNotNull(vehicle);
        LatLng at = vehicle.getPosition();
        assertTrue(at.toString(), at.latitude > 45.1834 && at.latitude < 45.1856 && at.longitude > 5.6949 && at.longitude < 5.7651);
        assertNotNull(texts(cards).toString(), waitForText(cards, "Vehicle route A", 0));
        assertNotNull(waitForText(cards, "Parc des Sports", 0));
        assertTrue(Screens.waitUntil(() -> texts(cards).stream().anyMatch(text -> text.matches("Updated \\d+ s ago")), 5000));

        // "Next trip" shows the line's next journey at its times of the day.
        String shownFirst = times(stops).toString();
        Screens.tap(line.findViewById(R.id.line_detail_activity__next_trip_button));
        Screens.waitUntil(() -> !times(stops).isEmpty() && !times(stops).toString().equals(shownFirst), 15000);
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
        List<String> next = times(stops);
        assertTrue(shownFirst + " then " + next, !next.toString().equals(shownFirst) && next.stream().allMatch(time ->
                time.endsWith(TripSteps.day(today)) || time.endsWith(TripSteps.day(today.plusDays(1)))));

        // Back closes the card; the Infos tab rebuilds the direction pages without hours, each with its
        // direction's disruptions; back then leaves the screen.
        line.onBackPressed();
        Screens.tapTab(line, R.id.line_detail_activity_bottom_sheet__sliding_tabs, 1);
        assertNotNull(texts(directions).toString(), waitForText(directions, "Accident near Universite", 15000));
        line.onBackPressed();
        assertTrue(line.isFinishing());
    }

    @Test
    public void withoutTheServerTheLineSaysNoConnection() throws Exception {
        View sheet = fromNearby("Universite", R.id.bottom_panel_item_schedules, () -> server.get().stop())
                .findViewById(R.id.line_details_bottom_sheet);
        assertNotNull(texts(sheet).toString(), waitForText(sheet, "No connection", 15000));
        assertNotNull(waitForText(sheet, "Retry", 0));
    }

    /** The line search (stations tab, then its search's lines page) shows each bus line's number on its badge; a search that finds nothing says so. */
    @Test
    public void lineSearchShowsTheLineNumbers() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        Screens.tapTab(home, R.id.main_activity__sliding_tabs, 3);
        Screens.tap(home.findViewById(R.id.fragment__all_stations_schedules_button));
        Screens.idle(1000);
        ViewPager pages = home.findViewById(R.id.select_map_point_fragment__view_pager);
        pages.setCurrentItem(1);
        TripSteps.layOut(pages);
        TripSteps.type(home, "Bus");
        RecyclerView lines = pages.findViewById(R.id.fragment__select_line_search_result_list);
        TripSteps.firstRow(lines);
        List<String> shown = texts(lines);
        assertTrue(shown.toString(), shown.contains("12") && shown.contains("20") && !shown.contains("Demo Transit"));
        View results = (View) home.findViewById(R.id.fragment__select_line_no_result).getParent();
        assertTrue(texts(results).toString(), !texts(results).contains("No result"));
        TripSteps.type(home, "Zzz");
        assertNotNull(texts(results).toString(), waitForText(results, "No result", 15000));
    }

    /** The calendar opens the time selector; back closes it; the calendar opens it again. */
    @Test
    public void timeSelectorOpensAgainAfterBack() throws Exception {
        Activity line = fromNearby("Universite", R.id.bottom_panel_item_schedules);
        View directions = line.findViewById(R.id.line_detail_activity__direction_pager);
        assertNotNull(texts(directions).toString(), waitForText(directions, "Toward Gare Centrale", 15000));
        Screens.tap(line.findViewById(R.id.line_detail_activity__calendar_button));
        Screens.idle(500);
        assertTrue(selector(line).isVisible());
        line.onBackPressed();
        Screens.idle(500);
        assertTrue(selector(line) == null || !selector(line).isVisible());
        Screens.tap(line.findViewById(R.id.line_detail_activity__calendar_button));
        Screens.idle(500);
        assertTrue(selector(line).isVisible());
    }

    private static Fragment selector(Activity line) {
        return ((FragmentActivity) line).getSupportFragmentManager()
                .findFragmentByTag(FragmentType.TIME_SELECTOR_FRAGMENT.getTag());
    }

    /** The passing times the direction's stop list shows, each with the day shown after it. */
    private static List<String> times(RecyclerView stops) {
        TripSteps.layOut(stops);
        List<String> texts = texts(stops);
        return IntStream.range(1, texts.size()).filter(i -> texts.get(i - 1).matches("\\d\\d:\\d\\d "))
                .mapToObj(i -> texts.get(i - 1) + texts.get(i)).collect(Collectors.toList());
    }
}
