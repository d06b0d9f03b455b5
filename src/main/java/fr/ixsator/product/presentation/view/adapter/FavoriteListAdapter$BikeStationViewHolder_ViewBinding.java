/*
 * Wires a FavoriteListAdapter.BikeStationViewHolder to its inflated row. The parent binding first
 * fills the shared bottom-panel fields. This class then looks up each station view by id into the
 * holder's fields and attaches debounced click listeners that call the holder's event methods. The
 * clickable views are also kept in private fields so unbind can detach their listeners and drop
 * the references. unbind clears this class's fields first and then hands over to the parent
 * binding, which clears the panel fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class FavoriteListAdapter$BikeStationViewHolder_ViewBinding extends FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding {
  /**
   * Kept apart from the parent binding's own target, so each level checks and clears its own
   * reference in unbind.
   */
  private FavoriteListAdapter.BikeStationViewHolder target;

  private View favoriteIconView;

  private View fromIconView;

  private View toIconView;

  private View infoView;

  private View nearbyIconView;

  public FavoriteListAdapter$BikeStationViewHolder_ViewBinding(
      final FavoriteListAdapter.BikeStationViewHolder target, View source) {
    // The parent binding runs first, so bottomContainer, favoriteIcon and the other panel fields
    // are already set before the station fields below are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the row or the view has another type. A layout without one of these ids therefore fails when
    // the holder is created, not later on bind.
    target.bikeName = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_name, "field 'bikeName'", TextView.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceContainer'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.around_me_bike_status, "field 'status'", TextView.class);
    target.availableBikeNumber = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_number, "field 'availableBikeNumber'", TextView.class);
    target.availableBikeNumberSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_number_suffix, "field 'availableBikeNumberSuffix'", TextView.class);
    target.availablePlaceNumber = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_place, "field 'availablePlaceNumber'", TextView.class);
    target.availablePlaceNumberSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_place_suffix, "field 'availablePlaceNumberSuffix'", TextView.class);
    target.realTimeContainer = Utils.findRequiredViewAsType(source, R.id.bikestation_realtime_container, "field 'realTimeContainer'", RelativeLayout.class);
    target.bikeStationIcon = Utils.findRequiredViewAsType(source, R.id.around_me_bike_station_icon, "field 'bikeStationIcon'", ImageView.class);
    // The favorite icon is looked up again as a plain View only to attach a listener; the parent
    // binding already stored the same view as favoriteIcon.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "method 'onFavoriteClicked'");
    favoriteIconView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // its posted re-enable runs on the main thread, then forwards to doClick. The clicked View
    // argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_from_icon, "method 'onFromClicked'");
    fromIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_to_icon, "method 'onToClicked'");
    toIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClicked();
      }
    });
    // The info button calls onBikeInfoClicked, which opens POI details for the station by its id.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "method 'onBikeInfoClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBikeInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_nearby_icon, "method 'onMoreInfoClicked'");
    nearbyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.BikeStationViewHolder target = this.target;
    // Because target is nulled below, a second unbind fails here with a clear message instead of a
    // NullPointerException on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bikeName = null;
    target.distanceContainer = null;
    target.distance = null;
    target.status = null;
    target.availableBikeNumber = null;
    target.availableBikeNumberSuffix = null;
    target.availablePlaceNumber = null;
    target.availablePlaceNumberSuffix = null;
    target.realTimeContainer = null;
    target.bikeStationIcon = null;

    // Each anonymous listener captures target, so removing the listeners before dropping the views
    // stops the row views from keeping the holder reachable.
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    fromIconView.setOnClickListener(null);
    fromIconView = null;
    toIconView.setOnClickListener(null);
    toIconView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    nearbyIconView.setOnClickListener(null);
    nearbyIconView = null;

    // The parent checks and clears its own target, so the whole chain runs once when unbind is
    // entered through this most derived binding.
    super.unbind();
  }
}
