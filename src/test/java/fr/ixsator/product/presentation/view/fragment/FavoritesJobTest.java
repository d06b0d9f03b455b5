package fr.ixsator.product.presentation.view.fragment;

import static fr.ixsator.product.presentation.view.Screens.devicePosition;
import static fr.ixsator.product.presentation.view.Screens.idle;
import static fr.ixsator.product.presentation.view.Screens.row;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.tapTab;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.openSignIn;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.serverData;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.start.Launch;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user with a new account, standing by the university, adds the nearby stop and bike
 * station to the favourites from the home screen's "around me" list: the Favourites tab shows
 * them, the stop with its line and next departure, and the account on the server holds both;
 * removing the stop takes it off both. Then the stop's line, added from the line's screen, joins
 * them on the server and in the tab. A planned trip is added from its results screen and a guest's
 * stop is kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FavoritesJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void stopPlaceAndLineAddedSyncedAndRemoved() throws Exception {
        devicePosition(45.1842, 5.7535);
        signUp(openSignIn(), "nina.blanc@example.org", "secret123");
        Activity home = Launch.firstRun(activity -> { });

        View around = home.findViewById(R.id.around_me_fragment__recycler_view);
        View stop = waitForText(around, "Universite", 15000);
        assertNotNull(texts(around).toString(), stop);
        View row = row(stop);
        tap(row.findViewById(R.id.bottom_panel_item_favorite_icon));
        idle(1000);
        tap(row(waitForText(around, "Velo Station Universite", 15000)).findViewById(R.id.bottom_panel_item_favorite_icon));
        idle(1000);

        tapTab(home, R.id.main_activity__sliding_tabs, 1);
        View favorites = home.findViewById(R.id.favorite_fragment__recycler_view);
        assertNotNull(texts(favorites).toString(), waitForText(favorites, "Universite", 15000));
        List<String> shown = texts(favorites);
        // The stop, then line A towards Parc des Sports with its next departure.
        assertTrue(shown.toString(), shown.contains("A") && shown.contains("Parc des Sports") && showsPassage(shown));
        scrollToEnd(favorites); // the user scrolls down to the places
        assertNotNull(texts(favorites).toString(), waitForText(favorites, "Velo Station Universite", 15000));
        // The station is as far as around me says.
        List<String> near = texts(around);
        shown = texts(favorites);
        assertEquals(shown.toString(), near.get(near.indexOf("Velo Station Universite") + 1), shown.get(shown.indexOf("Velo Station Universite") + 1));
        JsonArray kept = onServer("nina.blanc@example.org", 2);
        assertEquals(kept.toString(), 2, kept.size());
        assertTrue(kept.toString(), kept.toString().contains("\"Name\":\"Universite\"") && kept.toString().contains("\"Name\":\"Velo Station Universite\""));

        tap(row.findViewById(R.id.bottom_panel_item_favorite_icon));
        idle(5000);
        scrollToEnd(favorites);
        assertTrue(texts(favorites).toString(), !texts(favorites).contains("Universite") && texts(favorites).contains("Velo Station Universite"));
        kept = onServer("nina.blanc@example.org", 1);
        assertEquals(kept.toString(), 1, kept.size());

        // The line: from the stop's row to the line's screen, whose menu adds it.
        tapTab(home, R.id.main_activity__sliding_tabs, 0);
        tap(row(waitForText(around, "Universite", 15000)).findViewById(R.id.bottom_panel_item_schedules));
        Activity line = nextScreen(15000);
        assertNotNull(waitForText(line.findViewById(R.id.line_details_bottom_sheet), "A", 15000));
        shadowOf(line).clickMenuItem(R.id.line_detail_action_favourites_item);
        kept = onServer("nina.blanc@example.org", 2);
        assertEquals(kept.toString(), 2, kept.size());
        assertEquals(kept.toString(), "Tram A Gare Centrale - Parc des Sports", kept.get(1).getAsJsonObject().get("Name").getAsString());
        line.onBackPressed();
        tapTab(home, R.id.main_activity__sliding_tabs, 1);
        assertNotNull(texts(favorites).toString(), waitForText(favorites, "Tram A Gare Centrale - Parc des Sports", 15000));
    }

    /** A planned trip, added from its results screen, is kept under the account and listed. */
    @Test
    public void tripAddedFromItsResults() throws Exception {
        devicePosition(45.1842, 5.7535);
        signUp(openSignIn(), "paul.noir@example.org", "secret123");
        Activity home = Launch.firstRun(activity -> { });
        Activity results = TripSteps.planTrip(home);
        shadowOf(results).clickMenuItem(R.id.trip_result__action_favourites);
        JsonArray kept = onServer("paul.noir@example.org", 1);
        assertEquals(kept.toString(), 1, kept.size());
        assertEquals(kept.toString(), "Rue des Lilas - Universite", kept.get(0).getAsJsonObject().get("Name").getAsString());
        Activity again = Launch.firstRun(activity -> { }); // the app opened again later
        tapTab(again, R.id.main_activity__sliding_tabs, 1);
        View favorites = again.findViewById(R.id.favorite_fragment__recycler_view);
        assertNotNull(texts(favorites).toString(), waitForText(favorites, "Rue des Lilas", 15000));
        List<String> shown = texts(favorites);
        assertEquals(shown.toString(), "Universite", shown.get(shown.indexOf("Rue des Lilas") + 1));
    }

    /** Without an account the favourite is kept on the device and shown with its real time too. */
    @Test
    public void guestKeepsAStopOnTheDevice() throws Exception {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        View around = home.findViewById(R.id.around_me_fragment__recycler_view);
        tap(row(waitForText(around, "Universite", 15000)).findViewById(R.id.bottom_panel_item_favorite_icon));
        idle(1000);
        tapTab(home, R.id.main_activity__sliding_tabs, 1);
        View favorites = home.findViewById(R.id.favorite_fragment__recycler_view);
        assertNotNull(texts(favorites).toString(), waitForText(favorites, "Universite", 15000));
        assertTrue(texts(favorites).toString(), texts(favorites).contains("Parc des Sports") && showsPassage(texts(favorites)));
    }

    /** A next passage is shown: in minutes when near, else its time (at night the first tram is hours away). */
    private static boolean showsPassage(List<String> shown) {
        return shown.contains("min") || shown.stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d "));
    }

    /** The account's favourites on the server, once it holds this many (the app sends them in the background) or after 15 s. */
    private static JsonArray onServer(String email, int count) throws Exception {
        JsonArray kept = new JsonArray();
        for (int waited = 0; kept.size() != count && waited < 15000; waited += 200) {
            idle(200);
            kept = serverData(SERVER.get(), email, "secret123", "api/user/favorites").getAsJsonArray("Data");
        }
        return kept;
    }

    private static void scrollToEnd(View list) throws InterruptedException {
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idle(300);
    }
}
