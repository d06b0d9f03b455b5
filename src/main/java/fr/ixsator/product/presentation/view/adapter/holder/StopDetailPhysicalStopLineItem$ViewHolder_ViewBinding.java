/*
 * Connects a StopDetailPhysicalStopLineItem.ViewHolder to its inflated row as a butterknife
 * Unbinder. The constructor looks up each required child view by id, casts it to the field's type
 * and stores it on the holder. It then attaches a focus listener and a click listener that call
 * back into the holder, and copies three boolean flags and three colors from resources into holder
 * fields. unbind() undoes this: it clears every view field, detaches both listeners and drops the
 * holder reference. The constructor must have run before unbind, because unbind uses the two views
 * it kept.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopDetailPhysicalStopLineItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StopDetailPhysicalStopLineItem.ViewHolder target;

  /**
   * Kept only so unbind can remove the focus listener from the row's content view.
   */
  private View lineContentView;

  /**
   * The schedules button has no holder field, so this reference is the only way unbind can reach
   * it to remove its click listener.
   */
  private View schedulesAtStopButton;

  public StopDetailPhysicalStopLineItem$ViewHolder_ViewBinding(final StopDetailPhysicalStopLineItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the inflated layout; the
    // description string names the field and handler so that error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.stop_detail_physical_stop_line_content, "field 'contentView' and method 'onLineFocusChange'");
    target.contentView = Utils.castView(view, R.id.stop_detail_physical_stop_line_content, "field 'contentView'", ConstraintLayout.class);
    lineContentView = view;
    // The listener ignores hasFocus and fires on both gaining and losing focus; onLineFocusChange
    // checks contentView.isFocused() itself to tell them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onLineFocusChange();
      }
    });
    // Each lookup both finds and casts the view, so a missing id or a view of the wrong class
    // fails here, while the row is being built, rather than at first use in bindModel.
    target.firstPassingTimeContainer = Utils.findRequiredViewAsType(source, R.id.stop_detail_next_first_time_container, "field 'firstPassingTimeContainer'", LinearLayout.class);
    target.secondPassingTimeContainer = Utils.findRequiredViewAsType(source, R.id.stop_detail_next_second_time_container, "field 'secondPassingTimeContainer'", LinearLayout.class);
    target.thirdPassingTimeContainer = Utils.findRequiredViewAsType(source, R.id.stop_detail_next_third_time_container, "field 'thirdPassingTimeContainer'", LinearLayout.class);
    target.lineNumberContainer = Utils.findRequiredViewAsType(source, R.id.line__macaroon_container, "field 'lineNumberContainer'", LinearLayout.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line__macaroon_text, "field 'lineNumber'", TextView.class);
    target.transportModeIcon = Utils.findRequiredViewAsType(source, R.id.line__macaroon_transport_icon, "field 'transportModeIcon'", ImageView.class);
    target.firstRealTimeIcon = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_first_real_time, "field 'firstRealTimeIcon'", ImageView.class);
    target.secondRealTimeIcon = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_second_real_time, "field 'secondRealTimeIcon'", ImageView.class);
    target.thirdRealTimeIcon = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_third_real_time, "field 'thirdRealTimeIcon'", ImageView.class);
    target.firstPassingTimes = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_first_time, "field 'firstPassingTimes'", TextView.class);
    target.secondPassingTimes = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_second_time, "field 'secondPassingTimes'", TextView.class);
    target.thirdPassingTimes = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_third_time, "field 'thirdPassingTimes'", TextView.class);
    target.directionName = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_direction_name, "field 'directionName'", TextView.class);
    target.firstPassingTimeSuffix = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_first_time_suffix, "field 'firstPassingTimeSuffix'", TextView.class);
    target.secondPassingTimeSuffix = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_second_time_suffix, "field 'secondPassingTimeSuffix'", TextView.class);
    target.thirdPassingTimeSuffix = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_third_time_suffix, "field 'thirdPassingTimeSuffix'", TextView.class);
    target.nextPassingTimesGlobalContainer = Utils.findRequiredViewAsType(source, R.id.stop_detail_line_next_passing_times_container, "field 'nextPassingTimesGlobalContainer'", LinearLayout.class);
    target.directionNameForWithoutNextPassingTimesItem = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_direction_name_for_item_without_next_passing_times, "field 'directionNameForWithoutNextPassingTimesItem'", TextView.class);
    target.netWorkNameView = Utils.findRequiredViewAsType(source, R.id.physical_stop_detail_network_name, "field 'netWorkNameView'", AppCompatTextView.class);
    // Only the click handler is bound for this id, so the lookup's description mentions the method
    // and not a field.
    view = Utils.findRequiredView(source, R.id.physical_stop_detail_schedules_at_stop_button, "method 'onSchedulesAtStopClick'");
    schedulesAtStopButton = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not start two
    // navigations to the schedules screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSchedulesAtStopClick();
      }
    });
    // Flags and colors are read once per holder from the row's own context, so they follow that
    // context's resource configuration and are not re-read on later binds.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These flags decide in bindModel whether the transport icon sits inside the line badge and
    // whether the line number gets the line color as its background.
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    // These three colors feed passingTimeColor: real-time, scheduled, and past departures.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__stop_detail_physical_stop_line_item__real_time__tint_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__stop_detail_physical_stop_line_item__theoric_time__tint_color);
    target.pastDateTextColor = ContextCompat.getColor(context, R.color.generated__stop_detail_physical_stop_line_item__past_date__text_color);
  }

  @Override
  public void unbind() {
    StopDetailPhysicalStopLineItem.ViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields so the binding no longer points at the
    // holder even while the fields are being reset.
    this.target = null;

    // Nulling the view fields lets the row's views be released; any holder method that touches
    // them after this would fail.
    target.contentView = null;
    target.firstPassingTimeContainer = null;
    target.secondPassingTimeContainer = null;
    target.thirdPassingTimeContainer = null;
    target.lineNumberContainer = null;
    target.lineNumber = null;
    target.transportModeIcon = null;
    target.firstRealTimeIcon = null;
    target.secondRealTimeIcon = null;
    target.thirdRealTimeIcon = null;
    target.firstPassingTimes = null;
    target.secondPassingTimes = null;
    target.thirdPassingTimes = null;
    target.directionName = null;
    target.firstPassingTimeSuffix = null;
    target.secondPassingTimeSuffix = null;
    target.thirdPassingTimeSuffix = null;
    target.nextPassingTimesGlobalContainer = null;
    target.directionNameForWithoutNextPassingTimesItem = null;
    target.netWorkNameView = null;

    // Removing the listeners stops the views from calling into a holder whose fields are now null.
    lineContentView.setOnFocusChangeListener(null);
    lineContentView = null;
    schedulesAtStopButton.setOnClickListener(null);
    schedulesAtStopButton = null;
  }
}
