/*
 * Resolves the title and icon views of a HeaderViewHolder from its item view and clears them on
 * unbind. Both lookups require the view to exist and to match the field type. unbind nulls the
 * stored target first, so a second call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class TripPlannerResultRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the only guard against unbinding twice.
   */
  private TripPlannerResultRecyclerAdapter.HeaderViewHolder target;

  public TripPlannerResultRecyclerAdapter$HeaderViewHolder_ViewBinding(
      TripPlannerResultRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.trip_result_header_item_title, "field 'headerTitle'", TextView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.trip_result_header_item_icon, "field 'headerIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripPlannerResultRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerIcon = null;
  }
}
