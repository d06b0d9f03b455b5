/*
 * Connects each view field of an ODScheduleTripViewHolder to its child view in a row and later
 * drops those references. The constructor looks up every id in the source view and stores the
 * result on the holder. unbind then nulls the same fields so that the holder no longer keeps the
 * views. Each binding can be unbound only once.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class ODScheduleTripAdapter$ODScheduleTripViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ODScheduleTripAdapter.ODScheduleTripViewHolder target;

  @UiThread
  public ODScheduleTripAdapter$ODScheduleTripViewHolder_ViewBinding(
      ODScheduleTripAdapter.ODScheduleTripViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // a layout missing any of these views fails at construction rather than at first use. The
    // realtime icons and the macaron container stay plain View, while the other views are cast to
    // the stated type.
    target.departureRealtime = Utils.findRequiredView(source, R.id.od_schedule_item__departure_realtime_icon, "field 'departureRealtime'");
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__departure_time, "field 'departureTime'", TextView.class);
    target.departureTimeExtension = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__departure_time_extension, "field 'departureTimeExtension'", TextView.class);
    target.arrivalRealtime = Utils.findRequiredView(source, R.id.od_schedule_item__arrival_realtime_icon, "field 'arrivalRealtime'");
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__arrival_time, "field 'arrivalTime'", TextView.class);
    target.arrivalTimeExtension = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__arrival_time_extension, "field 'arrivalTimeExtension'", TextView.class);
    target.lineNumberMacaron = Utils.findRequiredView(source, R.id.line_macaron_medium__container, "field 'lineNumberMacaron'");
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_medium__line_number, "field 'lineNumber'", TextView.class);
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__operator_name, "field 'operatorName'", TextView.class);
    target.disruption = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__disruption, "field 'disruption'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__duration, "field 'duration'", TextView.class);
    target.transportModeColorIdentifier = Utils.findRequiredViewAsType(source, R.id.od_schedule_item__transport_mode_cursor, "field 'transportModeColorIdentifier'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ODScheduleTripAdapter.ODScheduleTripViewHolder target = this.target;
    // The holder is read into a local and the field is cleared before the views are nulled, so a
    // repeated call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears, one for one, each field the constructor set. A field added there needs a matching
    // line here.
    target.departureRealtime = null;
    target.departureTime = null;
    target.departureTimeExtension = null;
    target.arrivalRealtime = null;
    target.arrivalTime = null;
    target.arrivalTimeExtension = null;
    target.lineNumberMacaron = null;
    target.lineNumber = null;
    target.operatorName = null;
    target.disruption = null;
    target.duration = null;
    target.transportModeColorIdentifier = null;
  }
}
