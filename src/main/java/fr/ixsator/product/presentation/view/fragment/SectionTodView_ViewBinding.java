/*
 * Binds a SectionTodView to its layout. The constructor finds every required child view under
 * source and stores it straight into the target's fields. It then wires two booking buttons to the
 * same openTodWebView call, and copies booleans, colors, drawables and strings from resources into
 * the target. unbind may run only once, after the constructor: it nulls every view field and
 * detaches both click listeners, but leaves the resource values in place. The binder keeps the
 * target and the two buttons only so that unbind can undo what the constructor set up.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

import me.grantland.widget.AutofitTextView;

public class SectionTodView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw instead of running
   * twice.
   */
  private SectionTodView target;

  /**
   * Kept only so unbind can remove the click listener attached to this button in the constructor.
   */
  private View todBookButton;

  /**
   * Same role as todBookButton, for the second button that also triggers openTodWebView.
   */
  private View todBookFirstButton;

  /**
   * target is final because the two anonymous click listeners below capture it. source is the root
   * whose subtree is searched for every id, so each id must exist there or construction fails.
   */
  public SectionTodView_ViewBinding(final SectionTodView target, View source) {
    this.target = target;

    // Reused as a scratch slot for the two buttons; each one is stored in its own field before the
    // variable is overwritten.
    View view;
    // Each findRequiredViewAsType call searches source for the id and casts the result. A missing
    // view, or a view of another class, throws IllegalStateException naming the quoted field, so a
    // layout change that drops or retypes one of these ids breaks binding at once rather than
    // later with a null.
    target.transportSection = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__transport_content, "field 'transportSection'", LinearLayout.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time, "field 'departureTime'", TextView.class);
    target.departureTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_time_sufix, "field 'departureTimeSuffix'", TextView.class);
    target.providerAdditionalIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__provider_additional_icon, "field 'providerAdditionalIcon'", ImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__provider_name, "field 'providerName'", TextView.class);
    target.fares = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__fares, "field 'fares'", TextView.class);
    target.faresProvider = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__fares_provider, "field 'faresProvider'", ImageView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time_time, "field 'arrivalTime'", TextView.class);
    target.arrivalTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_time_sufix, "field 'arrivalTimeSuffix'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, so the target field assigned here
    // is typed View; only a missing id makes it throw.
    target.departureBackground = Utils.findRequiredView(source, R.id.trip_details__departure_background, "field 'departureBackground'");
    target.departureIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__departure_icon_layout, "field 'departureIconView'");
    target.departureIconBackground = Utils.findRequiredView(source, R.id.trip_details_item_section__departure_icon_background, "field 'departureIconBackground'");
    target.departureIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__departure_icon, "field 'departureIcon'", ImageView.class);
    target.departureName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___departure_name, "field 'departureName'", TextView.class);
    target.departureCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__departure_city_name, "field 'departureCityName'", TextView.class);
    target.transportIconContainer = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__transport_icon_container, "field 'transportIconContainer'", LinearLayout.class);
    target.transportIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__transport_icon_layout, "field 'transportIconView'");
    target.sectionDisruption = Utils.findRequiredViewAsType(source, R.id.trip_section_disruption, "field 'sectionDisruption'", ImageView.class);
    target.sectionDisruptionContainer = Utils.findRequiredViewAsType(source, R.id.trip_section_direction_container, "field 'sectionDisruptionContainer'", RelativeLayout.class);
    target.lineNumberView = Utils.findRequiredView(source, R.id.trip_details_item_section__line_number_layout, "field 'lineNumberView'");
    target.lineNumberMacaron = Utils.findRequiredView(source, R.id.line_macaron_small__container, "field 'lineNumberMacaron'");
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_small__line_number, "field 'lineNumber'", TextView.class);
    target.bikeFriendly = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__bike_friendly, "field 'bikeFriendly'", ImageView.class);
    target.disabledFriendly = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__disabled_friendly, "field 'disabledFriendly'", ImageView.class);
    target.sectionDuration = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__duration, "field 'sectionDuration'", TextView.class);
    target.messageLineView = Utils.findRequiredView(source, R.id.trip_details_section_item___message_line, "field 'messageLineView'");
    target.lastScheduleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_last_schedule, "field 'lastScheduleMessage'");
    target.preliminaryScheduleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_preliminary_schedule, "field 'preliminaryScheduleMessage'");
    target.stayInVehicleMessage = Utils.findRequiredView(source, R.id.trip_details_section_item___message_stay_in_vehicle, "field 'stayInVehicleMessage'");
    target.faresDiscountApplied = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_discount_applied, "field 'faresDiscountApplied'");
    target.faresDiscountAppliedOnTapOff = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_discount_applied_on_tap_of, "field 'faresDiscountAppliedOnTapOff'");
    target.faresTransferCredit = Utils.findRequiredView(source, R.id.trip_details_section_item___fares_transfer_credit, "field 'faresTransferCredit'");
    target.arrivalBackground = Utils.findRequiredView(source, R.id.trip_details__arrival_background, "field 'arrivalBackground'");
    target.arrivalIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__arrival_icon_layout, "field 'arrivalIconView'");
    target.arrivalIconBackground = Utils.findRequiredView(source, R.id.trip_details_item_section__arrival_icon_background, "field 'arrivalIconBackground'");
    target.arrivalIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__arrival_icon, "field 'arrivalIcon'", ImageView.class);
    target.arrivalName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item___arrival_name, "field 'arrivalName'", TextView.class);
    target.arrivalCityName = Utils.findRequiredViewAsType(source, R.id.trip_details_section_item__arrival_city_name, "field 'arrivalCityName'", TextView.class);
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
    target.todDirectionName = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__tod_direction_name, "field 'todDirectionName'", TextView.class);
    target.todProviderIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__tod_provider_icon, "field 'todProviderIcon'", ImageView.class);
    target.todTransportIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__tod_transport_icon, "field 'todTransportIcon'", ImageView.class);
    target.virtualTodLineSetup = Utils.findRequiredViewAsType(source, R.id.tod_transport_section_container__virtual_line_setup, "field 'virtualTodLineSetup'", LinearLayout.class);
    // For method bindings the quoted description names the handler, so a missing button is
    // reported as method 'openTodWebView' rather than as a field.
    view = Utils.findRequiredView(source, R.id.trip_details_item_section__tod_book_button, "method 'openTodWebView'");
    todBookButton = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable task posted after
    // the previous debounced click has run. That flag is shared by all its instances, so tapping
    // both booking buttons in quick succession calls openTodWebView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is ignored and the target is called directly, so both buttons behave
        // identically.
        target.openTodWebView();
      }
    });
    // Second button bound to the same handler; binding fails the same way if its id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.trip_details_item_section__tod_book_first_button, "method 'openTodWebView'");
    todBookFirstButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTodWebView();
      }
    });

    // Resources come from the context of source, so each value matches that view's configuration,
    // such as locale or screen qualifiers, at bind time and is not refreshed afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.hasToDisplayHaloAroundStop = res.getBoolean(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle);
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    // ContextCompat resolves colors and drawables the same way across platform versions; each
    // color is stored on the target as a packed ARGB int.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__section_public_view__real_time__tint_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__section_public_view__theoric_time__tint_color);
    target.rawRealTimeIcon = ContextCompat.getDrawable(context, R.drawable.generated__ic_realtime_18dp);
    target.realTimeIcon = ContextCompat.getDrawable(context, R.drawable.generated__ic_stop_36dp);
    // Strings are read as-is with getString, so any formatting is left to the target.
    target.numberOfStopsAndDuration = res.getString(R.string.trip_details_activity__number_of_stops_and_duration);
    target.bikeOnBoardDescription = res.getString(R.string.line_detail_activity__bike_on_board_description);
    target.accessibleDescription = res.getString(R.string.line_detail_activity__accessible_description);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing anything means a second call
    // finds null and throws IllegalStateException.
    SectionTodView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared, so the target cannot keep the destroyed layout alive; the
    // resource-derived fields set at the end of the constructor keep their values.
    target.transportSection = null;
    target.departureTime = null;
    target.departureTimeSuffix = null;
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
    target.transportIconContainer = null;
    target.transportIconView = null;
    target.sectionDisruption = null;
    target.sectionDisruptionContainer = null;
    target.lineNumberView = null;
    target.lineNumberMacaron = null;
    target.lineNumber = null;
    target.bikeFriendly = null;
    target.disabledFriendly = null;
    target.sectionDuration = null;
    target.messageLineView = null;
    target.lastScheduleMessage = null;
    target.preliminaryScheduleMessage = null;
    target.stayInVehicleMessage = null;
    target.faresDiscountApplied = null;
    target.faresDiscountAppliedOnTapOff = null;
    target.faresTransferCredit = null;
    target.arrivalBackground = null;
    target.arrivalIconView = null;
    target.arrivalIconBackground = null;
    target.arrivalIcon = null;
    target.arrivalName = null;
    target.arrivalCityName = null;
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
    target.todDirectionName = null;
    target.todProviderIcon = null;
    target.todTransportIcon = null;
    target.virtualTodLineSetup = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // buttons would otherwise keep it reachable. Both button fields are non-null here, because the
    // constructor either assigned both or threw.
    todBookButton.setOnClickListener(null);
    todBookButton = null;
    todBookFirstButton.setOnClickListener(null);
    todBookFirstButton = null;
  }
}
