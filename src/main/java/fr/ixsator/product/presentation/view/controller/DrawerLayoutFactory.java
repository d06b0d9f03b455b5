/*
 * Builds the ActionBarDrawerToggle that links an activity's action bar to a DrawerLayout, passing
 * string resources for the open and close accessibility descriptions.
 */
package fr.ixsator.product.presentation.view.controller;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

import fr.ixsator.android_v2.alterneo.R;

import javax.inject.Inject;

/**
 * Injectable factory creating the toggle of a DrawerLayout.
 */

public class DrawerLayoutFactory {

    @Inject
    public DrawerLayoutFactory() {
    }

    public ActionBarDrawerToggle createDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        return new ActionBarDrawerToggle(activity, drawerLayout,
                R.string.toolbar__open_navigation_drawer_content_description, R.string.toolbar__close_navigation_drawer_content_description);
    }
}
