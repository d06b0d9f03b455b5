/*
 * Binds the child row of the map option list: the constructor fills the holder's icon and checkbox
 * from the source view, and unbind clears both. No listener is set here, because the holder
 * handles row clicks itself. Calling unbind twice throws, since target is nulled on the first
 * call.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class ExpandableMapOptionAdapter$ExpandableCheckableItemViewHolder_ViewBinding implements Unbinder {
  private ExpandableMapOptionAdapter.ExpandableCheckableItemViewHolder target;

  public ExpandableMapOptionAdapter$ExpandableCheckableItemViewHolder_ViewBinding(ExpandableMapOptionAdapter.ExpandableCheckableItemViewHolder target,
      View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.map_option_filter_icon_item, "field 'itemIcon'", ImageView.class);
    target.checkBoxItem = Utils.findRequiredViewAsType(source, R.id.map_option_filter_checkbox_item, "field 'checkBoxItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ExpandableMapOptionAdapter.ExpandableCheckableItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.checkBoxItem = null;
  }
}
