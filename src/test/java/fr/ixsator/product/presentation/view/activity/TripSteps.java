package fr.ixsator.product.presentation.view.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.rules.ExternalResource;
import stubserver.StubServer;

/**
 * The steps the trip-planning job tests share, as a user does them on the home screen: moving the
 * map, long-pressing it, searching a point for the itinerary panel. The map stand-in keeps its
 * gesture listeners to itself, so a gesture is played by calling the listener the app registered,
 * as the Maps SDK does after a drag or a long press.
 */
public final class TripSteps {

    private TripSteps() {
    }

    /** A class rule: the stand-in server runs from before the class's first test to after its last. */
    public static ServerRule server() {
        return new ServerRule();
    }

    /** The stand-in server's rule (a class rule, or a rule for a server per test); get() is the running server. */
    public static final class ServerRule extends ExternalResource {
        private StubServer server;
        private boolean realServices;

        public StubServer get() {
            return server;
        }

        /** The services the app binds (trip alerts, background location, position sharing) are also created and bound as on a phone. */
        public ServerRule withRealServices() {
            realServices = true;
            return this;
        }

        @Override
        protected void before() throws Throwable {
            server = Launch.server();
            if (realServices) {
                System.setProperty("robolectric.bindRealServices", "true");
            }
        }

        @Override
        protected void after() {
            System.clearProperty("robolectric.bindRealServices");
            System.clearProperty(HostSetting.PROPERTY);
            server.stop();
        }
    }

    /** The home screen's map. */
    public static GoogleMap map(Activity home) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.map);
        return (GoogleMap) field(fragment, "map");
    }

    /** The user drags the map to this place and zoom; the map reports its camera once still. */
    public static void pan(GoogleMap map, double latitude, double longitude, float zoom) throws Exception {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        settle(map);
    }

    /** The map reports its camera once still, as after the app moved it. */
    public static void settle(GoogleMap map) throws Exception {
        ((GoogleMap.OnCameraIdleListener) field(map, "onCameraIdleListener")).onCameraIdle();
        Screens.idle(3000);
    }

    /** The user long-presses the map at this place. */
    public static void longPress(GoogleMap map, double latitude, double longitude) throws Exception {
        ((GoogleMap.OnMapLongClickListener) field(map, "onMapLongClickListener"))
                .onMapLongClick(new LatLng(latitude, longitude));
        Screens.idle(2000);
    }

    /** The user taps the map's my-location button. */
    public static void locate(GoogleMap map) throws Exception {
        ((GoogleMap.OnMyLocationButtonClickListener) field(map, "onMyLocationButtonClickListener")).onMyLocationButtonClick();
        Screens.idle(1000);
    }

    /** Types the query in the home screen's search bar (opened by a tap on the itinerary panel). */
    public static void type(Activity home, String query) throws InterruptedException {
        ((SearchView) home.findViewById(R.id.activity__search_searchview)).setQuery(query, false);
        Screens.idle(2000);
    }

    /**
     * From the home screen: departure Rue des Lilas (long press near Gare Centrale), arrival
     * Universite (searched), then the panel's plan trip button; returns the results screen.
     */
    public static Activity planTrip(Activity home) throws Exception {
        longPress(map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(2000);
        Screens.tap(home.findViewById(R.id.itinerary_arrival_container));
        type(home, "Univ");
        RecyclerView found = home.findViewById(R.id.fragment__select_trip_point__results_list);
        Screens.tap(Screens.waitForText(firstRow(found), "Universite", 0));
        Screens.idle(2000);
        Screens.tap(home.findViewById(R.id.itinerary_plan_trip_button));
        Activity results = Screens.nextScreen(15000);
        Screens.idle(6000);
        return results;
    }

    /** On the results screen: adds a stop at Musee through the panel's stop search. */
    public static void stopAtMusee(Activity results) throws Exception {
        Screens.tap(results.findViewById(R.id.itinerary_panel_stop_over_add_container));
        type(results, "Mus");
        RecyclerView found = results.findViewById(R.id.fragment__select_trip_point__results_list);
        Screens.tap(Screens.waitForText(firstRow(found), "Musee", 0));
    }

    /** A new user starts the app and plans the trip (planTrip); returns the first result's row. */
    public static View firstResult() throws Exception {
        Activity results = planTrip(Launch.firstRun(activity -> { }));
        return firstRow(results.findViewById(R.id.plan_trip_result_fragment__recycler_view));
    }

    /** The same, then opens that first result; returns its details screen once shown. */
    public static Activity firstTripDetails() throws Exception {
        firstResult().performClick();
        Activity details = Screens.nextScreen(15000);
        Screens.idle(5000);
        return details;
    }

    /** The list's first row, laid out as on a phone screen, once the list shows one (the server may be slow: 15 s). */
    public static View firstRow(RecyclerView list) throws Exception {
        Screens.waitUntil(() -> !rows(list).isEmpty(), 15000);
        return rows(list).get(0);
    }

    /** The rows the list shows, laid out as on a phone screen. */
    public static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Lays the view out as on a phone screen (a list or pager fills in its rows or pages). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 2000);
    }

    /** The text of the text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A day as the app shows it beside a time ("mar. 15 déc."; trip rows and the follow toolbar upper-case it). */
    public static String day(LocalDate day) {
        return DateTimeFormatter.ofPattern("EEE d MMM", Locale.FRANCE).format(day);
    }

    /** The value of this field of the object, declared in its class or a superclass. */
    public static Object field(Object object, String name) throws Exception {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
