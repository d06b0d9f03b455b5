/*
 * Connects a SectionPublicView to the widgets inside a source view and to values read from app
 * resources, and later disconnects them. The constructor looks up each required widget by id,
 * casts it to the field's type and stores it directly in the target's fields. It also attaches one
 * debounced click handler and fills resource-backed fields from the source view's context. unbind
 * reverses the widget part by clearing those fields and the click listener, and it may run only
 * once per binding, after construction has set the target and click view it relies on.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ButterKnife's Unbinder, so a caller keeps the instance created at bind time and calls
 * unbind when the view hierarchy is torn down. The target's fields must be at least
 * package-visible for the direct assignments below to compile.
 */
public class SectionPublicView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call; a null value is how a second
   * unbind call is detected.
   */
  private SectionPublicView target;

  /**
   * Held only so unbind can detach the listener registered on it; it is the same view object
   * stored in sectionDisruptionContainer.
   */
  private View lineDirectionClickView;

  /**
   * Every lookup is required: if an id is absent from source, or the widget found has a type other
   * than the one requested, ButterKnife's Utils throws IllegalStateException naming the field from
   * the description string. Lookups run in order, so the first failing one stops binding and
   * leaves the earlier fields already assigned on the target.
   */
  public SectionPublicView_ViewBinding(SectionPublicView target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; the quoted text is used only in the error
    // message, so it should keep naming the field it fills.
    target.nextDepartureLayout = Utils.findRequiredViewAsType(source, R.id.transport_section_container__next_departures, "field 'nextDepartureLayout'", FrameLayout.class);
    target.transportSection = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__transport_content, "field 'transportSection'", LinearLayout.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time, "field 'departureTime'", TextView.class);
    target.departureTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time_sufix, "field 'departureTimeSuffix'", TextView.class);
    target.providerIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__provider_icon, "field 'providerIcon'", ImageView.class);
    target.providerAdditionalIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__provider_additional_icon, "field 'providerAdditionalIcon'", ImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__provider_name, "field 'providerName'", TextView.class);
    target.fares = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__fares, "field 'fares'", TextView.class);
    target.faresProvider = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__fares_provider, "field 'faresProvider'", ImageView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time_time, "field 'arrivalTime'", TextView.class);
    target.arrivalTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time_sufix, "field 'arrivalTimeSuffix'", TextView.class);
    // Fields filled with findRequiredView are typed only as View, so any View subclass with this
    // id in the layout is accepted.
    target.departureBackground = Utils.findRequiredView(source, R.id.trip_details__departure_background, "field 'departureBackground'");
    target.departureIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__departure_icon_layout, "field 'departureIconView'");
    target.departureIconBackground = Utils.findRequiredView(source, R.id.trip_details_item_section__departure_icon_background, "field 'departureIconBackground'");
    target.departureIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_icon, "field 'departureIcon'", ImageView.class);
    target.departureName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___departure_name, "field 'departureName'", TextView.class);
    target.departureCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__departure_city_name, "field 'departureCityName'", TextView.class);
    target.transportIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__transport_icon, "field 'transportIcon'", ImageView.class);
    target.transportIconContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__transport_icon_container, "field 'transportIconContainer'", LinearLayout.class);
    target.transportIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__transport_icon_layout, "field 'transportIconView'");
    target.directionName = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__direction_name, "field 'directionName'", TextView.class);
    target.sectionDisruption = Utils.findRequiredViewAsType(source, R.id.trip_section_disruption, "field 'sectionDisruption'", ImageView.class);
    // A single lookup serves both the container field and the click handler; the description names
    // both, so an error for a missing id reports everything that depends on it.
    View view = Utils.findRequiredView(source, R.id.trip_section_direction_container, "field 'sectionDisruptionContainer' and method 'onLineDirectionClick'");
    // castView checks the view already found against RelativeLayout instead of searching again, so
    // the field and the click listener refer to the same object.
    target.sectionDisruptionContainer = Utils.castView(view, R.id.trip_section_direction_container, "field 'sectionDisruptionContainer'", RelativeLayout.class);
    lineDirectionClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onLineDirectionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This reads the constructor parameter captured by the anonymous class, not this.target,
        // so the call would still reach the view after unbind nulls the field; unbind removes the
        // listener so that no click gets here afterwards.
        target.onLineDirectionClick();
      }
    });
    target.lineNumberView = Utils.findRequiredView(source, R.id.trip_details_item_section__line_number_layout, "field 'lineNumberView'");
    // The two line_macaron_small ids here and below are looked up in the same source and are just
    // as required as the section ids around them.
    target.lineNumberMacaron = Utils.findRequiredView(source, R.id.line_macaron_small__container, "field 'lineNumberMacaron'");
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_small__line_number, "field 'lineNumber'", TextView.class);
    target.stopsCount = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__stops_count, "field 'stopsCount'", TextView.class);
    target.bikeFriendly = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__bike_friendly, "field 'bikeFriendly'", ImageView.class);
    target.disabledFriendly = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__disabled_friendly, "field 'disabledFriendly'", ImageView.class);
    target.passingStops = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list, "field 'passingStops'", LinearLayout.class);
    target.sectionDuration = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__duration, "field 'sectionDuration'", TextView.class);
    target.messageLineView = Utils.findRequiredView(source, R.id.trip_details_section_item___message_line, "field 'messageLineView'");
    target.lastScheduleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_last_schedule, "field 'lastScheduleMessage'");
    target.preliminaryScheduleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_preliminary_schedule, "field 'preliminaryScheduleMessage'");
    target.stayInVehicleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_stay_in_vehicle, "field 'stayInVehicleMessage'");
    target.faresIncluded = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_included, "field 'faresIncluded'");
    target.bikeOnBoard = Utils.findRequiredView(source, R.id.trip_details_section_item___bike_on_board, "field 'bikeOnBoard'");
    target.faresDiscountApplied = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_discount_applied, "field 'faresDiscountApplied'");
    target.faresDiscountAppliedOnTapOff = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_discount_applied_on_tap_of, "field 'faresDiscountAppliedOnTapOff'");
    target.faresTransferCredit = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_transfer_credit, "field 'faresTransferCredit'");
    target.arrivalBackground = Utils.findRequiredView(source, R.id.trip_details__arrival_background, "field 'arrivalBackground'");
    target.arrivalIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__arrival_icon_layout, "field 'arrivalIconView'");
    target.arrivalIconBackground = Utils.findRequiredView(source, R.id.trip_details_item_section__arrival_icon_background, "field 'arrivalIconBackground'");
    target.arrivalIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_icon, "field 'arrivalIcon'", ImageView.class);
    target.arrivalName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___arrival_name, "field 'arrivalName'", TextView.class);
    target.arrivalCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__arrival_city_name, "field 'arrivalCityName'", TextView.class);
    // This and passingStops are both bound, so the layout must provide the recycler view and the
    // linear list at the same time.
    target.passingStopsRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_recycler_view, "field 'passingStopsRecyclerView'", RecyclerView.class);
    target.separator = Utils.findRequiredView(source, R.id.trip_details_section_item_separator, "field 'separator'");
    target.verticalDottedLineTop = Utils.findRequiredViewAsType(source, R.id.trip_details__vertical_dotted_line_top, "field 'verticalDottedLineTop'", ImageView.class);
    target.verticalDottedLineBottom = Utils.findRequiredViewAsType(source, R.id.trip_details__vertical_dotted_line_bottom, "field 'verticalDottedLineBottom'", ImageView.class);
    target.scheduleIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__duration_icon, "field 'scheduleIcon'", ImageView.class);
    target.alarmSwitch = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__alarm_switch, "field 'alarmSwitch'", SwitchCompat.class);
    target.alarmLayout = Utils.findRequiredView(source, R.id.trip_details_item_section__alarm_layout, "field 'alarmLayout'");
    target.transportMainContainer = Utils.findRequiredView(source, R.id.public_transport_section_main_container, "field 'transportMainContainer'");
    target.nextDeparturesContainer = Utils.findRequiredViewAsType(source, R.id.next_departures_container, "field 'nextDeparturesContainer'", RelativeLayout.class);
    target.cardUpdateContainer = Utils.findRequiredViewAsType(source, R.id.trip_follow_card_fragment__update_container, "field 'cardUpdateContainer'", LinearLayout.class);
    target.cardTimerIcon = Utils.findRequiredViewAsType(source, R.id.trip_follow_card_fragment__timer_icon, "field 'cardTimerIcon'", ImageView.class);
    target.cardUpdateMessage = Utils.findRequiredViewAsType(source, R.id.trip_follow_card_fragment__update_message, "field 'cardUpdateMessage'", AutofitTextView.class);
    target.cardUpdateProvider = Utils.findRequiredViewAsType(source, R.id.trip_follow_card_fragment__update_provider, "field 'cardUpdateProvider'", AutofitTextView.class);
    // Resource values come from the source view's context, so they follow that context's
    // configuration and theme. They are read once here and are not refreshed on a later
    // configuration change unless a new binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    // A missing resource id throws Resources.NotFoundException here at bind time, not later when
    // the flag is used.
    target.hasToDisplayHaloAroundStop = res.getBoolean(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle);
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    // ContextCompat.getColor returns a resolved ARGB int, applying the context's theme on platform
    // versions that support themed colors.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__section_public_view__real_time__tint_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__section_public_view__theoric_time__tint_color);
    // Both drawables are loaded through the same context; they stay on the target after unbind
    // because only widget fields are cleared there.
    target.rawRealTimeIcon = ContextCompat.getDrawable(context, R.drawable.generated__ic_realtime_18dp);
    target.realTimeIcon = ContextCompat.getDrawable(context, R.drawable.generated__ic_stop_36dp);
    // getString with no arguments returns the text as stored, so any format placeholders it holds
    // must be filled in where the target uses it.
    target.numberOfStopsAndDuration = res.getString(R.string.trip_details_activity__number_of_stops_and_duration);
    target.bikeOnBoardDescription = res.getString(R.string.line_detail_activity__bike_on_board_description);
    target.accessibleDescription = res.getString(R.string.line_detail_activity__accessible_description);
  }

  /**
   * Clears what the constructor bound so the target no longer holds widgets from a hierarchy that
   * is going away.
   */
  @Override
  public void unbind() {
    SectionPublicView target = this.target;
    // A second call fails fast with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widget fields so the binding counts as used, while the work
    // below continues on the local copy.
    this.target = null;

    // Only widget fields are nulled; the resource-backed fields set at the end of the constructor
    // (flags, colors, drawables and strings) keep their values on the target.
    target.nextDepartureLayout = null;
    target.transportSection = null;
    target.departureTime = null;
    target.departureTimeSuffix = null;
    target.providerIcon = null;
    target.providerAdditionalIcon = null;
    target.providerName = null;
    target.fares = null;
    target.faresProvider = null;
    target.arrivalTime = null;
    target.arrivalTimeSuffix = null;
    target.departureBackground = null;
    target.departureIconView = null;
    target.departureIconBackground = null;
    target.departureIcon = null;
    target.departureName = null;
    target.departureCityName = null;
    target.transportIcon = null;
    target.transportIconContainer = null;
    target.transportIconView = null;
    target.directionName = null;
    target.sectionDisruption = null;
    target.sectionDisruptionContainer = null;
    target.lineNumberView = null;
    target.lineNumberMacaron = null;
    target.lineNumber = null;
    target.stopsCount = null;
    target.bikeFriendly = null;
    target.disabledFriendly = null;
    target.passingStops = null;
    target.sectionDuration = null;
    target.messageLineView = null;
    target.lastScheduleMessage = null;
    target.preliminaryScheduleMessage = null;
    target.stayInVehicleMessage = null;
    target.faresIncluded = null;
    target.bikeOnBoard = null;
    target.faresDiscountApplied = null;
    target.faresDiscountAppliedOnTapOff = null;
    target.faresTransferCredit = null;
    target.arrivalBackground = null;
    target.arrivalIconView = null;
    target.arrivalIconBackground = null;
    target.arrivalIcon = null;
    target.arrivalName = null;
    target.arrivalCityName = null;
    target.passingStopsRecyclerView = null;
    target.separator = null;
    target.verticalDottedLineTop = null;
    target.verticalDottedLineBottom = null;
    target.scheduleIcon = null;
    target.alarmSwitch = null;
    target.alarmLayout = null;
    target.transportMainContainer = null;
    target.nextDeparturesContainer = null;
    target.cardUpdateContainer = null;
    target.cardTimerIcon = null;
    target.cardUpdateMessage = null;
    target.cardUpdateProvider = null;

    // Removing the listener detaches the anonymous listener, which holds a reference to the
    // target, from a view that may outlive this binding.
    lineDirectionClickView.setOnClickListener(null);
    lineDirectionClickView = null;
  }
}
