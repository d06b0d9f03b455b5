/*
 * Forwards each newly selected tab to the PlanTripResultViewPagerCallback through
 * onResultTabSelected. Unselect and reselect events are dropped, so tapping the current tab again
 * triggers nothing.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.design.widget.TabLayout;

import fr.ixsator.product.presentation.view.callback.PlanTripResultViewPagerCallback;

public class PlanTripResultViewPagerListener implements TabLayout.OnTabSelectedListener
{
	private final PlanTripResultViewPagerCallback callback;

	public PlanTripResultViewPagerListener(PlanTripResultViewPagerCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		callback.onResultTabSelected(tab);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{
		// do nothing
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{
		// do nothing
	}
}
