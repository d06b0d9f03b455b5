/*
 * Binds the header row's title field to its TextView inside the given row view, and clears that
 * field again on unbind. Unbind nulls its own target reference first, so a second call throws
 * instead of running twice.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class AllStationsSchedulesAdapter$AllStationSchedulesHeaderViewHolder_ViewBinding implements Unbinder {
  private AllStationsSchedulesAdapter.AllStationSchedulesHeaderViewHolder target;

  public AllStationsSchedulesAdapter$AllStationSchedulesHeaderViewHolder_ViewBinding(AllStationsSchedulesAdapter.AllStationSchedulesHeaderViewHolder target,
      View source) {
    this.target = target;

    // This is the required lookup, so the header layout must contain this id as a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.all_schedules_station_item_header__title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AllStationsSchedulesAdapter.AllStationSchedulesHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
