/*
 * Connects an amenities row holder to its icon and text views. The constructor looks each view up
 * by id under the given root view and stores it on the holder, and unbind sets both fields back to
 * null. unbind works once per binding: a second call finds target already null and throws
 * IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopDetailInfoListAdapter$StopDetailInfoAmenitiesViewHolder_ViewBinding implements Unbinder {
  private StopDetailInfoListAdapter.StopDetailInfoAmenitiesViewHolder target;

  public StopDetailInfoListAdapter$StopDetailInfoAmenitiesViewHolder_ViewBinding(StopDetailInfoListAdapter.StopDetailInfoAmenitiesViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw, and the quoted text
    // names the field in that error.
    target.amenityIcon = Utils.findRequiredViewAsType(source, R.id.stop_detail_info_amenities_icon, "field 'amenityIcon'", ImageView.class);
    target.amenityText = Utils.findRequiredViewAsType(source, R.id.stop_detail_info_amenities_text, "field 'amenityText'", TextView.class);
  }

  @Override
  public void unbind() {
    StopDetailInfoListAdapter.StopDetailInfoAmenitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenityIcon = null;
    target.amenityText = null;
  }
}
