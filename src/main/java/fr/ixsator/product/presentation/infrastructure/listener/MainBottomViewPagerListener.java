/*
 * Relays tab selection in the main bottom TabLayout to the callback. Selecting a tab and
 * reselecting the current one both call onMainTabSelected with that tab, so the callback cannot
 * tell the two apart, and unselection is ignored.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.design.widget.TabLayout;

import fr.ixsator.product.presentation.view.callback.MainBottomViewPagerCallback;

public class MainBottomViewPagerListener implements TabLayout.OnTabSelectedListener {

    private final MainBottomViewPagerCallback callback;

    public MainBottomViewPagerListener(MainBottomViewPagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        callback.onMainTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Nothing to do.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        callback.onMainTabSelected(tab);
    }
}
