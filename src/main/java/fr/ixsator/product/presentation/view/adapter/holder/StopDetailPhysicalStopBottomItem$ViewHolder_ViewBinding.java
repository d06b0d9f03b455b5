/*
 * Binds and clears the single inactive-routes TextView of the bottom item's ViewHolder; binding
 * fails if the id is missing or the view is not a TextView.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopDetailPhysicalStopBottomItem$ViewHolder_ViewBinding implements Unbinder {
  private StopDetailPhysicalStopBottomItem.ViewHolder target;

  public StopDetailPhysicalStopBottomItem$ViewHolder_ViewBinding(
      StopDetailPhysicalStopBottomItem.ViewHolder target, View source) {
    this.target = target;

    target.inactiveRoutesButton = Utils.findRequiredViewAsType(source, R.id.stop_details__inactive_road_button, "field 'inactiveRoutesButton'", TextView.class);
  }

  @Override
  public void unbind() {
    StopDetailPhysicalStopBottomItem.ViewHolder target = this.target;
    // Calling unbind twice throws; the target reference is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inactiveRoutesButton = null;
  }
}
