/*
 * Connects a LineVariantNameAdapter.ViewHolder to its row by looking up the variant name text, its
 * container and the selector icon container, each of which must exist in the layout. unbind nulls
 * those fields once and throws if it is called again.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class LineVariantNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineVariantNameAdapter.ViewHolder target;

  public LineVariantNameAdapter$ViewHolder_ViewBinding(LineVariantNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here, and the message names the field.
    target.lineVariantName = Utils.findRequiredViewAsType(source, R.id.schedules_fragment_variant_name, "field 'lineVariantName'", TextView.class);
    target.lineVariantNameContainer = Utils.findRequiredViewAsType(source, R.id.schedules_fragment_variant_name_container, "field 'lineVariantNameContainer'", LinearLayout.class);
    target.selectorIconContainer = Utils.findRequiredViewAsType(source, R.id.schedules_fragment_variant_checked_list_item, "field 'selectorIconContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineVariantNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.lineVariantName = null;
    target.lineVariantNameContainer = null;
    target.selectorIconContainer = null;
  }
}
