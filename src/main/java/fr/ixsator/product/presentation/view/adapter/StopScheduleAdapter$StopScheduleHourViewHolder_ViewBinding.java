/*
 * Connects an hour row holder of the stop schedule list to its views: the constructor fills the
 * hour grid, its container layout and the grid's span count, and unbind drops the target and
 * clears the two view fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopScheduleAdapter$StopScheduleHourViewHolder_ViewBinding implements Unbinder {
  private StopScheduleAdapter.StopScheduleHourViewHolder target;

  public StopScheduleAdapter$StopScheduleHourViewHolder_ViewBinding(
      StopScheduleAdapter.StopScheduleHourViewHolder target, View source) {
    this.target = target;

    target.scheduleHourList = Utils.findRequiredViewAsType(source, R.id.schedule_item_hour_list, "field 'scheduleHourList'", RecyclerView.class);
    target.scheduleHourListContainer = Utils.findRequiredViewAsType(source, R.id.schedule_hours_list_container, "field 'scheduleHourListContainer'", LinearLayout.class);
    // Read from the row context's resources, so it can differ by configuration; the holder's
    // constructor needs it set before it builds the grid layout manager.
    target.hourSpanCount = source.getContext().getResources().getInteger(R.integer.stop_schedule_hour_span_count);
  }

  @Override
  public void unbind() {
    StopScheduleAdapter.StopScheduleHourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleHourList = null;
    target.scheduleHourListContainer = null;
  }
}
