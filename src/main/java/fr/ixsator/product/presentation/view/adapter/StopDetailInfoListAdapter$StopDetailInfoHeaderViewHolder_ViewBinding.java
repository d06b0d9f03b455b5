/*
 * Connects a header row holder to its title view. The constructor finds the TextView by id and
 * stores it on the holder, and unbind nulls it again.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopDetailInfoListAdapter$StopDetailInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private StopDetailInfoListAdapter.StopDetailInfoHeaderViewHolder target;

  public StopDetailInfoListAdapter$StopDetailInfoHeaderViewHolder_ViewBinding(StopDetailInfoListAdapter.StopDetailInfoHeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.stop_detail_info_header_item__title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StopDetailInfoListAdapter.StopDetailInfoHeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here rather than touch the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
