/*
 * Wires a StopHourListAdapter.ViewHolder to its inflated row. The constructor looks up each
 * required child view by id and stores it in the holder's fields, attaches a click handler to the
 * row layout, and reads the row colors and accessibility strings from resources. The holder's
 * fields are usable only after this constructor has run. unbind reverses the view wiring and may
 * be called only once per binding; a second call throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopHourListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StopHourListAdapter.ViewHolder target;

  /**
   * Kept apart from target.layout so unbind can still detach the click listener after the holder's
   * fields have been cleared.
   */
  private View layoutView;

  public StopHourListAdapter$ViewHolder_ViewBinding(final StopHourListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only labels the lookup in the exception raised when the id is missing from
    // source. Every lookup here is required, so a layout lacking any of these ids fails at
    // construction.
    view = Utils.findRequiredView(source, R.id.line_detail_activity__stop_hour_layout, "field 'layout' and method 'onClick'");
    target.layout = view;
    layoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.stopName = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_name, "field 'stopName'", TextView.class);
    target.stopLocality = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_locality, "field 'stopLocality'", TextView.class);
    target.lineTowards = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__line_towards, "field 'lineTowards'", ImageView.class);
    target.lineFrom = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__line_from, "field 'lineFrom'", ImageView.class);
    target.stopIcon = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_icon, "field 'stopIcon'", ImageView.class);
    // Plain View lookups, unlike the typed ones around them, perform no class check on the found
    // view.
    target.stopIconBackground = Utils.findRequiredView(source, R.id.line_detail_activity__stop_icon_background, "field 'stopIconBackground'");
    target.iconBackground = Utils.findRequiredView(source, R.id.line_detail_activity_icon__background, "field 'iconBackground'");
    target.hourList = Utils.findRequiredViewAsType(source, R.id.line_detail_activity_hour__list, "field 'hourList'", RecyclerView.class);
    target.departureIconContainer = Utils.findRequiredView(source, R.id.line_detail_activity__start_icon_container, "field 'departureIconContainer'");
    target.departureIcon = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__start_icon, "field 'departureIcon'", ImageView.class);
    target.arrivalIconContainer = Utils.findRequiredView(source, R.id.line_detail_activity__end_icon_container, "field 'arrivalIconContainer'");
    target.arrivalIcon = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__end_icon, "field 'arrivalIcon'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.line_detail_stop_hour_item__toolbar, "field 'toolbar'", Toolbar.class);
    // Colors and strings are resolved once per holder from the row's own context, so they follow
    // that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved color as an ARGB int on every API level.
    target.evenColor = ContextCompat.getColor(context, R.color.generated__stop_hour_list_adapter__even__tint_color);
    target.oddColor = ContextCompat.getColor(context, R.color.generated__stop_hour_list_adapter__odd__tint_color);
    target.startPoint = res.getString(R.string.line_detail_activity__start_point);
    target.stopPoint = res.getString(R.string.line_detail_activity__stop_point);
    target.endPoint = res.getString(R.string.line_detail_activity__end_point);
    target.lineStopActionContentDescription = res.getString(R.string.line_detail_activity__line_stop_schedules);
  }

  @Override
  public void unbind() {
    StopHourListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so reaching here with null means bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints and strings stay on the holder.
    target.layout = null;
    target.stopName = null;
    target.stopLocality = null;
    target.lineTowards = null;
    target.lineFrom = null;
    target.stopIcon = null;
    target.stopIconBackground = null;
    target.iconBackground = null;
    target.hourList = null;
    target.departureIconContainer = null;
    target.departureIcon = null;
    target.arrivalIconContainer = null;
    target.arrivalIcon = null;
    target.toolbar = null;

    // Detaching the listener drops the anonymous listener's captured reference to target.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
