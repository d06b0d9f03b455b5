/*
 * Binds a parking favorite row into FavoriteListAdapter.ParkingViewHolder. After the parent fills
 * the bottom-panel fields, it looks up the name, status and distance views, plus the capacity and
 * free-place views and their containers. It then attaches debounced listeners for favorite, from,
 * to, info and nearby. Each clickable view is also held here so unbind can detach its listener.
 * unbind then nulls the holder's parking fields and hands over to the parent for the panel fields.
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

public final class FavoriteListAdapter$ParkingViewHolder_ViewBinding extends FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding {
  /**
   * Typed as the parking holder, so the listeners and unbind can reach the parking-only fields
   * that the parent binding's target type does not have.
   */
  private FavoriteListAdapter.ParkingViewHolder target;

  private View favoriteIconView;

  private View fromIconView;

  private View toIconView;

  private View infoView;

  private View nearbyIconView;

  public FavoriteListAdapter$ParkingViewHolder_ViewBinding(
      final FavoriteListAdapter.ParkingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.parkingName = Utils.findRequiredViewAsType(source, R.id.around_me_available_parking_name, "field 'parkingName'", TextView.class);
    // The around_me_distance_background id is stored as distanceBackground here, while the bike
    // station and line bindings store the same id as distanceContainer; the holder's field name
    // decides which.
    target.distanceBackground = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceBackground'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.around_me_parking_status, "field 'status'", TextView.class);
    target.availableParkingFreePlace = Utils.findRequiredViewAsType(source, R.id.around_me_available_parking_free_place, "field 'availableParkingFreePlace'", TextView.class);
    target.availableParkingFreePlaceSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_parking_free_place_suffix, "field 'availableParkingFreePlaceSuffix'", TextView.class);
    // Capacity and free-place counts each have a number view, a plural suffix view and a
    // container; ParkingViewHolder.bind shows or hides the containers depending on availability.
    target.availableParkingCarCapacity = Utils.findRequiredViewAsType(source, R.id.around_me_available_parking_car_capacity, "field 'availableParkingCarCapacity'", TextView.class);
    target.availableParkingCarCapacitySuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_parking_car_capacity_suffix, "field 'availableParkingCarCapacitySuffix'", TextView.class);
    target.realTimeContainer = Utils.findRequiredViewAsType(source, R.id.parking_realtime_container, "field 'realTimeContainer'", RelativeLayout.class);
    target.parkingIcon = Utils.findRequiredViewAsType(source, R.id.around_me_parking_icon, "field 'parkingIcon'", ImageView.class);
    // Both containers are looked up as LinearLayout, so any other view class under these ids makes
    // the lookup throw.
    target.containerFreePlace = Utils.findRequiredViewAsType(source, R.id.around_me_parking_avaibility_container_place, "field 'containerFreePlace'", LinearLayout.class);
    target.containerCarCapacity = Utils.findRequiredViewAsType(source, R.id.around_me_parking_avaibility_container_spot, "field 'containerCarCapacity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "method 'onFavoriteClicked'");
    favoriteIconView = view;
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
    // For parking rows the info button still calls a method named onBikeInfoClicked, which opens
    // POI details for the parking's id.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "method 'onBikeInfoClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBikeInfoClicked();
      }
    });
    // The nearby icon calls onMoreInfoClicked, which hands the mapped trip point to the
    // bottom-panel callback as the selected point.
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
    FavoriteListAdapter.ParkingViewHolder target = this.target;
    // Throws IllegalStateException on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkingName = null;
    target.distanceBackground = null;
    target.distance = null;
    target.status = null;
    target.availableParkingFreePlace = null;
    target.availableParkingFreePlaceSuffix = null;
    target.availableParkingCarCapacity = null;
    target.availableParkingCarCapacitySuffix = null;
    target.realTimeContainer = null;
    target.parkingIcon = null;
    target.containerFreePlace = null;
    target.containerCarCapacity = null;

    // Removing the listeners stops the row views from keeping the holder alive through the
    // captured target.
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

    // The parent's unbind runs last and clears favoriteIcon, infoButton and the other panel
    // fields.
    super.unbind();
  }
}
