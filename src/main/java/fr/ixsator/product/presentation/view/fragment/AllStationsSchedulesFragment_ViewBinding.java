/*
 * Looks up the list and the search button in AllStationsSchedulesFragment's layout, stores them in
 * its fields and routes button clicks to onSearchButtonTriggered. unbind reverses this exactly
 * once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class AllStationsSchedulesFragment_ViewBinding implements Unbinder {
  private AllStationsSchedulesFragment target;

  private View searchButtonView;

  public AllStationsSchedulesFragment_ViewBinding(final AllStationsSchedulesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_stations_schedules_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched once as a View, kept for unbind and cast to Button for the field. A
    // missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.fragment__all_stations_schedules_button, "field 'button' and method 'onSearchButtonTriggered'");
    target.button = Utils.castView(view, R.id.fragment__all_stations_schedules_button, "field 'button'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonTriggered();
      }
    });
  }

  @Override
  public void unbind() {
    AllStationsSchedulesFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.button = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    this.target = null;
  }
}
