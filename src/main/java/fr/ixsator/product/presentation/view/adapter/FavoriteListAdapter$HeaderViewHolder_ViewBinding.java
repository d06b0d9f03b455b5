/*
 * Binds the header row's single TextView into FavoriteListAdapter.HeaderViewHolder and clears it
 * again in unbind; no listeners are attached, since header rows have no bottom panel.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class FavoriteListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoriteListAdapter.HeaderViewHolder target;

  public FavoriteListAdapter$HeaderViewHolder_ViewBinding(FavoriteListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.favoriteHeader = Utils.findRequiredViewAsType(source, R.id.favorite_title_header, "field 'favoriteHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteHeader = null;
  }
}
