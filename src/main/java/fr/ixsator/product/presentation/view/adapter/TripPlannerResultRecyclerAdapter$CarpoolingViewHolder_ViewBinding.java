/*
 * Fills the view fields of a CarpoolingViewHolder from its item view and clears them on unbind.
 * Four fields are looked up with a TextView type check. The link view only has to exist, as its
 * field is a plain View. Nulling target on the first unbind makes any later call throw.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class TripPlannerResultRecyclerAdapter$CarpoolingViewHolder_ViewBinding implements Unbinder {
  private TripPlannerResultRecyclerAdapter.CarpoolingViewHolder target;

  public TripPlannerResultRecyclerAdapter$CarpoolingViewHolder_ViewBinding(
      TripPlannerResultRecyclerAdapter.CarpoolingViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the layout lacks the id, so
    // a layout change shows up as soon as the holder is created.
    target.departureName = Utils.findRequiredViewAsType(source, R.id.trip_result_carpooling_departure_name, "field 'departureName'", TextView.class);
    target.departureCityName = Utils.findRequiredViewAsType(source, R.id.trip_result_carpooling_departure_city_name, "field 'departureCityName'", TextView.class);
    target.arrivalName = Utils.findRequiredViewAsType(source, R.id.trip_result_carpooling_arrival_name, "field 'arrivalName'", TextView.class);
    target.arrivalCityName = Utils.findRequiredViewAsType(source, R.id.trip_result_carpooling_arrival_city_name, "field 'arrivalCityName'", TextView.class);
    // No type argument here: any view under this id is accepted, since the holder only calls
    // setActivated on it.
    target.betweenDepartureAndArrival = Utils.findRequiredView(source, R.id.plan_trip_result_item_carpooling_link, "field 'betweenDepartureAndArrival'");
  }

  @Override
  public void unbind() {
    TripPlannerResultRecyclerAdapter.CarpoolingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureName = null;
    target.departureCityName = null;
    target.arrivalName = null;
    target.arrivalCityName = null;
    target.betweenDepartureAndArrival = null;
  }
}
