/*
 * Does the lookups ButterKnife.bind performs for TripFollowThermometerVisualControllerImpl,
 * filling each annotated field from the given root view. unbind releases the view references and
 * the stored target.
 */
package fr.ixsator.product.presentation.view.controller;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class TripFollowThermometerVisualControllerImpl_ViewBinding implements Unbinder {
  private TripFollowThermometerVisualControllerImpl target;

  public TripFollowThermometerVisualControllerImpl_ViewBinding(TripFollowThermometerVisualControllerImpl target,
      View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout and names the field in its
    // message, so a layout that lacks one of these ids fails at bind time.
    target.userPositionOnThermometerContainer = Utils.findRequiredView(source, R.id.trip_follow_thermometer_user_position_container, "field 'userPositionOnThermometerContainer'");
    target.userPositionOnThermometerQueue = Utils.findRequiredView(source, R.id.trip_follow_thermometer_user_position_queue, "field 'userPositionOnThermometerQueue'");
    target.userPositionOnThermometer = Utils.findRequiredView(source, R.id.trip_follow_thermometer_user_position, "field 'userPositionOnThermometer'");
    target.thermometer = Utils.findRequiredView(source, R.id.trip_follow_thermometer, "field 'thermometer'");
    target.thermometerContainer = Utils.findRequiredView(source, R.id.trip_follow_thermometer_container, "field 'thermometerContainer'");

    // Colours are resolved once through the root view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.realTimeColor = ContextCompat.getColor(context, R.color.generated__trip_follow_thermometer_visual_controller_impl__real_time__tint_color);
    target.noUserPositionColor = ContextCompat.getColor(context, R.color.generated__trip_follow_thermometer_visual_controller_impl__no_user_position__tint_color);
  }

  @Override
  public void unbind() {
    TripFollowThermometerVisualControllerImpl target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five view fields are cleared; the two colour ints keep their values.
    target.userPositionOnThermometerContainer = null;
    target.userPositionOnThermometerQueue = null;
    target.userPositionOnThermometer = null;
    target.thermometer = null;
    target.thermometerContainer = null;
  }
}
