/*
 * Reacts to a DrawerLayout that holds a NavigationView and at least one other drawer. On each full
 * open or close it switches the lock mode through the DrawerLayoutType, notifies the
 * OnDrawerCallback, and has the AccessibilityController announce an option-menu or login-menu
 * string. Which string is used depends on whether the navigation view's drawer is open when the
 * event arrives. Slide and state-change events are ignored.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.view.callback.OnDrawerCallback;
import fr.ixsator.product.presentation.view.type.DrawerLayoutType;

public class PlanTripOptionAndLoginDrawerListener implements DrawerLayout.DrawerListener
{
	private final DrawerLayout drawerLayout;
	private final DrawerLayoutType drawerLayoutType;
	private final OnDrawerCallback callback;
	private final NavigationView navigationView;
	private final AccessibilityController accessibilityController;

	public PlanTripOptionAndLoginDrawerListener(DrawerLayout drawerLayout,
		DrawerLayoutType drawerLayoutType,
		OnDrawerCallback callback,
		NavigationView navigationView,
		AccessibilityController accessibilityController)
	{
		this.callback = callback;
		this.drawerLayout = drawerLayout;
		this.drawerLayoutType = drawerLayoutType;
		this.navigationView = navigationView;
		this.accessibilityController = accessibilityController;
	}

	@Override
	public void onDrawerStateChanged(int newState)
	{
		// Do nothing
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
	    // Opening applies the primary lock mode and closing applies the secondary one; the
	    // DrawerLayoutType decides what each mode locks.
	    drawerLayoutType.applyPrimaryLockMode(drawerLayout);
		// This opened event is passed to the callback's onDrawerClosed method, and onDrawerClosed
		// below calls onDrawerOpened in turn.
		callback.onDrawerClosed();

		// An open navigation view selects the option-menu string, and any other opened drawer
		// selects the login-menu string. Unlike the close path, this announcement is made whether
		// or not touch exploration is on.
		if (isNavigationDrawerOpen())
			accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT, R.string.home_accessibility_expanded_option_menu);
		else
			accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT, R.string.home_accessibility_expanded_login_menu);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset)
	{
		// Do nothing
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
		drawerLayoutType.applySecondaryLockMode(drawerLayout);
		callback.onDrawerOpened();

		// Collapse announcements are made only while touch exploration is enabled. The drawer has
		// already closed when the check below runs, so the option-menu string is chosen only if
		// the navigation view is still open, which means a different drawer was closed.
		if (accessibilityController.isTouchExplorationEnabled())
		{
			if (isNavigationDrawerOpen())
			{
				accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT, R.string.home_accessibility_collapsed_option_menu);
			}
			else
			{
				accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT, R.string.home_accessibility_collapsed_login_menu);
			}
		}
	}

	/**
	 * True when the DrawerLayout reports the navigation view's drawer as open.
	 */
	private boolean isNavigationDrawerOpen()
	{
		return drawerLayout.isDrawerOpen(navigationView);
	}
}
