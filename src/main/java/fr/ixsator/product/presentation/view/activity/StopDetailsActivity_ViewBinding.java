/*
 * Connects a StopDetailsActivity to its inflated layout. The constructor first lets the base
 * binding do its own lookups, then fills the activity's view fields by resource id and copies in
 * one boolean and one string resource. Later, unbind clears the view fields before handing off to
 * the base unbind. The saved activity reference doubles as the flag for whether the bindings are
 * still live.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StopDetailsActivity activity;

  public StopDetailsActivity_ViewBinding(StopDetailsActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    // findRequiredViewAsType throws if the id is absent from this view or the view found has
    // another type, so a layout edit that drops or retypes one of these ids fails at bind time.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.stop_details_activity__toolbar, "field 'toolbar'", Toolbar.class);
    activity.mapLayout = Utils.findRequiredViewAsType(view, R.id.stop_details__map, "field 'mapLayout'", RelativeLayout.class);
    activity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.stop_details__coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    activity.bottomSheetView = Utils.findRequiredViewAsType(view, R.id.stop_details_bottom_sheet, "field 'bottomSheetView'", FrameLayout.class);
    activity.physicalStopBottomSheetContainer = Utils.findRequiredViewAsType(view, R.id.stop_details_bottom_sheet_container, "field 'physicalStopBottomSheetContainer'", RelativeLayout.class);
    activity.physicalStopListView = Utils.findRequiredViewAsType(view, R.id.stop_details__list_details, "field 'physicalStopListView'", RecyclerView.class);
    activity.stopName = Utils.findRequiredViewAsType(view, R.id.stop_detail_toobar__stop_name, "field 'stopName'", TextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.stop_detail_activity_bottom_sheet__sliding_tabs, "field 'tabLayout'", TabLayout.class);
    // These two are resource values rather than views, so unbind leaves them in place.
    activity.forceShowInactiveRoutes = view.getContext().getResources().getBoolean(R.bool.generated__stop_detail_always_show_inactive_routes);
    activity.messageSchedulesUpdated = view.getContext().getResources().getString(R.string.message_schedules_updated);
  }

  @Override
  public void unbind() {
    StopDetailsActivity activity = this.activity;
    // A second unbind finds the reference already null and throws, so each binding can be released
    // only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.mapLayout = null;
    activity.coordinatorLayout = null;
    activity.bottomSheetView = null;
    activity.physicalStopBottomSheetContainer = null;
    activity.physicalStopListView = null;
    activity.stopName = null;
    activity.tabLayout = null;

    super.unbind();
  }
}
