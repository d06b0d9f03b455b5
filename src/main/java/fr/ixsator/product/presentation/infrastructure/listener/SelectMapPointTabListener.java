/*
 * Keeps the accessibility descriptions of a TabLayout's tabs in line with the selection. On select
 * or reselect it passes the tab layout, the chosen tab, and the localized tick-box selected and
 * not-selected strings to the AccessibilityController.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.support.design.widget.TabLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.AccessibilityController;

public class SelectMapPointTabListener implements TabLayout.OnTabSelectedListener
{
	private final AccessibilityController accessibilityController;
	private final TabLayout tabLayout;
	private final Context context;

	public SelectMapPointTabListener(AccessibilityController accessibilityController,
		TabLayout tabLayout,
		Context context)
	{
		this.accessibilityController = accessibilityController;
		this.tabLayout = tabLayout;
		this.context = context;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		// Both strings are read from the Context on every event and are not cached.
		accessibilityController.setTabDescriptions(tabLayout, tab, context.getString(R.string.accessibility__tick_box_selected), context.getString(R.string.accessibility__tick_box_not_selected));
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{
		// Do nothing
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{
		// Reselecting repeats the same update, so the descriptions are rewritten even when the
		// selection did not change.
		accessibilityController.setTabDescriptions(tabLayout, tab, context.getString(R.string.accessibility__tick_box_selected), context.getString(R.string.accessibility__tick_box_not_selected));
	}
}
