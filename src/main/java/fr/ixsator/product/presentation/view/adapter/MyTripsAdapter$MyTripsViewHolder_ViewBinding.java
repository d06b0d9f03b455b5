/*
 * Wires the views of a trip card holder to its fields and clears them again. The constructor looks
 * up each view by id in the item view and resolves two color ints from the item view's context.
 * unbind sets the view fields back to null and may be called only once. The holder class declares
 * these fields with matching ids and colors.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class MyTripsAdapter$MyTripsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyTripsAdapter.MyTripsViewHolder target;

  /**
   * Each Utils.findRequired call throws IllegalStateException, with the quoted field description
   * in its message, if the id is missing from source. The AsType variants also check the view's
   * class.
   */
  public MyTripsAdapter$MyTripsViewHolder_ViewBinding(MyTripsAdapter.MyTripsViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_trips_item__card_view_layout, "field 'cardView'", CardView.class);
    // timeLayoutView and canceledFilter are looked up as plain views, without a type check.
    target.timeLayoutView = Utils.findRequiredView(source, R.id.my_trips_item__departure_time_layout, "field 'timeLayoutView'");
    target.myTrypsItemMoreImage = Utils.findRequiredViewAsType(source, R.id.my_trips_item__more_image, "field 'myTrypsItemMoreImage'", ImageView.class);
    target.departureTimeTitle = Utils.findRequiredViewAsType(source, R.id.my_trips_item__departure_time_title, "field 'departureTimeTitle'", TextView.class);
    target.timeOrDay = Utils.findRequiredViewAsType(source, R.id.my_trips_item__time_or_day, "field 'timeOrDay'", TextView.class);
    target.timeUnit = Utils.findRequiredViewAsType(source, R.id.my_trips_item__time_unit, "field 'timeUnit'", TextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.my_trips_item__departure_time, "field 'departureTime'", TextView.class);
    target.departureName = Utils.findRequiredViewAsType(source, R.id.my_trips_item__departure_name, "field 'departureName'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.my_trips_item__arrival_time, "field 'arrivalTime'", TextView.class);
    target.arrivalName = Utils.findRequiredViewAsType(source, R.id.my_trips_item__arrival_name, "field 'arrivalName'", TextView.class);
    target.realTimeSignal = Utils.findRequiredViewAsType(source, R.id.my_trips_item__real_time_signal, "field 'realTimeSignal'", ImageView.class);
    target.realTimeSignalArrival = Utils.findRequiredViewAsType(source, R.id.my_trips_item__real_time_signal_arrival, "field 'realTimeSignalArrival'", ImageView.class);
    target.realTimeSignalDeparture = Utils.findRequiredViewAsType(source, R.id.my_trips_item__real_time_signal_departure, "field 'realTimeSignalDeparture'", ImageView.class);
    target.stopoverContainer = Utils.findRequiredViewAsType(source, R.id.my_trips_item_section__stopover_container, "field 'stopoverContainer'", RelativeLayout.class);
    target.stopOverName = Utils.findRequiredViewAsType(source, R.id.my_trips_item__stopover_name, "field 'stopOverName'", TextView.class);
    target.canceledFilter = Utils.findRequiredView(source, R.id.my_trips_canceled_filter, "field 'canceledFilter'");
    target.followedTripIndicator = Utils.findRequiredViewAsType(source, R.id.my_trips_item__followed_trip_indicator, "field 'followedTripIndicator'", ImageView.class);

    // Colors are resolved from the item view's context, so they follow that context's theme and
    // configuration.
    Context context = source.getContext();
    // Stored as color ints, not resource ids, ready for setBackgroundColor and setTextColor.
    target.sharedTripColor = ContextCompat.getColor(context, R.color.generated__my_trips_adapter__shared_trip__tint_color);
    target.sharedTripTextColor = ContextCompat.getColor(context, R.color.generated__my_trips_adapter__shared_trip__text_color);
  }

  @Override
  public void unbind() {
    MyTripsAdapter.MyTripsViewHolder target = this.target;
    // A second unbind call fails here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the holder's fields, so this object no longer
    // points at the holder after unbind.
    this.target = null;

    // Only the view fields are nulled; sharedTripColor and sharedTripTextColor are ints and keep
    // their values.
    target.cardView = null;
    target.timeLayoutView = null;
    target.myTrypsItemMoreImage = null;
    target.departureTimeTitle = null;
    target.timeOrDay = null;
    target.timeUnit = null;
    target.departureTime = null;
    target.departureName = null;
    target.arrivalTime = null;
    target.arrivalName = null;
    target.realTimeSignal = null;
    target.realTimeSignalArrival = null;
    target.realTimeSignalDeparture = null;
    target.stopoverContainer = null;
    target.stopOverName = null;
    target.canceledFilter = null;
    target.followedTripIndicator = null;
  }
}
