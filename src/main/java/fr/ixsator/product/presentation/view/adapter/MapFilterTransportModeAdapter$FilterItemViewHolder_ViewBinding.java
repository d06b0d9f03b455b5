/*
 * Wires the three view fields of a FilterItemViewHolder: the constructor finds each one by id in
 * the item view and assigns it to the holder, and unbind sets them back to null.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class MapFilterTransportModeAdapter$FilterItemViewHolder_ViewBinding implements Unbinder {
  private MapFilterTransportModeAdapter.FilterItemViewHolder target;

  public MapFilterTransportModeAdapter$FilterItemViewHolder_ViewBinding(MapFilterTransportModeAdapter.FilterItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source; the quoted string names the field in
    // that error.
    target.transportModeDescription = Utils.findRequiredViewAsType(source, R.id.transport_mode_filter_item_description, "field 'transportModeDescription'", TextView.class);
    target.transportModeIcon = Utils.findRequiredViewAsType(source, R.id.transport_mode_filter_item_icon, "field 'transportModeIcon'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.transport_mode_filter_item_container, "field 'container'");
  }

  @Override
  public void unbind() {
    MapFilterTransportModeAdapter.FilterItemViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportModeDescription = null;
    target.transportModeIcon = null;
    target.container = null;
  }
}
