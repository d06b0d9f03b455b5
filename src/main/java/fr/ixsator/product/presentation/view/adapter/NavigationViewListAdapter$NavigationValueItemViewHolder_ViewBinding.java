/*
 * Looks up the icon, title and value views of a NavigationValueItemViewHolder in its row layout
 * and assigns them to the holder's fields, then releases them on unbind. Construction comes first,
 * and a second unbind throws because the target is already null.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class NavigationViewListAdapter$NavigationValueItemViewHolder_ViewBinding implements Unbinder {
  private NavigationViewListAdapter.NavigationValueItemViewHolder target;

  public NavigationViewListAdapter$NavigationValueItemViewHolder_ViewBinding(
      NavigationViewListAdapter.NavigationValueItemViewHolder target, View source) {
    this.target = target;

    target.menuItemIcon = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_icon, "field 'menuItemIcon'", ImageView.class);
    target.menuItemName = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_title, "field 'menuItemName'", TextView.class);
    // Of the three bindings, only this one requires navigation_view__item_value; the simple item
    // binding requires a separator id at this point instead.
    target.menuItemValue = Utils.findRequiredViewAsType(source, R.id.navigation_view__item_value, "field 'menuItemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationViewListAdapter.NavigationValueItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer references the inflated views once unbound.
    target.menuItemIcon = null;
    target.menuItemName = null;
    target.menuItemValue = null;
  }
}
