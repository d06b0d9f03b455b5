/*
 * Looks up the three views of a favorite trip-point row inside the given source view and stores
 * them into the holder's fields, then clears those fields again on unbind so the holder no longer
 * points at the views. The fields are only filled once the constructor has run, and unbind can
 * succeed only once per instance.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class SearchMainFavoriteTripPointAdapter$FilterItemViewHolder_ViewBinding implements Unbinder {
  private SearchMainFavoriteTripPointAdapter.FilterItemViewHolder target;

  public SearchMainFavoriteTripPointAdapter$FilterItemViewHolder_ViewBinding(SearchMainFavoriteTripPointAdapter.FilterItemViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later; unbind sets it to null to mark the bindings
    // as cleared.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // string only names the field in that error.
    target.tripPointDescription = Utils.findRequiredViewAsType(source, R.id.favorite_search_trip_point_item_description, "field 'tripPointDescription'", TextView.class);
    target.tripPointIcon = Utils.findRequiredViewAsType(source, R.id.favorite_search_trip_point_item_icon, "field 'tripPointIcon'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.favorite_search_trip_point_item_container, "field 'container'");
  }

  @Override
  public void unbind() {
    SearchMainFavoriteTripPointAdapter.FilterItemViewHolder target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripPointDescription = null;
    target.tripPointIcon = null;
    target.container = null;
  }
}
