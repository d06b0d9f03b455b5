/*
 * Forwards a selected TabLayout.Tab through a single method.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.design.widget.TabLayout;

public interface UserAccountViewPagerCallBack {
    void onTabSelected(TabLayout.Tab tab);
}
