/*
 * Looks up the views of one station schedule row by id into a
 * StationSchedulesAdapter.StationSchedulesViewHolder, and resolves two status colors from the
 * row's context. unbind clears the holder reference first, so only one call succeeds and a second
 * throws IllegalStateException. It then nulls the view fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StationSchedulesAdapter$StationSchedulesViewHolder_ViewBinding implements Unbinder {
  private StationSchedulesAdapter.StationSchedulesViewHolder target;

  public StationSchedulesAdapter$StationSchedulesViewHolder_ViewBinding(StationSchedulesAdapter.StationSchedulesViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the inflated layout or the view has
    // another type, and the message names the field. Every layout the adapter inflates must
    // therefore contain all eight ids.
    target.scheduleHour = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_time, "field 'scheduleHour'", TextView.class);
    target.realtimeIcon = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_realtime_icon, "field 'realtimeIcon'", ImageView.class);
    target.punctualityValue = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_punctuality_value, "field 'punctualityValue'", TextView.class);
    target.numTrain = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_num_train, "field 'numTrain'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_destination, "field 'destination'", TextView.class);
    target.boarding = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_boarding_information, "field 'boarding'", TextView.class);
    target.boardingTitle = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_boarding, "field 'boardingTitle'", TextView.class);
    target.operatorImg = Utils.findRequiredViewAsType(source, R.id.station_schedules_item_operator_img, "field 'operatorImg'", ImageView.class);

    // Both colors are read once per holder through ContextCompat, using the row's own context.
    Context context = source.getContext();
    target.realtimeDelayColor = ContextCompat.getColor(context, R.color.boarding_status_delay);
    target.realTimeInTimeOrAdvanceColor = ContextCompat.getColor(context, R.color.boarding_status_ontime);
  }

  @Override
  public void unbind() {
    StationSchedulesAdapter.StationSchedulesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleHour = null;
    target.realtimeIcon = null;
    target.punctualityValue = null;
    target.numTrain = null;
    target.destination = null;
    target.boarding = null;
    target.boardingTitle = null;
    target.operatorImg = null;
  }
}
