/*
 * Wires a PlanTripOptionFragment to its inflated layout: the constructor looks up every required
 * view by id, stores each in the matching fragment field, attaches click or checked-change
 * listeners that forward to the fragment's handler methods, then copies several boolean, integer
 * and string resources into fragment fields. Views that carry a listener are also kept in this
 * object's own fields so that unbind() can detach those listeners later. The constructor must run
 * once the layout exists, and unbind() must be called at most once after that. Between the two
 * calls the fragment and the views refer to each other through the listeners.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.ExpandableHeightGridView;

public class PlanTripOptionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it is set in the constructor and cleared in unbind(), where a
   * null value marks the bindings as already released.
   */
  private PlanTripOptionFragment target;

  /**
   * Each of these fields holds a view that received a listener in the constructor, so unbind() can
   * remove that listener. Views without a listener are not kept here.
   */
  private View walkingSpeedSlowView;

  private View walkingSpeedAverageView;

  private View walkingSpeedFastView;

  private View bikeSpeedSlowView;

  private View bikeSpeedAverageView;

  private View bikeSpeedFastView;

  private View carParkAtStopView;

  private View carParkAtParkView;

  private View carGreenPView;

  private View bicycleParkAtStopView;

  private View bicycleParkAtParkView;

  private View takeBikeOnTransitView;

  private View selectAccessibilityView;

  private View allTransitProviderView;

  private View allTransportModeView;

  private View preferBikeNetworkView;

  private View resetButtonView;

  /**
   * Every lookup is "required": if an id is missing from the source layout, or the view is not the
   * expected class, the Utils call throws IllegalStateException. Its message uses the quoted
   * description string, so binding fails as soon as it is attempted rather than leaving a null
   * field.
   */
  public PlanTripOptionFragment_ViewBinding(final PlanTripOptionFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each view that gets both a field and a listener, or a listener
    // only; it is reassigned before each use.
    View view;
    // findRequiredViewAsType combines the lookup and the type check. For example, if
    // plan_trip_option_container were inflated as a FrameLayout, this line would throw instead of
    // assigning.
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_container, "field 'optionContainer'", LinearLayout.class);
    target.travelModeContainer = Utils.findRequiredViewAsType(source, R.id.travel_mode_container, "field 'travelModeContainer'", RelativeLayout.class);
    target.transportModeGridLayout = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_fragment_transport_mode, "field 'transportModeGridLayout'", ExpandableHeightGridView.class);
    // Plain View lookup with no cast, because the field only needs the base View type.
    target.blankSeparator = Utils.findRequiredView(source, R.id.plan_trip_option_header_blank_separator, "field 'blankSeparator'");
    target.walkingContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_walking_option, "field 'walkingContainer'", LinearLayout.class);
    target.transitContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_transit_option, "field 'transitContainer'", LinearLayout.class);
    target.transitProviderContainer = Utils.findRequiredViewAsType(source, R.id.option_transit_provider_option, "field 'transitProviderContainer'", LinearLayout.class);
    target.drivingContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_driving_option, "field 'drivingContainer'", LinearLayout.class);
    target.bicyclingContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_bicycle_option, "field 'bicyclingContainer'", LinearLayout.class);
    target.travelModeDescription = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_fragment_transport_mode_description, "field 'travelModeDescription'", TextView.class);
    // Views that need both a field and a listener are looked up once as a plain View. castView
    // then checks the type for the field, and the same uncast reference is kept for the listener
    // and for unbind().
    view = Utils.findRequiredView(source, R.id.plan_trip_option_walking_speed_slow, "field 'walkingSpeedSlow' and method 'onWalkingSpeedSlowClicked'");
    target.walkingSpeedSlow = Utils.castView(view, R.id.plan_trip_option_walking_speed_slow, "field 'walkingSpeedSlow'", TextView.class);
    walkingSpeedSlowView = view;
    // The DebouncingOnClickListener base class ignores further clicks from any listener of that
    // type until the main thread re-enables them. Two quick taps therefore invoke
    // onWalkingSpeedSlowClicked only once, and a tap on another debounced view in the same instant
    // is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalkingSpeedSlowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_walking_speed_average, "field 'walkingSpeedAverage' and method 'onWalkingSpeedAverageClicked'");
    target.walkingSpeedAverage = Utils.castView(view, R.id.plan_trip_option_walking_speed_average, "field 'walkingSpeedAverage'", TextView.class);
    walkingSpeedAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalkingSpeedAverageClicked();
      }
    });
    // The field is named walkingSpeedSFast and the description string repeats that name; a rename
    // must change the fragment field, this line, the next one and unbind() together.
    view = Utils.findRequiredView(source, R.id.plan_trip_option_walking_speed_fast, "field 'walkingSpeedSFast' and method 'onWalkingSpeedFastClicked'");
    target.walkingSpeedSFast = Utils.castView(view, R.id.plan_trip_option_walking_speed_fast, "field 'walkingSpeedSFast'", TextView.class);
    walkingSpeedFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalkingSpeedFastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_bike_speed_slow, "field 'bikeSpeedSlow' and method 'onBikeSpeedSlowClicked'");
    target.bikeSpeedSlow = Utils.castView(view, R.id.plan_trip_option_bike_speed_slow, "field 'bikeSpeedSlow'", TextView.class);
    bikeSpeedSlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBikeSpeedSlowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_bike_speed_average, "field 'bikeSpeedAverage' and method 'onBikeSpeedAverageClicked'");
    target.bikeSpeedAverage = Utils.castView(view, R.id.plan_trip_option_bike_speed_average, "field 'bikeSpeedAverage'", TextView.class);
    bikeSpeedAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBikeSpeedAverageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_bike_speed_fast, "field 'bikeSpeedSFast' and method 'onBikeSpeedFastClicked'");
    target.bikeSpeedSFast = Utils.castView(view, R.id.plan_trip_option_bike_speed_fast, "field 'bikeSpeedSFast'", TextView.class);
    bikeSpeedFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBikeSpeedFastClicked();
      }
    });
    // The three driving options at this point, park-at-stop, park-at-park and green P, each get
    // their own field, stored view and debounced handler. Their handlers are separate fragment
    // methods; any choice among them is made in the fragment.
    view = Utils.findRequiredView(source, R.id.plan_trip_option_driving_drop_off_stop, "field 'carParkAtStop' and method 'onParkAtStopClicked'");
    target.carParkAtStop = Utils.castView(view, R.id.plan_trip_option_driving_drop_off_stop, "field 'carParkAtStop'", TextView.class);
    carParkAtStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParkAtStopClicked();
      }
    });
    // Handler name onParkArParkClicked must match the fragment method exactly as spelled, or this
    // binding will not compile.
    view = Utils.findRequiredView(source, R.id.plan_trip_option_driving_park_at_park, "field 'carParkAtPark' and method 'onParkArParkClicked'");
    target.carParkAtPark = Utils.castView(view, R.id.plan_trip_option_driving_park_at_park, "field 'carParkAtPark'", TextView.class);
    carParkAtParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParkArParkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_driving_green_p, "field 'carGreenP' and method 'onGreenPClicked'");
    target.carGreenP = Utils.castView(view, R.id.plan_trip_option_driving_green_p, "field 'carGreenP'", TextView.class);
    carGreenPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGreenPClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_bicycle_drop_off_stop, "field 'bicycleParkAtStop' and method 'onBicycleParkAtStopClicked'");
    target.bicycleParkAtStop = Utils.castView(view, R.id.plan_trip_option_bicycle_drop_off_stop, "field 'bicycleParkAtStop'", TextView.class);
    bicycleParkAtStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBicycleParkAtStopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_bicycle_park_at_park, "field 'bicycleParkAtPark' and method 'onBicycleParkAtParkClicked'");
    target.bicycleParkAtPark = Utils.castView(view, R.id.plan_trip_option_bicycle_park_at_park, "field 'bicycleParkAtPark'", TextView.class);
    bicycleParkAtParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBicycleParkAtParkClicked();
      }
    });
    // From here to the accessibility switch, views are bound as fields only, with no listener, so
    // they are not kept in this object and unbind() only nulls the fragment fields.
    target.transitProviderRecyclerView = Utils.findRequiredViewAsType(source, R.id.option_transit_provider_list, "field 'transitProviderRecyclerView'", RecyclerView.class);
    target.transportModeProviderRecyclerView = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_transport_mode_list, "field 'transportModeProviderRecyclerView'", RecyclerView.class);
    target.walkingMaximumDistanceSeekBar = Utils.findRequiredViewAsType(source, R.id.plan_trip_maximum_distance_seek_bar, "field 'walkingMaximumDistanceSeekBar'", SeekBar.class);
    target.bikeMaximumDistanceSeekBar = Utils.findRequiredViewAsType(source, R.id.plan_trip_maximum_distance_seek_bar_bike, "field 'bikeMaximumDistanceSeekBar'", SeekBar.class);
    target.carMaximumDistanceSeekBar = Utils.findRequiredViewAsType(source, R.id.plan_trip_car_maximum_distance_seek_bar, "field 'carMaximumDistanceSeekBar'", SeekBar.class);
    target.allTransitCheckBox = Utils.findRequiredViewAsType(source, R.id.option_transit_provider_checkbox_all, "field 'allTransitCheckBox'", CheckBox.class);
    target.allTransportModeCheckBox = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_transit_checkbox_all, "field 'allTransportModeCheckBox'", CheckBox.class);
    // The take-bike and prefer-bike checkboxes bound here are separate from the clickable rows
    // bound later with onTakeBikeOnTransitClicked and onPreferBikeClicked. Those rows have
    // listeners but no fragment field.
    target.takeBikeOnTransitCheckBox = Utils.findRequiredViewAsType(source, R.id.plan_trip_bike_option_take_bike_on_transit_checkbox, "field 'takeBikeOnTransitCheckBox'", CheckBox.class);
    target.preferBikeNetworkCheckBox = Utils.findRequiredViewAsType(source, R.id.plan_trip_bike_option_prefer_bike_network_checkbox, "field 'preferBikeNetworkCheckBox'", CheckBox.class);
    target.walkingMaxDistanceTextView = Utils.findRequiredViewAsType(source, R.id.plan_trip_maximum_walking_distance, "field 'walkingMaxDistanceTextView'", TextView.class);
    target.carMaxDistanceTextView = Utils.findRequiredViewAsType(source, R.id.plan_trip_car_maximum_distance, "field 'carMaxDistanceTextView'", TextView.class);
    target.bikeMaxDistanceTextView = Utils.findRequiredViewAsType(source, R.id.plan_trip_maximum_distance_bike, "field 'bikeMaxDistanceTextView'", TextView.class);
    // The accessibility switch uses a checked-change listener instead of a click listener and
    // passes the new state. CompoundButton invokes it whenever the checked state changes,
    // including changes from setChecked in code, and this listener has no debouncing.
    view = Utils.findRequiredView(source, R.id.plan_trip_accessibility, "field 'selectAccessibility' and method 'onAccessibilityChecked'");
    target.selectAccessibility = Utils.castView(view, R.id.plan_trip_accessibility, "field 'selectAccessibility'", SwitchCompat.class);
    selectAccessibilityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAccessibilityChecked(isChecked);
      }
    });
    target.accessibleIcon = Utils.findRequiredViewAsType(source, R.id.plan_trip_option__accessibility_icon, "field 'accessibleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.plan_trip_option_reset, "field 'resetButton' and method 'onResetPlanTripOption'");
    target.resetButton = Utils.castView(view, R.id.plan_trip_option_reset, "field 'resetButton'", TextView.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPlanTripOption();
      }
    });
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.plan_trip_option_title, "field 'optionTitle'", TextView.class);
    // This view gets a click handler but no fragment field. The fragment reaches the related
    // checkbox through allTransitCheckBox instead, so the row and the checkbox are two distinct
    // views.
    view = Utils.findRequiredView(source, R.id.option_transit_provider_all, "method 'onAllTransitProviderChecked'");
    allTransitProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllTransitProviderChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_option_transit_all, "method 'onAllTransportModeChecked'");
    allTransportModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllTransportModeChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_bike_option_take_bike_on_transit, "method 'onTakeBikeOnTransitClicked'");
    takeBikeOnTransitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeBikeOnTransitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_trip_bike_option_prefer_bike_network, "method 'onPreferBikeClicked'");
    preferBikeNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreferBikeClicked();
      }
    });

    // Resource values are copied once, at bind time, from the context of the source view. Later
    // changes to configuration-dependent resources are seen only if the fragment is bound again.
    // Each getter throws Resources.NotFoundException if the id does not resolve.
    Resources res = source.getContext().getResources();
    target.hasToShowTransitProvider = res.getBoolean(R.bool.generated__has_to_show_transit_provider);
    // These two options are read as integers, not booleans, so the fragment receives the raw
    // numeric value and interprets it itself.
    target.hasToDisplayProviderOption = res.getInteger(R.integer.generated__use_transit_option_activated);
    target.hasToDisplayModeOption = res.getInteger(R.integer.generated__plan_trip_menu_option_transit_visibility);
    // Prefix strings for the three maximum-distance controls, each stored in its own field for
    // driving, walking and bike.
    target.prefixContentDescriptionMaximumDrivingDistance = res.getString(R.string.plan_trip_option__maximum_driving_distance);
    target.prefixContentDescriptionMaximumWalkingDistance = res.getString(R.string.plan_trip_option__maximum_walking_distance);
    target.prefixContentDescriptionMaximumBikeDistance = res.getString(R.string.plan_trip_option__maximum_bike_distance);
  }

  /**
   * Releases the fragment's view references and detaches every listener set in the constructor.
   * Each listener captures the target, so a view outliving the fragment would otherwise keep the
   * fragment reachable and could still call its handlers.
   */
  @Override
  public void unbind() {
    PlanTripOptionFragment target = this.target;
    // A second call finds target already null and throws. Callers must invoke unbind() exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before any other cleanup, so the guard above applies
    // even if a later step throws.
    this.target = null;

    // Clears exactly the fields assigned in the constructor. A view bound with a field there must
    // be nulled here too, or the fragment keeps the old view after unbinding.
    target.optionContainer = null;
    target.travelModeContainer = null;
    target.transportModeGridLayout = null;
    target.blankSeparator = null;
    target.walkingContainer = null;
    target.transitContainer = null;
    target.transitProviderContainer = null;
    target.drivingContainer = null;
    target.bicyclingContainer = null;
    target.travelModeDescription = null;
    target.walkingSpeedSlow = null;
    target.walkingSpeedAverage = null;
    target.walkingSpeedSFast = null;
    target.bikeSpeedSlow = null;
    target.bikeSpeedAverage = null;
    target.bikeSpeedSFast = null;
    target.carParkAtStop = null;
    target.carParkAtPark = null;
    target.carGreenP = null;
    target.bicycleParkAtStop = null;
    target.bicycleParkAtPark = null;
    target.transitProviderRecyclerView = null;
    target.transportModeProviderRecyclerView = null;
    target.walkingMaximumDistanceSeekBar = null;
    target.bikeMaximumDistanceSeekBar = null;
    target.carMaximumDistanceSeekBar = null;
    target.allTransitCheckBox = null;
    target.allTransportModeCheckBox = null;
    target.takeBikeOnTransitCheckBox = null;
    target.preferBikeNetworkCheckBox = null;
    target.walkingMaxDistanceTextView = null;
    target.carMaxDistanceTextView = null;
    target.bikeMaxDistanceTextView = null;
    target.selectAccessibility = null;
    target.accessibleIcon = null;
    target.resetButton = null;
    target.optionTitle = null;

    // Only views stored in this object's fields are detached. Setting the listener to null removes
    // the last link from each view back to the fragment.
    walkingSpeedSlowView.setOnClickListener(null);
    walkingSpeedSlowView = null;
    walkingSpeedAverageView.setOnClickListener(null);
    walkingSpeedAverageView = null;
    walkingSpeedFastView.setOnClickListener(null);
    walkingSpeedFastView = null;
    bikeSpeedSlowView.setOnClickListener(null);
    bikeSpeedSlowView = null;
    bikeSpeedAverageView.setOnClickListener(null);
    bikeSpeedAverageView = null;
    bikeSpeedFastView.setOnClickListener(null);
    bikeSpeedFastView = null;
    carParkAtStopView.setOnClickListener(null);
    carParkAtStopView = null;
    carParkAtParkView.setOnClickListener(null);
    carParkAtParkView = null;
    carGreenPView.setOnClickListener(null);
    carGreenPView = null;
    bicycleParkAtStopView.setOnClickListener(null);
    bicycleParkAtStopView = null;
    bicycleParkAtParkView.setOnClickListener(null);
    bicycleParkAtParkView = null;
    ((CompoundButton) selectAccessibilityView).setOnCheckedChangeListener(null);
    selectAccessibilityView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    // The four listener-only rows get the same cleanup, even though the fragment holds no field
    // for them.
    allTransitProviderView.setOnClickListener(null);
    allTransitProviderView = null;
    allTransportModeView.setOnClickListener(null);
    allTransportModeView = null;
    takeBikeOnTransitView.setOnClickListener(null);
    takeBikeOnTransitView = null;
    preferBikeNetworkView.setOnClickListener(null);
    preferBikeNetworkView = null;
  }
}
