/*
 * Fills the view fields of an AllTransportViewHolder from its inflated item view and clears them
 * again. The constructor resolves each field by resource id and checks the found view against the
 * field's type. unbind releases the fields. The stored target doubles as the bound flag, so unbind
 * may run only once per construction.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class TripPlannerResultRecyclerAdapter$AllTransportViewHolder_ViewBinding implements Unbinder {
  private TripPlannerResultRecyclerAdapter.AllTransportViewHolder target;

  public TripPlannerResultRecyclerAdapter$AllTransportViewHolder_ViewBinding(
      TripPlannerResultRecyclerAdapter.AllTransportViewHolder target, View source) {
    this.target = target;

    target.transportModeContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item_transport_mode_container, "field 'transportModeContainer'", ViewGroup.class);
    target.accessibilityIcon = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__accessibility_icon, "field 'accessibilityIcon'", ImageView.class);
    target.nextDepartureFragmentLayout = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__next_departures, "field 'nextDepartureFragmentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TripPlannerResultRecyclerAdapter.AllTransportViewHolder target = this.target;
    // A second call finds the target already nulled and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportModeContainer = null;
    target.accessibilityIcon = null;
    target.nextDepartureFragmentLayout = null;
  }
}
