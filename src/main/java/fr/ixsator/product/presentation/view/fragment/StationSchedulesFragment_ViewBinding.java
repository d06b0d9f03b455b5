/*
 * Finds the schedules list by id when constructed and clears it on unbind; target going null marks
 * the binding as spent.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Binds StationSchedulesFragment's list from the inflated layout.
 */
public class StationSchedulesFragment_ViewBinding implements Unbinder {
  private StationSchedulesFragment target;

  public StationSchedulesFragment_ViewBinding(StationSchedulesFragment target, View source) {
    this.target = target;

    // Fails with an exception naming schedulesListView when the id is absent or the view is not a
    // RecyclerView.
    target.schedulesListView = Utils.findRequiredViewAsType(source, R.id.fragment__station_schedules__list, "field 'schedulesListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationSchedulesFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedulesListView = null;
  }
}
