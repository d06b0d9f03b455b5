package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.hubs.HubConnection;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A user following a trip shares their position: the app sends the device's position to the
 * FollowUserHub and shares a link; the app opened with that link shows the trip's arrival time and
 * loads the page that shows the shared position.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionSharingJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server().withRealServices();

    @Test
    public void sharedPositionIsWatchedFromItsLink() throws Exception {
        Activity follow = followFirstTrip();
        // The watcher sees the hour of arrival the follow screen shows.
        Matcher hour = Pattern.compile("\\d\\d:\\d\\d").matcher(TripSteps.text(follow, R.id.trip_follow_toolbar_arrival_time));
        assertTrue(hour.find());
        String arrival = hour.group();

        Screens.devicePosition(45.1852, 5.708);
        Screens.tap(follow.findViewById(R.id.trip_follow_toolbar_share_my_position));
        String text = Launch.next(1000).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("http\\S+").matcher(text);
        assertTrue(text, link.find());

        startSharing();
        Screens.devicePosition(45.1861, 5.7102);
        Screens.idle(2000);

        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group()));
        open.setComponent(open.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        Activity watch = Launch.start(open).get();
        assertEquals(PositionSharingWebViewActivity.class, watch.getClass());
        assertNotNull(Screens.waitForText(watch.getWindow().getDecorView(), arrival, 15000));
        assertTrue(!Screens.texts(watch.getWindow().getDecorView()).contains("No connection"));
        // Robolectric's web view loads nothing: the page it was given is fetched as it would.
        String page = shadowOf((WebView) watch.findViewById(R.id.generic_web_view__content)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("45.1861") && html.contains("5.7102"));
        }
    }

    @Test
    public void positionHubIsLeftWhenSharingStops() throws Exception {
        Activity follow = followFirstTrip();
        Screens.devicePosition(45.1852, 5.708);
        Screens.tap(follow.findViewById(R.id.trip_follow_toolbar_share_my_position));
        Launch.next(1000);

        ServiceController<SharePositionService> sharing = startSharing();
        HubConnection hub = (HubConnection) TripSteps.field(TripSteps.field(sharing.get(), "sharePositionSignalRController"), "connection");
        assertEquals(ConnectionState.Connected, hub.getState());
        // Sharing ends (arrival passed, or stopped by the app): the service goes and leaves the FollowUserHub.
        sharing.destroy();
        assertEquals(ConnectionState.Disconnected, hub.getState());
    }

    /** Opens the follow screen of the first trip found, once it shows the trip's stops. */
    private static Activity followFirstTrip() throws Exception {
        Activity details = TripSteps.firstTripDetails();
        Screens.tap(details.findViewById(R.id.trip_details__trip_follow_button));
        Activity follow = Screens.nextScreen(15000);
        Screens.waitForText(follow.getWindow().getDecorView(), "Gare Centrale,", 15000);
        return follow;
    }

    /** Starts the sharing service the app asked for, as the system would, and lets it send; returns it. */
    private static ServiceController<SharePositionService> startSharing() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServiceController<SharePositionService> sharing = null;
        for (Intent started = app.getNextStartedService(); started != null; started = app.getNextStartedService()) {
            if (started.getComponent() != null && SharePositionService.class.getName().equals(started.getComponent().getClassName())) {
                sharing = Robolectric.buildService(SharePositionService.class, started).create().startCommand(0, 1);
                // The app sends from a quarter of an hour before departure (a handler delay): at night the looper's clock moves on to then.
                Date departure = ((ProductApplication) RuntimeEnvironment.getApplication()).getComponent().getDateTimeManager()
                        .parseSlashDateTime(started.getStringExtra("EXTRA__SHARE_POSITION_DEPARTURE_TIME"));
                long early = departure.getTime() - TimeUnit.MINUTES.toMillis(15) - System.currentTimeMillis();
                if (early > 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(early + 60000));
                }
            }
        }
        Screens.idle(2000);
        return sharing;
    }
}
