/*
 * Binds the views of a trip-section layout into the fields of a SectionPersonalView and later
 * releases them. The constructor looks up each required view by id under the given source view,
 * casts it to the field's type, and assigns it. It also attaches a debounced click handler to the
 * distance view that calls the target's onDistanceClicked, and loads two label strings from
 * resources. The binding keeps the target and the distance view between construction and unbind.
 * unbind clears the fields, detaches that handler, and can succeed only once per binding.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Holds the two references that unbind needs: the view whose fields it fills, and the one view it
 * gave a listener.
 */
public class SectionPersonalView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as released and makes any later
   * unbind call fail.
   */
  private SectionPersonalView target;

  /**
   * Kept only so unbind can remove the click listener. Views without listeners are not retained
   * here, because after binding they need no cleanup beyond nulling the target's fields.
   */
  private View distanceView;

  /**
   * Precondition: every id below must exist under source with a compatible type. Otherwise the
   * ButterKnife lookup or cast throws, and the quoted description names the offending field in the
   * message. Binding then stops partway, leaving earlier fields set.
   */
  public SectionPersonalView_ViewBinding(final SectionPersonalView target, View source) {
    this.target = target;

    // Reused for the distance view, which needs a field, a stored reference and a listener, so it
    // is looked up once and held.
    View view;
    // findRequiredViewAsType does the lookup and cast together. The quoted text is used only to
    // build the error message.
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time, "field 'departureTime'", TextView.class);
    target.departureTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time_sufix, "field 'departureTimeSuffix'", TextView.class);
    // Looked up without a cast because the target field is a plain View.
    target.departureBackground = Utils.findRequiredView(source, R.id.trip_details__departure_background, "field 'departureBackground'");
    target.departureIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_icon, "field 'departureIcon'", ImageView.class);
    target.stopOverIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__stop_over_icon, "field 'stopOverIcon'", ImageView.class);
    target.departureName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___departure_name, "field 'departureName'", TextView.class);
    target.departureCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__departure_city_name, "field 'departureCityName'", TextView.class);
    target.walkIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__walk_icon, "field 'walkIcon'", ImageView.class);
    target.walkIconContainerForMargin = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__walk_icon_container_for_margin, "field 'walkIconContainerForMargin'", LinearLayout.class);
    target.walkIconContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__walk_icon_container, "field 'walkIconContainer'", LinearLayout.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time, "field 'arrivalTime'", TextView.class);
    target.arrivalTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time_sufix, "field 'arrivalTimeSuffix'", TextView.class);
    target.arrivalBackground = Utils.findRequiredView(source, R.id.trip_details__arrival_background, "field 'arrivalBackground'");
    target.arrivalIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_icon, "field 'arrivalIcon'", ImageView.class);
    target.stepIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__step_icon, "field 'stepIcon'", ImageView.class);
    target.arrivalName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___arrival_name, "field 'arrivalName'", TextView.class);
    target.arrivalCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__arrival_city_name, "field 'arrivalCityName'", TextView.class);
    // The description names both the field and the handler method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.trip_details_item_section__distance, "field 'distance' and method 'onDistanceClicked'");
    // Casts the view already found above instead of searching the hierarchy a second time.
    target.distance = Utils.castView(view, R.id.trip_details_item_section__distance, "field 'distance'", TextView.class);
    distanceView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a reset
    // it posts to the main thread has run. Rapid repeat taps therefore reach onDistanceClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured constructor parameter rather than this.target. That stays
        // valid because unbind removes this listener before the reference could matter.
        target.onDistanceClicked();
      }
    });
    // The remaining lookups follow the same rule: each id is required, and a wrong view type fails
    // at bind time rather than on first use.
    target.duration = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__duration, "field 'duration'", TextView.class);
    target.walkTowards = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___walk_towards, "field 'walkTowards'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.trip_details_section_item_separator, "field 'separator'");
    target.stopOverContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_activity__personal_section_stopover_container, "field 'stopOverContainer'", LinearLayout.class);
    target.stopoverName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___stopover_name, "field 'stopoverName'", TextView.class);
    target.stopoverCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__stopover_city_name, "field 'stopoverCityName'", TextView.class);
    target.youAreAtStopover = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___at_stopover, "field 'youAreAtStopover'", TextView.class);
    target.stopOverDuration = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___at_stopover_duration, "field 'stopOverDuration'", TextView.class);
    target.distanceAndTimeContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_section_distance_and_duration_container, "field 'distanceAndTimeContainer'", RelativeLayout.class);
    target.drive = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___drive, "field 'drive'", TextView.class);
    target.stepAdditionalInfosList = Utils.findRequiredViewAsType(source, R.id.trip_details_personal_section_infos_list, "field 'stepAdditionalInfosList'", RecyclerView.class);
    target.stepAdditionalInfosListContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_personal_section_infos_list_container, "field 'stepAdditionalInfosListContainer'", LinearLayout.class);
    target.departureLineView = Utils.findRequiredView(source, R.id.trip_details_item_section__departure_icon_layout, "field 'departureLineView'");
    target.arrivalLineView = Utils.findRequiredView(source, R.id.trip_details_item_section__arrival_icon_layout, "field 'arrivalLineView'");
    target.personalIconBackground = Utils.findRequiredView(source, R.id.trip_detail_personal_icon_background, "field 'personalIconBackground'");
    target.parkAndRidesMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_park_and_rides, "field 'parkAndRidesMessage'");
    target.departureContainer = Utils.findRequiredViewAsType(source, R.id.trip_detail_departure_container, "field 'departureContainer'", LinearLayout.class);
    target.arrivalContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_arrival_container, "field 'arrivalContainer'", LinearLayout.class);
    target.publicAttributeFare = Utils.findRequiredViewAsType(source, R.id.trip_detail_personal_transport_green_p__fares, "field 'publicAttributeFare'", TextView.class);
    target.publicAttributeCapacity = Utils.findRequiredViewAsType(source, R.id.trip_detail_personal_transport_green_p__capacity_places, "field 'publicAttributeCapacity'", TextView.class);
    target.publicAttributeConrainer = Utils.findRequiredView(source, R.id.trip_detail_personal_transport_green_p__container, "field 'publicAttributeConrainer'");
    target.greenPRateContainer = Utils.findRequiredView(source, R.id.trip_detail_personal_transport_green_p__rate_container, "field 'greenPRateContainer'");
    target.greenPCapacityContainer = Utils.findRequiredView(source, R.id.trip_detail_personal_transport_green_p__capacity_container, "field 'greenPCapacityContainer'");
    target.greenPDottedLine = Utils.findRequiredView(source, R.id.trip_details__vertical_green_p_dotted_line, "field 'greenPDottedLine'");
    target.mainContainer = Utils.findRequiredView(source, R.id.trip_details_item_section__transport_content, "field 'mainContainer'");
    // Strings come from the source view's context, so they reflect its configuration at bind time
    // and are not refreshed unless the view is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two fields are plain strings, not views, so unbind leaves them in place.
    target.stepLabel = res.getString(R.string.trip_details_activity__personal_section_step_label);
    target.destinationLabel = res.getString(R.string.trip_details_activity__personal_section_destination_label);
  }

  @Override
  public void unbind() {
    SectionPersonalView target = this.target;
    // This guard also ensures that distanceView is still non-null when it is used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the target, even while
    // the steps below are still running.
    this.target = null;

    // Nulling each view field stops the target object from keeping a detached view hierarchy
    // alive. Any use of these fields afterwards in SectionPersonalView will see null.
    target.departureTime = null;
    target.departureTimeSuffix = null;
    target.departureBackground = null;
    target.departureIcon = null;
    target.stopOverIcon = null;
    target.departureName = null;
    target.departureCityName = null;
    target.walkIcon = null;
    target.walkIconContainerForMargin = null;
    target.walkIconContainer = null;
    target.arrivalTime = null;
    target.arrivalTimeSuffix = null;
    target.arrivalBackground = null;
    target.arrivalIcon = null;
    target.stepIcon = null;
    target.arrivalName = null;
    target.arrivalCityName = null;
    target.distance = null;
    target.duration = null;
    target.walkTowards = null;
    target.separator = null;
    target.stopOverContainer = null;
    target.stopoverName = null;
    target.stopoverCityName = null;
    target.youAreAtStopover = null;
    target.stopOverDuration = null;
    target.distanceAndTimeContainer = null;
    target.drive = null;
    target.stepAdditionalInfosList = null;
    target.stepAdditionalInfosListContainer = null;
    target.departureLineView = null;
    target.arrivalLineView = null;
    target.personalIconBackground = null;
    target.parkAndRidesMessage = null;
    target.departureContainer = null;
    target.arrivalContainer = null;
    target.publicAttributeFare = null;
    target.publicAttributeCapacity = null;
    target.publicAttributeConrainer = null;
    target.greenPRateContainer = null;
    target.greenPCapacityContainer = null;
    target.greenPDottedLine = null;
    target.mainContainer = null;

    // Removing the listener drops the anonymous class, which holds the target. Without this, the
    // clickable view would keep the target reachable and could still call onDistanceClicked after
    // unbind.
    distanceView.setOnClickListener(null);
    distanceView = null;
  }
}
