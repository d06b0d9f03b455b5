/*
 * Listener that receives the TabLayout tab selected in the result view pager.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.design.widget.TabLayout;

public interface PlanTripResultViewPagerCallback {

  void onResultTabSelected(TabLayout.Tab tab);
}
