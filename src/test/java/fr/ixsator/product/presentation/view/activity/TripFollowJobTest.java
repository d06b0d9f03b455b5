package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.service.LocationUpdatesService;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The planned trip is followed from its details. The follow screen shows its ride, the user's
 * place on the route from the device's position, and the ride's bus from the stand-in's vehiclesHub
 * (joined by RealTimeVehiclesHubControllerImpl through the SignalR client): the card's live update
 * line names the operator and the bus is drawn where its ride boards.
 */
@RunWith(RobolectricTestRunner.class)
public class TripFollowJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server().withRealServices();

    @Test
    public void followScreenShowsRideUserPositionAndLiveBus() throws Exception {
        Activity details = TripSteps.firstTripDetails();
        Screens.tap(details.findViewById(R.id.trip_details__trip_follow_button));
        ActivityController<? extends Activity> followScreen = Launch.start(Launch.next(15000));
        Activity follow = followScreen.get();
        assertEquals(TripFollowActivity.class, follow.getClass());
        View screen = follow.getWindow().getDecorView();
        assertNotNull(Screens.texts(screen).toString(), Screens.waitForText(screen, "Gare Centrale,", 15000));
        assertNotNull(Screens.texts(screen).toString(),
                Screens.waitForText(screen, "Times from Urban network", 15000));

        Screens.devicePosition(45.1852, 5.708);
        View user = follow.findViewById(R.id.trip_follow_thermometer_user_position);
        for (int waited = 0; user.getTranslationX() == 0 && waited < 5000; waited += 200) {
            runLocationUpdates();
            Screens.idle(200);
        }
        float amplitude = follow.findViewById(R.id.trip_follow_thermometer).getWidth() - user.getWidth();
        assertTrue(user.getTranslationX() + " of " + amplitude, user.getTranslationX() > 0 && user.getTranslationX() < amplitude);

        Marker boarding = null;
        Marker bus = null;
        for (Marker marker : markers(follow)) {
            if ("Gare Centrale".equals(marker.getTitle())) {
                boarding = marker;
            } else if (marker.getTitle() == null) {
                bus = marker;
            }
        }
        assertNotNull(bus);
        assertEquals(boarding.getPosition(), bus.getPosition());

        // The toolbar's arrival reads its time, then its day apart (e.g. "19:02 MAR. 15 DÉC.").
        ZoneId zone = ZoneId.of(follow.getString(R.string.generated__timezone));
        LocalDate today = LocalDate.now(zone);
        String shown = TripSteps.text(follow, R.id.trip_follow_toolbar_arrival_time);
        LocalDate day = shown.endsWith(TripSteps.day(today).toUpperCase()) ? today : today.plusDays(1);
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d " + Pattern.quote(TripSteps.day(day).toUpperCase())));
        // Once the alert service's first sync (30 s) brings the ride's hours, the get-off alert is due
        // its lead time (within a minute) before the ride reaches Universite, at the arrival the screen shows.
        String time = TripSteps.text(follow, R.id.trip_details_item_section__arrival_time_time).trim();
        long arrival = day.atTime(LocalTime.parse(time)).atZone(zone).toInstant().toEpochMilli();
        long lead = follow.getResources().getInteger(R.integer.trip_follow_alert_delay) * 1000L;
        assertTrue(Screens.waitUntil(() -> alertDueBetween(arrival - lead - 60000, arrival), 45000));
        // The user leaves the screen: it lets go of the hub, the position updates and the alert service.
        followScreen.pause().stop().destroy();
    }

    /** Android starts the app's LocationUpdatesService with each position the fused provider sends it. */
    private static void runLocationUpdates() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent started = app.getNextStartedService(); started != null; started = app.getNextStartedService()) {
            if (new ComponentName(RuntimeEnvironment.getApplication(), LocationUpdatesService.class).equals(started.getComponent())) {
                Robolectric.buildService(LocationUpdatesService.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** Whether an alert the app's alert controller has scheduled is due within this span of time. */
    private static boolean alertDueBetween(long from, long to) throws Exception {
        Object alerts = ((ProductApplication) RuntimeEnvironment.getApplication()).getComponent().getAlertController();
        Field scheduler = alerts.getClass().getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        for (Runnable alert : ((ScheduledThreadPoolExecutor) scheduler.get(alerts)).getQueue()) {
            long due = System.currentTimeMillis() + ((ScheduledFuture<?>) alert).getDelay(TimeUnit.MILLISECONDS);
            if (due >= from && due <= to) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(Activity follow) throws Exception {
        Object map = TripSteps.map(follow);
        Field markers = map.getClass().getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Marker>) markers.get(map);
    }
}
