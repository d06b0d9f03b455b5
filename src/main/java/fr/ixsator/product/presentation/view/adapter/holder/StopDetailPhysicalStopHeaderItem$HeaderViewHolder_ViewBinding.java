/*
 * Binds and clears the physical stop name TextView of the header item's HeaderViewHolder; a
 * missing id or a view that is not a TextView makes binding throw.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopDetailPhysicalStopHeaderItem$HeaderViewHolder_ViewBinding implements Unbinder {
  private StopDetailPhysicalStopHeaderItem.HeaderViewHolder target;

  public StopDetailPhysicalStopHeaderItem$HeaderViewHolder_ViewBinding(
      StopDetailPhysicalStopHeaderItem.HeaderViewHolder target, View source) {
    this.target = target;

    target.physicalStopName = Utils.findRequiredViewAsType(source, R.id.stop_detail_header_physical_stop_name, "field 'physicalStopName'", TextView.class);
  }

  @Override
  public void unbind() {
    StopDetailPhysicalStopHeaderItem.HeaderViewHolder target = this.target;
    // A repeated unbind throws; the target is cleared before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.physicalStopName = null;
  }
}
