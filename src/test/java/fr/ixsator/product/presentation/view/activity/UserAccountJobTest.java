package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.idle;
import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.tap;
import static fr.ixsator.product.presentation.view.Screens.tapTab;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static fr.ixsator.product.presentation.view.Screens.waitUntil;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.openSignIn;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.serverData;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.signUp;
import static fr.ixsator.product.presentation.view.activity.SignInJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.view.fragment.SideMenu;
import fr.ixsator.product.start.Launch;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * A user who has just created an account changes the e-mail address, then the password (first
 * leaving the new one empty), closes the home search with back, sets home then work to streets found
 * by name in one visit (back then leaves the screen), and turns
 * the trip notifications off and on again, which stops and restarts the incoming-trip alert service.
 * After a restart the menu and the account show the new address; signed out, the user signs in
 * again with the new address and password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UserAccountJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void emailPasswordHomeWorkAndNotifications() throws Exception {
        Activity account = signUp(openSignIn(), "tom.roux@example.org", "secret123");
        View root = account.getWindow().getDecorView();
        assertNotNull(waitForText(root, "tom.roux@example.org", 15000));

        Launch.click(account, R.id.user_profile_email_action_edit);
        type(account, R.id.user_profile_email_edit, "tom.roux@example.net");
        Launch.click(account, R.id.user_profile_email_action_check);
        assertNotNull(texts(root).toString(), waitForText(account.findViewById(R.id.user_profile_email_text), "tom.roux@example.net", 15000));

        Launch.click(account, R.id.user_profile_password_action_edit);
        type(account, R.id.user_profile_password_old, "secret123");
        Launch.click(account, R.id.user_profile_password_action_check);
        EditText newPassword = account.findViewById(R.id.user_profile_password_new);
        assertEquals("Error password empty", String.valueOf(newPassword.getError()));
        type(account, R.id.user_profile_password_new, "better456");
        Launch.click(account, R.id.user_profile_password_action_check);
        waitUntil(() -> newPassword.length() == 0, 15000); // the server's answer empties the field
        assertNull(newPassword.getError());
        assertEquals("", newPassword.getText().toString());
        assertTrue(serverData(SERVER.get(), "tom.roux@example.net", "better456", null).has("access_token"));
        assertEquals("tom.roux@example.net", ((TextView) account.findViewById(R.id.user_profile_email_text)).getText().toString());

        Launch.click(account, R.id.user_profile_home_address_action_edit);
        account.onBackPressed(); // back closes the search and stays on the account's rows
        assertFalse(account.isFinishing());
        assertTrue(waitUntil(() -> root.findViewById(R.id.fragment__select_trip_point__results_list) == null, 15000));
        assertEquals(View.GONE, account.findViewById(R.id.user_account_search_container).getVisibility());
        assertTrue(account.findViewById(R.id.user_profile_fragment_home_address).isShown());
        Launch.click(account, R.id.user_profile_home_address_action_edit);
        ((SearchView) account.findViewById(R.id.activity__search_searchview)).setQuery("Gare", false);
        View street = waitForText(account.findViewById(R.id.fragment__select_trip_point__results_list), "Avenue de la Gare", 15000);
        assertNotNull(texts(root).toString(), street);
        tap(street);
        assertNotNull(texts(root).toString(), waitForText(account.findViewById(R.id.user_profile_fragment_home_address_city), "Centre", 15000));
        assertTrue(texts(root).toString(), ((TextView) account.findViewById(R.id.user_profile_fragment_home_address)).getText().toString().contains("Avenue de la Gare"));

        Launch.click(account, R.id.user_profile_work_address_action_edit); // the same visit: a second search
        ((SearchView) account.findViewById(R.id.activity__search_searchview)).setQuery("Vignes", false);
        tap(waitForText(account.findViewById(R.id.fragment__select_trip_point__results_list), "Chemin des Vignes", 15000));
        assertNotNull(texts(root).toString(), waitForText(account.findViewById(R.id.user_profile_fragment_work_address_city), "Nord", 15000));
        assertTrue(((TextView) account.findViewById(R.id.user_profile_fragment_work_address)).getText().toString().contains("Chemin des Vignes"));
        assertTrue(((TextView) account.findViewById(R.id.user_profile_fragment_home_address)).getText().toString().contains("Avenue de la Gare"));
        StringBuilder kept = new StringBuilder(); // on the server: specific type (1 home, 2 work) and name
        for (JsonElement favorite : serverData(SERVER.get(), "tom.roux@example.net", "better456", "api/user/favorites/specific").getAsJsonArray("Data")) {
            kept.append(favorite.getAsJsonObject().get("SpecificFavoriteType")).append(' ').append(favorite.getAsJsonObject().get("Name").getAsString()).append(';');
        }
        assertEquals("1 Avenue de la Gare;2 Chemin des Vignes;", kept.toString());

        tapTab(account, R.id.user_account_activity__sliding_tabs, 1);
        CompoundButton tripNotifications = account.findViewById(R.id.user_settings_active_planned_trips_notifications_on_steps);
        assertTrue(tripNotifications.isChecked());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStoppedService() != null) {
            // forget the services stopped before
        }
        tripNotifications.performClick();
        idle(300);
        assertFalse(tripNotifications.isChecked());
        Intent stopped = app.getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(IncomingTripAlertService.class.getName(), stopped.getComponent().getClassName());

        app.clearStartedServices();
        tripNotifications.performClick();
        idle(300);
        assertTrue(tripNotifications.isChecked());
        Intent started = app.getNextStartedService();
        assertNotNull(started);
        assertEquals(IncomingTripAlertService.class.getName(), started.getComponent().getClassName());

        account.onBackPressed(); // no search left open: back leaves the account screen
        assertTrue(account.isFinishing());

        Activity home = Launch.firstRun(screen -> { }); // the app started again
        app.clearNextStartedActivities(); // screens the start asked for twice
        SideMenu.open(home);
        assertEquals("tom.roux@example.net", ((TextView) home.findViewById(R.id.drawer_layout_mail)).getText().toString());
        Launch.click(home, R.id.drawer_layout_header);
        account = nextScreen(15000);
        assertNotNull(waitForText(account.findViewById(R.id.user_profile_email_text), "tom.roux@example.net", 15000));

        Launch.click(account, R.id.user_account_log_out); // signs in again with the new address and password
        home = nextScreen(15000);
        SideMenu.open(home);
        Launch.click(home, R.id.drawer_layout_header);
        Activity signIn = nextScreen(15000);
        app.clearNextStartedActivities(); // the header's second ask
        Launch.click(signIn, R.id.sign_in_confirm); // "Sign in": the sign-in form
        type(signIn, R.id.sign_in_mail, "tom.roux@example.net");
        type(signIn, R.id.sign_in_password, "better456");
        Launch.click(signIn, R.id.sign_in_confirm);
        assertEquals(MainActivity.class, nextScreen(15000).getClass());
    }

    /** The settings show each stored choice on its own switch: e-mail notifications are off until the user turns them on. */
    @Test
    public void settingsShowTheStoredChoices() throws Exception {
        Activity account = signUp(openSignIn(), "lea.petit@example.org", "secret123");
        tapTab(account, R.id.user_account_activity__sliding_tabs, 1);
        assertTrue(((CompoundButton) account.findViewById(R.id.user_settings_active_planned_trips_notifications_on_steps)).isChecked());
        assertFalse(((CompoundButton) account.findViewById(R.id.user_settings_active_planned_trips_notifications_by_email)).isChecked());
    }

    /** The favourites and general-information switches turned off stay off when the settings are opened again. */
    @Test
    public void favouritesAndGeneralInformationChoicesAreKept() throws Exception {
        Activity account = signUp(openSignIn(), "marc.blanc@example.org", "secret123");
        tapTab(account, R.id.user_account_activity__sliding_tabs, 1);
        account.findViewById(R.id.user_settings_active_my_favourites_notifications).performClick();
        account.findViewById(R.id.user_settings_active_general_notifications).performClick();
        idle(300);

        Activity again = Launch.start(account.getIntent()).get(); // the settings opened again
        tapTab(again, R.id.user_account_activity__sliding_tabs, 1);
        assertFalse(((CompoundButton) again.findViewById(R.id.user_settings_active_my_favourites_notifications)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.user_settings_active_general_notifications)).isChecked());
        // on again: LocalBroadcastManager is one per JVM, so this app's receivers hear the next test's changes too
        again.findViewById(R.id.user_settings_active_my_favourites_notifications).performClick();
        again.findViewById(R.id.user_settings_active_general_notifications).performClick();
        idle(300);
    }
}
