package fr.ixsator.product.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.activity.CreditsActivity;
import fr.ixsator.product.presentation.view.activity.GenericWebViewActivity;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.presentation.view.activity.PrivacySettingsActivity;
import fr.ixsator.product.start.Launch;

import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's side menu shares the app, writes to the network by e-mail, shows the
 * credits, its privacy settings turn the analytics off for good, it opens the help page the
 * settings name, shows the version, rates the app in the store, opens the m-ticket app's store page
 * and starts the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SideMenu.TALL_SCREEN)
public class SideMenuJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void sideMenuEntriesDoWhatTheySay() throws Exception {
        Activity home = Launch.firstRun(activity -> { });

        SideMenu.pick(home, R.string.navigation_menu__share);
        Intent share = Launch.next(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        SideMenu.pick(home, R.string.navigation_menu__feedback);
        Intent mail = Launch.next(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(home.getString(R.string.contact_us_subject, home.getString(R.string.app_name)), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Activity credits = SideMenu.screen(home, R.string.navigation_menu__credits);
        assertEquals(CreditsActivity.class, credits.getClass());
        List<String> shown = Screens.texts(credits.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Edited by") && shown.contains("Developed by"));

        Activity privacy = SideMenu.screen(home, R.string.navigation_menu__privacy_settings);
        assertEquals(PrivacySettingsActivity.class, privacy.getClass());
        SwitchCompat analytics = privacy.findViewById(R.id.activity_privacy_settings_container_switch);
        assertTrue(analytics.isChecked());
        analytics.performClick();
        privacy.finish();

        privacy = SideMenu.screen(home, R.string.navigation_menu__privacy_settings);
        assertFalse(((SwitchCompat) privacy.findViewById(R.id.activity_privacy_settings_container_switch)).isChecked());

        Activity help = SideMenu.screen(home, R.string.navigation_menu__help);
        assertEquals(GenericWebViewActivity.class, help.getClass());
        assertEquals(SERVER.get().baseUrl() + "pages/help", shadowOf((WebView) help.findViewById(R.id.generic_web_view__content)).getLastLoadedUrl());
        help.finish();

        View menu = SideMenu.open(home);
        assertNotNull(Screens.waitForText(menu, "2.1", 0)); // the version entry shows the app's version
        Screens.tap(Screens.waitForText(menu, home.getString(R.string.label__navigation_view__rate_button), 0));
        // No store app on this phone: the store's web page of the app opens.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), Launch.next(1000).getDataString());
        // Nor an m-ticket app: "Tickets" opens the store page of that app, named by its package.
        Screens.tap(Screens.waitForText(SideMenu.open(home), home.getString(R.string.label__navigation_view__mticket_button), 0));
        String store = Launch.next(1000).getDataString();
        assertTrue(store, store.matches("https://play\\.google\\.com/store/apps/details\\?id=[a-z]\\w*(\\.[a-z]\\w*)+"));

        // With a departure chosen, the tutorial shows its first step over the itinerary panel.
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(2000);
        SideMenu.pick(home, R.string.navigation_menu__tutorial);
        Screens.idle(3000);
        List<String> steps = Screens.texts(home.getWindow().getDecorView());
        assertEquals(steps.toString(), 1, Collections.frequency(steps, home.getString(R.string.tutorial_main_activity__next_button_text)));
    }

    /**
     * The rating dialog is offered on the home screen when a trip is planned: "later" offers it at
     * the next trip again, "never" turns it off.
     */
    @Test
    public void ratingDialogIsOfferedAtEachPlannedTripUntilNever() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        TripSteps.planTrip(home);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating != null && rating.isShowing());
        assertTrue(Screens.texts(rating.getWindow().getDecorView()).contains(home.getString(R.string.rating_dialog_title)));
        ((AlertDialog) rating).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle(500);

        Screens.tap(home.findViewById(R.id.itinerary_plan_trip_button));
        Launch.next(5000);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != rating && again.isShowing());
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(500);

        Screens.tap(home.findViewById(R.id.itinerary_plan_trip_button));
        Launch.next(5000);
        assertTrue(ShadowDialog.getLatestDialog() == again && !again.isShowing());
    }

    /** A user who went on as a guest sees the side menu's guest header, not an account's. */
    @Test
    public void guestSeesTheGuestHeader() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        SideMenu.open(home);
        Screens.idle(2000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.drawer_layout_user_guest_connected).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.drawer_layout_user_connected_connected).getVisibility());
    }

    /** A home screen once closed is let go: when the app starts again, its menu is not bound again. */
    @Test
    public void closedHomeMenuIsNotBoundAgain() throws Exception {
        Launch.firstRun(activity -> { });
        ActivityController<? extends Activity> home = Launch.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Object menu = TripSteps.field(((FragmentActivity) home.get()).getSupportFragmentManager().findFragmentById(R.id.main_activity__menu_fragment), "menuPresenter");
        Object shown = TripSteps.field(menu, "menuViewModel");
        home.pause().stop().destroy();
        Launch.firstRun(activity -> { });
        assertSame(shown, TripSteps.field(menu, "menuViewModel"));
    }
}
