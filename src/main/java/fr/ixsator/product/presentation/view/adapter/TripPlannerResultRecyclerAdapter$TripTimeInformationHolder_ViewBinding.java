/*
 * Fills the view fields of a TripTimeInformationHolder, which holds a trip row's hours, duration,
 * fares and operator text, and clears them again on unbind. The holder is not a RecyclerView
 * holder itself. The adapter binds it against the same item view as its owning holder, so both
 * layouts that use it must contain these ids. Every lookup but one is required, and unbind may run
 * once.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class TripPlannerResultRecyclerAdapter$TripTimeInformationHolder_ViewBinding implements Unbinder {
  private TripPlannerResultRecyclerAdapter.TripTimeInformationHolder target;

  public TripPlannerResultRecyclerAdapter$TripTimeInformationHolder_ViewBinding(
      TripPlannerResultRecyclerAdapter.TripTimeInformationHolder target, View source) {
    this.target = target;

    target.accessibility = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__accessibility, "field 'accessibility'", TextView.class);
    // Plain findViewById instead of a required lookup: this view may be missing from a layout,
    // which leaves the field null, and bindTripTimes checks for null before using it.
    target.planTripResultItemHeader = source.findViewById(R.id.plan_trip_result_item_header);
    // Only existence is checked because the field is a plain View; the adapter only sets its
    // content description.
    target.resultItemHourContainer = Utils.findRequiredView(source, R.id.plan_trip_result_item_hours_container, "field 'resultItemHourContainer'");
    target.departureHour = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalHour = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__arrival_hour, "field 'arrivalHour'", TextView.class);
    target.departureHourSuffix = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__departure_hour_suffix, "field 'departureHourSuffix'", TextView.class);
    target.arrivalHourSuffix = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__arrival_hour_suffix, "field 'arrivalHourSuffix'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item__duration, "field 'duration'", TextView.class);
    target.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item_real_time, "field 'realTimeIcon'", ImageView.class);
    // The fares views must exist even for a trip without fares; bindTripTimes hides their
    // container rather than relying on the views being absent.
    target.faresTextview = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item_fares, "field 'faresTextview'", TextView.class);
    target.providerFares = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_provider_fares, "field 'providerFares'", ImageView.class);
    target.faresContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_item_fares_container, "field 'faresContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripPlannerResultRecyclerAdapter.TripTimeInformationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessibility = null;
    target.planTripResultItemHeader = null;
    target.resultItemHourContainer = null;
    target.departureHour = null;
    target.arrivalHour = null;
    target.departureHourSuffix = null;
    target.arrivalHourSuffix = null;
    target.duration = null;
    target.realTimeIcon = null;
    target.faresTextview = null;
    target.providerFares = null;
    target.faresContainer = null;
  }
}
