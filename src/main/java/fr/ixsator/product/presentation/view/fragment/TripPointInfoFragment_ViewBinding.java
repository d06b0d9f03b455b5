/*
 * Wires the views of a trip point info screen into the fields of a TripPointInfoFragment and
 * routes click events back to that fragment's handler methods. The constructor looks up each view
 * by resource id under a given root view, assigns it to the matching fragment field, and attaches
 * click listeners. It also keeps its own references to every view that got a listener. A later
 * call to unbind() nulls all those fragment fields and detaches the listeners; calling it a second
 * time throws.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * An Unbinder pairs each binding with one fragment instance: it is created once per root view, and
 * unbind() must be called at most once.
 */
public class TripPointInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value is how a second unbind()
   * call is detected.
   */
  private TripPointInfoFragment target;

  /**
   * Each view that gets a click listener is kept here so unbind() can detach it. fromIconView,
   * toIconView and closeView are stored only here, because the fragment has no field for those
   * views.
   */
  private View stopInfoButtonView;
  private View favoriteIconView;
  private View stopInfoNextDepartureView;
  private View taxiPhoneView;
  private View fromIconView;
  private View toIconView;
  private View closeView;

  /**
   * Every required lookup below throws if its id is missing under source. The quoted description
   * names the failing field or method in that error, so a missing view stops construction at the
   * first one absent.
   */
  public TripPointInfoFragment_ViewBinding(final TripPointInfoFragment target, View source) {
    this.target = target;

    View view;
    // This field takes the view as a plain View, so no type check happens; the AsType lookups
    // below also check the view's class.
    target.stopInfoTopPart = Utils.findRequiredView(source, R.id.main_activity_stop_info_top_part, "field 'stopInfoTopPart'");
    target.stopInfoBottomPart = Utils.findRequiredViewAsType(source, R.id.main_activity_stop_info_bottom_part, "field 'stopInfoBottomPart'", RelativeLayout.class);
    target.stopInfoName = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_name, "field 'stopInfoName'", TextView.class);
    target.stopInfoDistance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'stopInfoDistance'", TextView.class);
    target.modeIconContainer = Utils.findRequiredViewAsType(source, R.id.main_activity_stop_info__transport_mode_icon_container, "field 'modeIconContainer'", LinearLayout.class);
    target.stopInfoLineHoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_line_hours_recycler_view, "field 'stopInfoLineHoursRecyclerView'", RecyclerView.class);
    target.stopInfoLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_loading_real_time_data, "field 'stopInfoLoadingSpinner'", NestedScrollView.class);
    target.stopInfoNoSolutionView = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_no_solution_container, "field 'stopInfoNoSolutionView'", NestedScrollView.class);
    target.stopInfoServerError = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_server_error_container, "field 'stopInfoServerError'", NestedScrollView.class);
    // A single lookup serves both the field and the listener. castView then checks the type, so a
    // view with this id that is not a Button fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.main_activity__stop_info_stop_info, "field 'stopInfoButton' and method 'onStopInfoClicked'");
    target.stopInfoButton = Utils.castView(view, R.id.main_activity__stop_info_stop_info, "field 'stopInfoButton'", Button.class);
    stopInfoButtonView = view;
    // The ButterKnife debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap runs onStopInfoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity__stop_info_favorite, "field 'favoriteIcon' and method 'onFavoriteClicked'");
    target.favoriteIcon = Utils.castView(view, R.id.main_activity__stop_info_favorite, "field 'favoriteIcon'", ImageView.class);
    favoriteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
    target.bikeRealTimeInfoView = Utils.findRequiredViewAsType(source, R.id.main_activity__bike_real_time_info, "field 'bikeRealTimeInfoView'", RelativeLayout.class);
    target.bikeStationRealTimeFreeBikeNumber = Utils.findRequiredViewAsType(source, R.id.main_activity__real_timeavailable_bike_number, "field 'bikeStationRealTimeFreeBikeNumber'", TextView.class);
    target.bikeStationRealTimeFreePlaceNumber = Utils.findRequiredViewAsType(source, R.id.main_activity__real_timeavailable_bike_place, "field 'bikeStationRealTimeFreePlaceNumber'", TextView.class);
    target.availableBikeNumberSuffix = Utils.findRequiredViewAsType(source, R.id.main_activity__real_timeavailable_bike_number_suffix, "field 'availableBikeNumberSuffix'", TextView.class);
    target.availableBikePlaceSuffix = Utils.findRequiredViewAsType(source, R.id.main_activity__real_timeavailable_bike_place_suffix, "field 'availableBikePlaceSuffix'", TextView.class);
    // Optional lookup: if the layout lacks this id the field is set to null instead of throwing,
    // so fragment code must null-check transportModeForEveryLine.
    target.transportModeForEveryLine = Utils.findOptionalViewAsType(source, R.id.trip_info_stop_transportModes, "field 'transportModeForEveryLine'", RecyclerView.class);
    target.transportModeIconContainer = Utils.findRequiredView(source, R.id.trip_info_stop_transport_mode_container, "field 'transportModeIconContainer'");
    target.stationContainer = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_station_container, "field 'stationContainer'", LinearLayout.class);
    target.stationDeparturesButton = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_station_departure_button, "field 'stationDeparturesButton'", Button.class);
    target.stationArrivalsButton = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_station_arrivals_button, "field 'stationArrivalsButton'", Button.class);
    target.viewGreenP = Utils.findRequiredView(source, R.id.main_activity__green_p, "field 'viewGreenP'");
    target.greenPFares = Utils.findRequiredViewAsType(source, R.id.main_activity__green_p_fares, "field 'greenPFares'", TextView.class);
    target.grennPPlaces = Utils.findRequiredViewAsType(source, R.id.main_activity__green_p_capacity_places, "field 'grennPPlaces'", TextView.class);
    // The fragment field and this class's own field share the name stopInfoNextDepartureView but
    // are separate. The fragment's copy is cleared as a view field, and this class's copy is used
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.main_activity__stop_info_next_departure, "field 'stopInfoNextDepartureView' and method 'onShowNextDeparturesClicked'");
    target.stopInfoNextDepartureView = view;
    stopInfoNextDepartureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowNextDeparturesClicked();
      }
    });
    // Optional, so this may be null, but the address text view on the next line is required. That
    // text view must therefore exist even in a layout without this container.
    target.stopInfoPlaceAddressView = Utils.findOptionalViewAsType(source, R.id.main_activity__stop_info_place_address, "field 'stopInfoPlaceAddressView'", LinearLayout.class);
    target.stopInfoPlaceAddressTextView = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_place_address_text, "field 'stopInfoPlaceAddressTextView'", TextView.class);
    target.modeImageView = Utils.findRequiredViewAsType(source, R.id.main_activity_stop_info__transport_mode_icon, "field 'modeImageView'", ImageView.class);
    target.nextDepartureArrowIcon = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_next_departure_arrow_icon, "field 'nextDepartureArrowIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_activity__info_taxi_phone_txt, "field 'taxiPhoneNb' and method 'onClickToCall'");
    target.taxiPhoneNb = Utils.castView(view, R.id.main_activity__info_taxi_phone_txt, "field 'taxiPhoneNb'", TextView.class);
    taxiPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToCall();
      }
    });
    target.categoryLabel = Utils.findOptionalViewAsType(source, R.id.main_activity__category_label, "field 'categoryLabel'", TextView.class);
    // A direct findViewById with no description, so a missing separator silently leaves the field
    // null.
    target.categoryLabelSeparator = source.findViewById(R.id.main_activity__category_label_separator);
    // Bound only for its click handler; the description mentions no field, and the view is never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.main_activity__stop_info_from_icon, "method 'onFromClicked'");
    fromIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity__stop_info_to_icon, "method 'onToClicked'");
    toIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToClicked();
      }
    });
    // The close view is optional. The listener is attached only when the view exists, and
    // closeView otherwise stays null, which unbind() checks.
    view = source.findViewById(R.id.main_activity_stop_info_close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClose();
        }
      });
    }
  }

  /**
   * Undoes the constructor: clears the fragment's view fields, then removes the click listeners.
   * The fragment then holds no references to views from this source, and those views no longer
   * call into it.
   */
  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method use it. The
    // null check makes a second call fail with "Bindings already cleared." rather than a
    // NullPointerException further down.
    TripPointInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, including the optional ones that may
    // already be null, so the fragment keeps no stale views after unbind.
    target.stopInfoTopPart = null;
    target.stopInfoBottomPart = null;
    target.stopInfoName = null;
    target.stopInfoDistance = null;
    target.modeIconContainer = null;
    target.stopInfoLineHoursRecyclerView = null;
    target.stopInfoLoadingSpinner = null;
    target.stopInfoNoSolutionView = null;
    target.stopInfoServerError = null;
    target.stopInfoButton = null;
    target.favoriteIcon = null;
    target.bikeRealTimeInfoView = null;
    target.bikeStationRealTimeFreeBikeNumber = null;
    target.bikeStationRealTimeFreePlaceNumber = null;
    target.availableBikeNumberSuffix = null;
    target.availableBikePlaceSuffix = null;
    target.transportModeForEveryLine = null;
    target.transportModeIconContainer = null;
    target.stationContainer = null;
    target.stationDeparturesButton = null;
    target.stationArrivalsButton = null;
    target.viewGreenP = null;
    target.greenPFares = null;
    target.grennPPlaces = null;
    target.stopInfoNextDepartureView = null;
    target.stopInfoPlaceAddressView = null;
    target.stopInfoPlaceAddressTextView = null;
    target.modeImageView = null;
    target.nextDepartureArrowIcon = null;
    target.taxiPhoneNb = null;
    target.categoryLabel = null;
    target.categoryLabelSeparator = null;

    // These six views were required in the constructor, which throws before finishing if any is
    // missing. A constructed binding therefore always has them non-null here, and no check is
    // needed.
    stopInfoButtonView.setOnClickListener(null);
    stopInfoButtonView = null;
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    stopInfoNextDepartureView.setOnClickListener(null);
    stopInfoNextDepartureView = null;
    taxiPhoneView.setOnClickListener(null);
    taxiPhoneView = null;
    fromIconView.setOnClickListener(null);
    fromIconView = null;
    toIconView.setOnClickListener(null);
    toIconView = null;
    // Mirrors the optional lookup in the constructor: the close view may never have been found, so
    // its listener is removed only if it was set.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
