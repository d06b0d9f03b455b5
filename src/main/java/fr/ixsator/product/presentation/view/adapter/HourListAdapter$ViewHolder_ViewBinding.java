/*
 * Wires a HourListAdapter.ViewHolder to its row layout. The constructor looks up each required
 * child view by id and stores it on the holder, and gives the two restriction icons debounced
 * click listeners that both call the holder's onRestrictionIconsClicked. It also resolves three
 * colours from the row's context. unbind reverses this by clearing the holder fields and the
 * listeners, and it works once per instance because it nulls its own target reference.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class HourListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private HourListAdapter.ViewHolder target;

  /**
   * Kept apart from the holder field so unbind can still detach this icon's click listener after
   * clearing the holder.
   */
  private View dropOffOnlyView;

  private View boardingOnlyView;

  public HourListAdapter$ViewHolder_ViewBinding(final HourListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the row, so the layout must contain every
    // bound id; the quoted text names the field in that failure message.
    target.hourBackground = Utils.findRequiredView(source, R.id.line_detail_activity_hour__background, "field 'hourBackground'");
    target.realtimeIcon = Utils.findRequiredViewAsType(source, R.id.line_detail_activity_realtime_icon, "field 'realtimeIcon'", ImageView.class);
    target.stopHour = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_hour, "field 'stopHour'", TextView.class);
    target.stopHourSuffix = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_hour_suffix, "field 'stopHourSuffix'", TextView.class);
    // One lookup serves both as the field value and as the click target, so the view is found once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.line_detail_activity__drop_off_only, "field 'dropOffOnlyIcon' and method 'onRestrictionIconsClicked'");
    target.dropOffOnlyIcon = Utils.castView(view, R.id.line_detail_activity__drop_off_only, "field 'dropOffOnlyIcon'", ImageView.class);
    dropOffOnlyView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a rapid
    // double tap reaches onRestrictionIconsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictionIconsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_activity__boarding_only, "field 'boardingOnlyIcon' and method 'onRestrictionIconsClicked'");
    target.boardingOnlyIcon = Utils.castView(view, R.id.line_detail_activity__boarding_only, "field 'boardingOnlyIcon'", ImageView.class);
    boardingOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictionIconsClicked();
      }
    });
    // Colours are resolved once per holder from the row view's own context rather than on every
    // bind.
    Context context = source.getContext();
    target.futureDateTextColor = ContextCompat.getColor(context, R.color.generated__hour_list_adapter__future_date__text_color);
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__hour_list_adapter__real_time__tint_color);
    target.pastDateTextColor = ContextCompat.getColor(context, R.color.generated__hour_list_adapter__past_date__text_color);
  }

  @Override
  public void unbind() {
    HourListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourBackground = null;
    target.realtimeIcon = null;
    target.stopHour = null;
    target.stopHourSuffix = null;
    target.dropOffOnlyIcon = null;
    target.boardingOnlyIcon = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous listener objects.
    dropOffOnlyView.setOnClickListener(null);
    dropOffOnlyView = null;
    boardingOnlyView.setOnClickListener(null);
    boardingOnlyView = null;
  }
}
