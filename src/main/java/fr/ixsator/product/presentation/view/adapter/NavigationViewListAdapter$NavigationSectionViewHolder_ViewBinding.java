/*
 * Binds the title TextView of a NavigationSectionViewHolder from its section layout and clears it
 * on unbind. The holder reference is kept from construction until unbind, and unbind may run only
 * once.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class NavigationViewListAdapter$NavigationSectionViewHolder_ViewBinding implements Unbinder {
  private NavigationViewListAdapter.NavigationSectionViewHolder target;

  public NavigationViewListAdapter$NavigationSectionViewHolder_ViewBinding(
      NavigationViewListAdapter.NavigationSectionViewHolder target, View source) {
    this.target = target;

    // Only the title id is required here, so a section layout needs no icon or separator views.
    target.menuItemName = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_title, "field 'menuItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationViewListAdapter.NavigationSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemName = null;
  }
}
