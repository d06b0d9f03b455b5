/*
 * Binds an itinerary favorite row. The parent binding fills the bottom-panel fields. This class
 * then sets the departure and arrival name views and attaches debounced listeners for the favorite
 * icon and the info button. unbind clears its own fields and listeners before the parent clears
 * the panel fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class FavoriteListAdapter$ItineraryViewHolder_ViewBinding extends FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding {
  private FavoriteListAdapter.ItineraryViewHolder target;

  private View favoriteIconView;

  private View infoView;

  public FavoriteListAdapter$ItineraryViewHolder_ViewBinding(
      final FavoriteListAdapter.ItineraryViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.favoriteFromName = Utils.findRequiredViewAsType(source, R.id.favorite_itineraries_name_from, "field 'favoriteFromName'", TextView.class);
    target.favoriteToName = Utils.findRequiredViewAsType(source, R.id.favorite_itineraries_name_to, "field 'favoriteToName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "method 'onFavoriteClicked'");
    favoriteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    // For itinerary rows the shared info button id is routed to onPlanTripClicked, while the other
    // row bindings map the same id to their own info handlers.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "method 'onPlanTripClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanTripClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.ItineraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteFromName = null;
    target.favoriteToName = null;

    // Detaching the listeners breaks the view-to-holder reference held by the anonymous listeners.
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    super.unbind();
  }
}
