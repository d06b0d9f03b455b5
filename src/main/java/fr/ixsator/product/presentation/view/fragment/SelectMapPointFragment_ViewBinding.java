/*
 * Binds SelectMapPointFragment's tab layout and view pager from its inflated layout and reads one
 * boolean resource into it. unbind may run once; it clears both view fields and leaves the boolean
 * as it was.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SelectMapPointFragment_ViewBinding implements Unbinder {
  private SelectMapPointFragment target;

  public SelectMapPointFragment_ViewBinding(SelectMapPointFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException naming the quoted field, so
    // binding fails instead of leaving a null view.
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.select_map_point_fragment__sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.select_map_point_fragment__view_pager, "field 'viewPager'", ViewPager.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.displayTrainStationsAndAirportsTab = res.getBoolean(R.bool.generated__display_train_stations_and_airports_tab);
  }

  @Override
  public void unbind() {
    SelectMapPointFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewPager = null;
  }
}
