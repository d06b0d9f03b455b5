/*
 * Binds the four station-row fields (name, locality, image and distance) to views found in the
 * given row view, and clears them on unbind. The target reference is cleared before the fields, so
 * calling unbind twice throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class AllStationsSchedulesAdapter$AllStationSchedulesViewHolder_ViewBinding implements Unbinder {
  private AllStationsSchedulesAdapter.AllStationSchedulesViewHolder target;

  public AllStationsSchedulesAdapter$AllStationSchedulesViewHolder_ViewBinding(AllStationsSchedulesAdapter.AllStationSchedulesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is the required variant, so every id must exist in the row layout with the
    // matching view class.
    target.name = Utils.findRequiredViewAsType(source, R.id.all_schedules_train_station_item__name, "field 'name'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.all_schedules_train_station_item__locality, "field 'locality'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.all_schedules_train_station_item__station_image, "field 'image'", ImageView.class);
    target.stationDistance = Utils.findRequiredViewAsType(source, R.id.all_schedules_train_station_item__train_distance, "field 'stationDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    AllStationsSchedulesAdapter.AllStationSchedulesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail fast at the check above.
    this.target = null;

    target.name = null;
    target.locality = null;
    target.image = null;
    target.stationDistance = null;
  }
}
