/*
 * Binds the bottom panel that every row type except the header shares: the container and six
 * action views go into ViewHolderWithBottomPanel, each looked up by id with a type check. No
 * listeners are attached here; subclass bindings call this constructor first and then attach their
 * own. unbind clears the seven fields after the subclass unbinds have run.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding implements Unbinder {
  private FavoriteListAdapter.ViewHolderWithBottomPanel target;

  public FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding(
      FavoriteListAdapter.ViewHolderWithBottomPanel target, View source) {
    this.target = target;

    // A row layout must contain every one of these ids, even when bind later hides some of them,
    // or the lookup throws IllegalStateException when the holder is created.
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.favorite_bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.fromIcon = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_from_icon, "field 'fromIcon'", ImageView.class);
    target.toIcon = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_to_icon, "field 'toIcon'", ImageView.class);
    target.nearbyActionButton = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_nearby_icon, "field 'nearbyActionButton'", ImageView.class);
    target.schedules = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_schedules, "field 'schedules'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_info, "field 'infoButton'", Button.class);
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.ViewHolderWithBottomPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomContainer = null;
    target.favoriteIcon = null;
    target.fromIcon = null;
    target.toIcon = null;
    target.nearbyActionButton = null;
    target.schedules = null;
    target.infoButton = null;
  }
}
