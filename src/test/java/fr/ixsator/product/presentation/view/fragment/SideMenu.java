package fr.ixsator.product.presentation.view.fragment;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.Screens;

import org.robolectric.fakes.RoboMenuItem;

/** The side menu of the home screen, as a user opens it (the toolbar's home button) and picks an entry. */
public final class SideMenu {

    /** A phone tall enough for the menu's list beside its buttons (Robolectric's default screen is 470dp high). */
    public static final String TALL_SCREEN = "w360dp-h1200dp";

    private SideMenu() {
    }

    /** Taps the toolbar's home button and lets the drawer slide open (it moves as the window draws). */
    public static View open(Activity home) throws InterruptedException {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout__main_activity);
        View menu = home.findViewById(R.id.navigation_left_layout__main_activity);
        if (drawer.isDrawerOpen(menu)) {
            return menu;
        }
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Screens.draw(home);
        if (!drawer.isDrawerOpen(menu)) {
            throw new AssertionError("the side menu did not open");
        }
        return menu;
    }

    /** Opens the side menu and taps the entry with this title. */
    public static void pick(Activity home, int titleRes) throws InterruptedException {
        View menu = open(home);
        Screens.idle(200);
        Screens.tap(Screens.waitForText(menu, home.getString(titleRes), 1000));
    }

    /** Picks the entry with this title; returns the screen it opens. */
    public static Activity screen(Activity home, int titleRes) throws InterruptedException {
        pick(home, titleRes);
        return Screens.nextScreen(15000);
    }
}
