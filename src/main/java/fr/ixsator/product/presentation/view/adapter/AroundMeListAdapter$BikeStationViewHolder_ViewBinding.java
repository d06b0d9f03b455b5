/*
 * Connects a BikeStationViewHolder to the views of its row. The constructor finds each required
 * view by id, checks its type and stores it in the holder's fields. It then wires five clickable
 * views to the holder's click methods through debounced listeners. unbind undoes this by nulling
 * every holder field and removing each listener. The constructor runs once per row view, and
 * unbind can succeed only once because a second call throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class AroundMeListAdapter$BikeStationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been released.
   */
  private AroundMeListAdapter.BikeStationViewHolder target;

  /**
   * The clickable views are kept here, apart from the holder's fields, so unbind can still reach
   * them to remove listeners after it has nulled the holder's copies.
   */
  private View favoriteIconView;

  private View departureActionButtonView;

  private View nearbyActionButtonView;

  private View arrivalActionButtonView;

  private View infoButtonView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * message names the field. A row layout that lacks one of these ids therefore fails when the row
   * is created, not later when the view is used.
   */
  public AroundMeListAdapter$BikeStationViewHolder_ViewBinding(final AroundMeListAdapter.BikeStationViewHolder target,
      View source) {
    this.target = target;
    target.bikeName = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_name, "field 'bikeName'", TextView.class);
    target.distanceBackground = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceBackground'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.around_me_bike_status, "field 'status'", TextView.class);
    target.availableBikeNumber = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_number, "field 'availableBikeNumber'", TextView.class);
    target.availableBikeNumberSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_number_suffix, "field 'availableBikeNumberSuffix'", TextView.class);
    target.availablePlaceNumber = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_place, "field 'availablePlaceNumber'", TextView.class);
    target.availablePlaceNumberSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_available_bike_place_suffix, "field 'availablePlaceNumberSuffix'", TextView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.favorite_bottom_container, "field 'bottomContainer'", LinearLayout.class);
    View view;
    // For a clickable field the view is found once and then cast. The same instance is stored in
    // the holder, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "field 'favoriteIcon' and method 'onFavoriteClicked'");
    target.favoriteIcon = Utils.castView(view, R.id.bottom_panel_item_favorite_icon, "field 'favoriteIcon'", ImageView.class);
    favoriteIconView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the holder's method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_from_icon, "field 'departureActionButton' and method 'onFromClicked'");
    target.departureActionButton = Utils.castView(view, R.id.bottom_panel_item_from_icon, "field 'departureActionButton'", ImageView.class);
    departureActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_nearby_icon, "field 'nearbyActionButton' and method 'onMoreInfoClicked'");
    target.nearbyActionButton = Utils.castView(view, R.id.bottom_panel_item_nearby_icon, "field 'nearbyActionButton'", ImageView.class);
    nearbyActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_to_icon, "field 'arrivalActionButton' and method 'onToClicked'");
    target.arrivalActionButton = Utils.castView(view, R.id.bottom_panel_item_to_icon, "field 'arrivalActionButton'", ImageView.class);
    arrivalActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToClicked();
      }
    });
    // In this binding schedules is looked up as a plain text view and gets no click listener.
    target.schedules = Utils.findRequiredViewAsType(source, R.id.bottom_panel_item_schedules, "field 'schedules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "field 'infoButton' and method 'onBikeInfoClicked'");
    target.infoButton = Utils.castView(view, R.id.bottom_panel_item_info, "field 'infoButton'", Button.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBikeInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AroundMeListAdapter.BikeStationViewHolder target = this.target;
    // target is checked and cleared before anything else, so a second unbind fails at once instead
    // of calling setOnClickListener on views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bikeName = null;
    target.distanceBackground = null;
    target.distance = null;
    target.status = null;
    target.availableBikeNumber = null;
    target.availableBikeNumberSuffix = null;
    target.availablePlaceNumber = null;
    target.availablePlaceNumberSuffix = null;
    target.bottomContainer = null;
    target.favoriteIcon = null;
    target.departureActionButton = null;
    target.nearbyActionButton = null;
    target.arrivalActionButton = null;
    target.schedules = null;
    target.infoButton = null;

    // Removing the listeners matters because each anonymous listener captures target, and a view
    // would otherwise keep the holder reachable.
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    departureActionButtonView.setOnClickListener(null);
    departureActionButtonView = null;
    nearbyActionButtonView.setOnClickListener(null);
    nearbyActionButtonView = null;
    arrivalActionButtonView.setOnClickListener(null);
    arrivalActionButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
