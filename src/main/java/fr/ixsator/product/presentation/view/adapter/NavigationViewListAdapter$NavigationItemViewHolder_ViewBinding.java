/*
 * Connects a NavigationItemViewHolder to its row layout through ButterKnife's Unbinder contract.
 * The constructor finds the icon, title and separator views inside the given source view and
 * stores them in the holder's fields. unbind later clears those same fields and drops the holder
 * reference.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class NavigationViewListAdapter$NavigationItemViewHolder_ViewBinding implements Unbinder {
  private NavigationViewListAdapter.NavigationItemViewHolder target;

  public NavigationViewListAdapter$NavigationItemViewHolder_ViewBinding(
      NavigationViewListAdapter.NavigationItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is absent or has the
    // wrong type, so the source layout must contain all three ids.
    target.menuItemIcon = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_icon, "field 'menuItemIcon'", ImageView.class);
    target.menuItemName = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_title, "field 'menuItemName'", TextView.class);
    target.itemSeparator = Utils.findRequiredView(source, R.id.navigation_view__item_separator, "field 'itemSeparator'");
  }

  @Override
  public void unbind() {
    NavigationViewListAdapter.NavigationItemViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call reaches this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemIcon = null;
    target.menuItemName = null;
    target.itemSeparator = null;
  }
}
