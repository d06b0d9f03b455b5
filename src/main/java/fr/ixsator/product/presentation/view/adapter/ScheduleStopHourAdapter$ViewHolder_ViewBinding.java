/*
 * Connects a schedule hour row's views to its holder. The constructor finds five required child
 * views in the inflated row by id and stores each one in the matching holder field. unbind later
 * nulls those fields and drops the holder reference. The fields can be used only between binding
 * and unbind, and unbind works once per binding.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

import me.grantland.widget.AutofitTextView;

public final class ScheduleStopHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleStopHourAdapter.ViewHolder target;

  public ScheduleStopHourAdapter$ViewHolder_ViewBinding(ScheduleStopHourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a row layout that lacks one of these ids, or
    // holds a different view class under it, fails here instead of during a later bind.
    target.hour = Utils.findRequiredViewAsType(source, R.id.schedules_fragment_hour, "field 'hour'", AutofitTextView.class);
    target.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.schedule_real_time_icon, "field 'realTimeIcon'", ImageView.class);
    target.hourContainer = Utils.findRequiredViewAsType(source, R.id.schedules_hour_container, "field 'hourContainer'", LinearLayout.class);
    target.restrictionIcon = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_restriction_icon, "field 'restrictionIcon'", ImageView.class);
    target.restrictionIconContainer = Utils.findRequiredViewAsType(source, R.id.schedules_fragment_restriction_icon_container, "field 'restrictionIconContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleStopHourAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour = null;
    target.realTimeIcon = null;
    target.hourContainer = null;
    target.restrictionIcon = null;
    target.restrictionIconContainer = null;
  }
}
