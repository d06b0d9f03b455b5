/*
 * Forwards each newly selected tab to the UserAccountViewPagerCallBack. Unselect and reselect are
 * ignored, so tapping the current tab again does nothing.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.design.widget.TabLayout;

import fr.ixsator.product.presentation.view.callback.UserAccountViewPagerCallBack;

public class UserAccountViewPagerListener implements TabLayout.OnTabSelectedListener
{
	private final UserAccountViewPagerCallBack callback;

	public UserAccountViewPagerListener(UserAccountViewPagerCallBack callback)
	{
		this.callback = callback;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		callback.onTabSelected(tab);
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
