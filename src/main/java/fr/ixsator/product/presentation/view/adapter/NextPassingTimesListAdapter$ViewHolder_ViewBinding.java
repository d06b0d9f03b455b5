/*
 * Connects NextPassingTimesListAdapter.ViewHolder to its item layout. The constructor finds five
 * required views in the source view and resolves three colors and two pixel dimensions through the
 * source view's context into the holder's int fields. unbind clears only the view fields, so the
 * resolved colors and sizes stay in the holder. A second call to unbind throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class NextPassingTimesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NextPassingTimesListAdapter.ViewHolder target;

  public NextPassingTimesListAdapter$ViewHolder_ViewBinding(NextPassingTimesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.next_passing_times_item_fragment__icon, "field 'icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.next_passing_times_item_fragment__time, "field 'time'", TextView.class);
    target.timeUnit = Utils.findRequiredViewAsType(source, R.id.next_passing_times_item_fragment__time_unit, "field 'timeUnit'", TextView.class);
    target.dropOffOnlyIcon = Utils.findRequiredViewAsType(source, R.id.next_passing_times_item_fragment__drop_off_only, "field 'dropOffOnlyIcon'", ImageView.class);
    target.boardingOnlyIcon = Utils.findRequiredViewAsType(source, R.id.next_passing_times_item_fragment__boarding_only, "field 'boardingOnlyIcon'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor turns each color resource into a color int once per holder, so bind
    // can apply colors without further resource lookups.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__next_passing_times_list_adapter__real_time__tint_color);
    target.pastTimeColor = ContextCompat.getColor(context, R.color.generated__next_passing_times_list_adapter__past_date__text_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__next_passing_times_list_adapter__theoric_time__tint_color);
    // getDimensionPixelSize converts each dimension to whole pixels, ready to be written into the
    // icon's LayoutParams width and height.
    target.realtimeIconDefaultSize = res.getDimensionPixelSize(R.dimen.line_detail__stop_card_icon_realtime_default_size);
    target.realtimeIconFirstSize = res.getDimensionPixelSize(R.dimen.line_detail__stop_card_icon_realtime_first_size);
  }

  @Override
  public void unbind() {
    NextPassingTimesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.time = null;
    target.timeUnit = null;
    target.dropOffOnlyIcon = null;
    target.boardingOnlyIcon = null;
  }
}
