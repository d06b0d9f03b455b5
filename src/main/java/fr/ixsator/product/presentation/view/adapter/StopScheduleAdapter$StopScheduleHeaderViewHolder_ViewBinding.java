/*
 * Connects a header row holder of the stop schedule list to its views: the constructor looks up
 * the day period title text and the header icon in the root view and stores them in the holder's
 * fields, and unbind clears those fields again.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopScheduleAdapter$StopScheduleHeaderViewHolder_ViewBinding implements Unbinder {
  private StopScheduleAdapter.StopScheduleHeaderViewHolder target;

  public StopScheduleAdapter$StopScheduleHeaderViewHolder_ViewBinding(
      StopScheduleAdapter.StopScheduleHeaderViewHolder target, View source) {
    this.target = target;

    target.dayPeriodTypeName = Utils.findRequiredViewAsType(source, R.id.stop_schedule_day_period_type_name, "field 'dayPeriodTypeName'", TextView.class);
    target.dayPeriodHeaderIcon = Utils.findRequiredViewAsType(source, R.id.stop_schedule_day_period_header_icon, "field 'dayPeriodHeaderIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StopScheduleAdapter.StopScheduleHeaderViewHolder target = this.target;
    // A second unbind is rejected, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayPeriodTypeName = null;
    target.dayPeriodHeaderIcon = null;
  }
}
