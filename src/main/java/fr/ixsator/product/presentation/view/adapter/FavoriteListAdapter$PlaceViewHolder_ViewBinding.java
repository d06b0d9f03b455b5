/*
 * Binds a place favorite row into FavoriteListAdapter.PlaceViewHolder, and also serves as the
 * parent binding for stop rows. The constructor fills the place views, including the real-time
 * RecyclerView, its separator and its indicator. It then attaches six debounced listeners:
 * view-more plus the five bottom-panel actions. unbind clears those fields and listeners and then
 * lets the panel binding clear the shared fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Not final: the stop binding extends it and reuses these lookups through its super call.
 */
public class FavoriteListAdapter$PlaceViewHolder_ViewBinding extends FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding {
  private FavoriteListAdapter.PlaceViewHolder target;

  /**
   * Each listener view is kept so unbind can call setOnClickListener(null) on it.
   */
  private View viewMoreView;

  private View favoriteIconView;

  private View fromIconView;

  private View toIconView;

  private View nearbyIconView;

  private View infoView;

  public FavoriteListAdapter$PlaceViewHolder_ViewBinding(final FavoriteListAdapter.PlaceViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.favoritePlaceName = Utils.findRequiredViewAsType(source, R.id.favorite_place_name, "field 'favoritePlaceName'", TextView.class);
    target.favoriteCityName = Utils.findRequiredViewAsType(source, R.id.favorite_city_name, "field 'favoriteCityName'", TextView.class);
    target.placeIcon = Utils.findRequiredViewAsType(source, R.id.favorite_place_icon, "field 'placeIcon'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceContainer'", LinearLayout.class);
    target.stopRealTimeData = Utils.findRequiredViewAsType(source, R.id.favorite_bottom_stop_real_time, "field 'stopRealTimeData'", RecyclerView.class);
    // The separator is stored as a plain View, so no type check is made for it.
    target.stopRealTimeDataSeparator = Utils.findRequiredView(source, R.id.favorite_bottom_stop_real_time_separator, "field 'stopRealTimeDataSeparator'");
    target.realTimeIndicator = Utils.findRequiredViewAsType(source, R.id.favorite_stop_real_time_indicator, "field 'realTimeIndicator'", ImageView.class);
    // The view-more id is wired here for place rows. When a stop binding is built, its constructor
    // sets a new listener on this same view, replacing this one.
    view = Utils.findRequiredView(source, R.id.favorite_bottom_stop_info_stop_info, "method 'viewMoreClicked'");
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.viewMoreClicked dispatches on the holder's runtime class, so for a stop holder it
        // runs StopViewHolder's override.
        target.viewMoreClicked();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_nearby_icon, "method 'onMoreInfoClicked'");
    nearbyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfoClicked();
      }
    });
    // The info button calls onPlaceInfoClicked, which chooses between station schedules, stop
    // details and POI details.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "method 'onPlaceInfoClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a repeated unbind throws at the check above.
    this.target = null;

    target.favoritePlaceName = null;
    target.favoriteCityName = null;
    target.placeIcon = null;
    target.distance = null;
    target.distanceContainer = null;
    target.stopRealTimeData = null;
    target.stopRealTimeDataSeparator = null;
    target.realTimeIndicator = null;

    // For stop rows the stop binding has already removed this listener; setting a null listener a
    // second time has no further effect.
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    fromIconView.setOnClickListener(null);
    fromIconView = null;
    toIconView.setOnClickListener(null);
    toIconView = null;
    nearbyIconView.setOnClickListener(null);
    nearbyIconView = null;
    infoView.setOnClickListener(null);
    infoView = null;

    // Only after the place fields are cleared does the panel binding clear favoriteIcon and the
    // other shared fields.
    super.unbind();
  }
}
