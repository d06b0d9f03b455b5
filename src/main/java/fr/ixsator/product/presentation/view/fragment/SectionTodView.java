/*
 * Binds one on-demand transport section of a trip into a list item view. The constructors store
 * collaborators, build the provider display table from a string-array resource and bind views with
 * ButterKnife. bindSection then fills times, names, fares, messages, provider icons and colors
 * from a SectionViewModel. The provider whose id matches the section's TodInformation supplies the
 * color string that drives the transport section, line-number and stop-icon styling. An alarm
 * switch reflects both the stored alarmChecked flag and the user's notification preferences, and
 * reports changes through PublicSectionAlarmUpdateCallback. Tapping the provider or transport icon
 * opens the web URL captured during the last bindSection.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.CommonUrlConfiguration;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.TodInformation;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.timer.SimpleUpdateCounter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.model.type.TodProviderDisplayInformation;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.SectionStopViewModelAdapter;
import fr.ixsator.product.presentation.view.adapter.holder.SectionViewHolder;
import fr.ixsator.product.presentation.view.adapter.type.PublicSectionType;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.PublicSectionAlarmUpdateCallback;
import fr.ixsator.product.presentation.view.callback.SimpleUpdateCounterCallback;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Item holder for an on-demand section; it is its own click listener, switch listener and counter
 * callback, so one instance handles every event raised by its bound views.
 */
public class SectionTodView extends SectionViewHolder implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, SimpleUpdateCounterCallback{

    private static final Date defaultDate = new Date();
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    private final SectionStopViewTripFollowBuilder sectionStopViewTripFollowBuilder;
    private final OperatorProvider operatorProvider;
    private final AdapterFactory adapterFactory;
    private final PublicSectionType publicSectionType;
    private final UnitProvider unitProvider;
    private final StringFormatter stringFormatter;
    private final CircularIconProvider circularIconProvider;
    private final PublicSectionAlarmUpdateCallback alarmUpdateCallback;
    private final DialogBoxFactory dialogBoxFactory;
    private final ClickListenerFactory clickListenerFactory;
    private final DrawablePainter drawablePainter;
    /**
     * Remembered alarm choice: it is seeded by the constructor, overwritten in onCheckedChanged
     * only while notifications are allowed, and read back on every bindSection, so it survives
     * rebinding of this holder.
     */
    private boolean alarmChecked;
    private final UserNotificationPreferences userNotificationPreferences;
    private final CommonUrlConfiguration commonUrlConfiguration;
    private CustomAnimator customAnimator;


    /**
     * Stays null unless bindStepAdapter runs for an expandable section type; a non-expandable bind
     * leaves any earlier adapter in place.
     */
    private SectionStopViewModelAdapter stopAdapter;
    /**
     * Last model passed to bindSection; it is kept for the holder's lifetime and replaced on each
     * bind.
     */
    private SectionViewModel sectionViewModel;

    @BindColor(R.color.generated__section_public_view__real_time__tint_color)
    int realtimeColor;
    @BindColor(R.color.generated__section_public_view__theoric_time__tint_color)
    int theoricColor;
    /**
     * The 36dp icon bound here is replaced by rawRealTimeIcon in the constructor, so
     * setRealTimeStyle actually draws the 18dp drawable.
     */
    @BindDrawable(R.drawable.generated__ic_stop_36dp) public Drawable realTimeIcon;
    @BindDrawable(R.drawable.generated__ic_realtime_18dp) public Drawable rawRealTimeIcon;
    @BindString(R.string.line_detail_activity__accessible_description)  String accessibleDescription;
    @BindString(R.string.line_detail_activity__bike_on_board_description) String bikeOnBoardDescription;
    @BindString(R.string.trip_details_activity__number_of_stops_and_duration) public String numberOfStopsAndDuration;
    @BindView(R.id.trip_details__departure_background)     public View departureBackground;
    @BindView(R.id.next_departures_container) RelativeLayout nextDeparturesContainer;
    @BindView(R.id.trip_details_item_section__departure_icon)  public ImageView departureIcon;
    @BindView(R.id.trip_details_item_section__departure_icon_background)  public View departureIconBackground;
    @BindView(R.id.trip_details_item_section__departure_icon_layout)  public View departureIconView;
    @BindView(R.id.trip_details_item_section__departure_time) public TextView departureTime;
    @BindView(R.id.trip_details_item_section__departure_time_sufix) public TextView departureTimeSuffix;
    @BindView(R.id.trip_details_section_item___departure_name) public TextView departureName;
    @BindView(R.id.trip_details_section_item__departure_city_name) public TextView departureCityName;
    @BindView(R.id.trip_details__vertical_dotted_line_top) public ImageView verticalDottedLineTop;
    @BindView(R.id.trip_details__vertical_dotted_line_bottom)  public ImageView verticalDottedLineBottom;
    @BindView(R.id.trip_section_disruption) public ImageView sectionDisruption;
    @BindView(R.id.trip_section_direction_container) public RelativeLayout sectionDisruptionContainer;

    @BindView(R.id.trip_details_section_item_separator)   public View separator;
    @BindView(R.id.trip_details_item_section__provider_name)  public TextView providerName;
    @BindView(R.id.trip_details_item_section__provider_additional_icon)  public ImageView providerAdditionalIcon;
    @BindView(R.id.trip_details_item_section__bike_friendly)  public ImageView bikeFriendly;
    @BindView(R.id.trip_details_item_section__disabled_friendly) public ImageView disabledFriendly;
    @BindView(R.id.trip_details_item_section__duration_icon)   public ImageView scheduleIcon;
    @BindView(R.id.trip_details_item_section__duration)   public TextView sectionDuration;

    @BindView(R.id.trip_details_item_section__transport_content)   public LinearLayout transportSection;
    @BindView(R.id.trip_details_item_section__transport_icon_layout)   public View transportIconView;
    @BindView(R.id.trip_details_item_section__transport_icon_container)   public LinearLayout transportIconContainer;
    @BindView(R.id.line_macaron_small__container)  public View lineNumberMacaron;
    @BindView(R.id.line_macaron_small__line_number)   public TextView lineNumber;
    @BindView(R.id.trip_details_item_section__line_number_layout)   public View lineNumberView;
    @BindView(R.id.trip_details_section_item___message_line)   public View messageLineView;

    @BindView(R.id.trip_details__arrival_background)  public View arrivalBackground;
    @BindView(R.id.trip_details_item_section__arrival_icon)  public ImageView arrivalIcon;
    @BindView(R.id.trip_details_item_section__arrival_icon_background)  public View arrivalIconBackground;
    @BindView(R.id.trip_details_item_section__arrival_icon_layout)  public View arrivalIconView;
    /**
     * Two view bindings share this line: the arrival time text and the arrival stop name.
     */
    @BindView(R.id.trip_details_item_section__arrival_time_time)   public TextView arrivalTime; @BindView(R.id.trip_details_section_item___arrival_name) public TextView arrivalName;
    @BindView(R.id.trip_details_item_section__arrival_time_sufix)    public TextView arrivalTimeSuffix;
    @BindView(R.id.trip_details_section_item__arrival_city_name)   public TextView arrivalCityName;
    @BindView(R.id.trip_details_item_section__fares) public TextView fares;
    @BindView(R.id.trip_details_item_section__fares_provider)  public ImageView faresProvider;
    @BindView(R.id.trip_details_section_item___fares_discount_applied) public View faresDiscountApplied;
    @BindView(R.id.trip_details_section_item___fares_discount_applied_on_tap_of) public View faresDiscountAppliedOnTapOff;
    @BindView(R.id.trip_details_section_item___fares_transfer_credit) public View faresTransferCredit;


    @BindView(R.id.trip_details_section_item___message_last_schedule)    public View lastScheduleMessage;
    @BindView(R.id.trip_details_section_item___message_preliminary_schedule)    public View preliminaryScheduleMessage;
    @BindView(R.id.trip_details_section_item___message_stay_in_vehicle)    public View stayInVehicleMessage;

    @BindView(R.id.trip_details_item_section__alarm_layout)  public View alarmLayout;
    @BindView(R.id.trip_details_item_section__alarm_switch)  public SwitchCompat alarmSwitch;

    @BindView(R.id.public_transport_section_main_container) View transportMainContainer;
    /**
     * The boolean resources below are read by ButterKnife at bind time; only
     * displayLineColorInLineNumberBackground is consulted in this file, inside bindSection.
     */
    @BindBool(R.bool.generated__display_transport_mode_in_macaroon) boolean displayTransportModeInMacaroon;
    @BindBool(R.bool.generated__set_macaroon_background_to_line_color) boolean setMacaronBackgroundToLineColor;
    @BindBool(R.bool.generated__display_line_color_in_line_number_background) boolean displayLineColorInLineNumberBackground;
    @BindBool(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle) boolean hasToDisplayHaloAroundStop;
    @BindView(R.id.trip_follow_card_fragment__update_message) AutofitTextView cardUpdateMessage;
    @BindView(R.id.trip_follow_card_fragment__update_provider) AutofitTextView cardUpdateProvider;
    @BindView(R.id.trip_follow_card_fragment__update_container) LinearLayout cardUpdateContainer;
    @BindView(R.id.trip_follow_card_fragment__timer_icon) ImageView cardTimerIcon;
    private final ViewColorController viewColorController;
    /**
     * Read once from a boolean resource in the constructor; when true, bindTransportSection tints
     * the transport icon container with the provider color.
     */
    private  final boolean canUseLineColorFromWebService;
    private final ColorProvider colorProvider;
    /**
     * One entry per configured provider, built once per holder in the constructor and scanned
     * linearly on each bindSection to find the provider matching the section.
     */
    private List<TodProviderDisplayInformation> todProviderDisplayInformations;

    /**
     * Counter that reports back through onCounterUpdated, since the holder passes itself as the
     * callback.
     */
    private SimpleUpdateCounter updateCounter;
    private FragmentManager fragmentManager;
    private final ODScheduleButtonClickedCallback odScheduleButtonClickedCallback;
    private final ContentDescriptionProvider contentDescriptionProvider;
    private final Navigator navigator;
    /**
     * Target of openTodWebView; it starts as an empty string so icon taps do nothing before the
     * first bindSection, then holds whatever URL the last bound TodInformation returned.
     */
    private String todWebUrl;
    @BindView(R.id.trip_details_item_section__tod_transport_icon) ImageView todTransportIcon;
    @BindView(R.id.trip_details_item_section__tod_provider_icon) ImageView todProviderIcon;
    @BindView(R.id.trip_details_item_section__tod_direction_name) TextView todDirectionName;
    @BindView(R.id.tod_transport_section_container__virtual_line_setup) LinearLayout virtualTodLineSetup;



    /**
     * Variant without alarm handling: it delegates with the EMPTY alarm callback and alarmChecked
     * set to false, then hides the alarm layout. bindSection makes the switch visible but never
     * changes alarmLayout visibility, so the whole alarm row stays hidden for holders built this
     * way.
     */
    public SectionTodView(View itemView, Context context, ContentDescriptionProvider contentDescriptionProvider,
                          TransportModeDrawableBuilder transportModeDrawableBuilder,
                          SectionStopViewTripFollowBuilder sectionStopViewTripFollowBuilder,
                          OperatorProvider operatorProvider, AdapterFactory adapterFactory, PublicSectionType publicSectionType,
                          UnitProvider unitProvider,
                          StringFormatter stringFormatter, CircularIconProvider circularIconProvider,
                          DialogBoxFactory dialogBoxFactory, ClickListenerFactory clickListenerFactory,
                          UserNotificationPreferences userNotificationPreferences,
                          CommonUrlConfiguration commonUrlConfiguration, CustomAnimator customAnimator,
                          ViewColorController viewColorController,
                          ColorProvider colorProvider,DrawablePainter drawablePainter,
                          FragmentManager fragmentManager,
                          ODScheduleButtonClickedCallback odScheduleButtonClickedCallback,
                          Navigator navigator, TodProviderDisplayInformationMapper  todProviderDisplayInformationMapper) {

        this(itemView, context, contentDescriptionProvider, transportModeDrawableBuilder,
                sectionStopViewTripFollowBuilder, operatorProvider, adapterFactory, publicSectionType,
                unitProvider, stringFormatter, circularIconProvider, PublicSectionAlarmUpdateCallback.EMPTY,
                dialogBoxFactory, clickListenerFactory, false, userNotificationPreferences,
                commonUrlConfiguration, customAnimator, viewColorController, colorProvider, drawablePainter,
                fragmentManager,
                odScheduleButtonClickedCallback,
                navigator, todProviderDisplayInformationMapper);

        // Safe to touch a bound view here because the delegated constructor has already run
        // ButterKnife.bind.
        this.alarmLayout.setVisibility(View.GONE);
    }

    /**
     * Full constructor; the order matters because every statement after ButterKnife.bind uses
     * bound views or bound resources, which are null or unset before that call.
     */
    public SectionTodView(View itemView, Context context, ContentDescriptionProvider contentDescriptionProvider,
                          TransportModeDrawableBuilder transportModeDrawableBuilder,
                          SectionStopViewTripFollowBuilder sectionStopViewTripFollowBuilder,
                          OperatorProvider operatorProvider, AdapterFactory adapterFactory, PublicSectionType publicSectionType,
                          UnitProvider unitProvider, StringFormatter stringFormatter,
                          CircularIconProvider circularIconProvider, PublicSectionAlarmUpdateCallback alarmUpdateCallback,
                          DialogBoxFactory dialogBoxFactory, ClickListenerFactory clickListenerFactory,
                          boolean alarmChecked, UserNotificationPreferences userNotificationPreferences,
                          CommonUrlConfiguration commonUrlConfiguration, CustomAnimator customAnimator,
                          ViewColorController viewColorController, ColorProvider colorProvider, DrawablePainter drawablePainter,
                          FragmentManager fragmentManager,
                          ODScheduleButtonClickedCallback odScheduleButtonClickedCallback,
                          Navigator navigator, TodProviderDisplayInformationMapper  todProviderDisplayInformationMapper) {
        super(itemView, context);

        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.sectionStopViewTripFollowBuilder = sectionStopViewTripFollowBuilder;
        this.operatorProvider = operatorProvider;
        this.adapterFactory = adapterFactory;
        this.publicSectionType = publicSectionType;
        this.unitProvider = unitProvider;
        this.stringFormatter = stringFormatter;
        this.circularIconProvider = circularIconProvider;
        this.alarmUpdateCallback = alarmUpdateCallback;
        this.dialogBoxFactory = dialogBoxFactory;
        this.clickListenerFactory = clickListenerFactory;
        this.drawablePainter = drawablePainter;
        this.alarmChecked = alarmChecked;
        this.userNotificationPreferences = userNotificationPreferences;
        this.commonUrlConfiguration = commonUrlConfiguration;
        this.customAnimator = customAnimator;
        this.viewColorController = viewColorController;
        // The resource flag is fixed for the holder's lifetime, so flipping it requires building
        // new holders.
        this.canUseLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
        this.colorProvider = colorProvider;
        // The string-array resource lists provider entries; the mapper turns them into display
        // records carrying the id, the icons and a background color string that bindSection
        // matches against the section's provider id.
        this.todProviderDisplayInformations = todProviderDisplayInformationMapper.translate(context,
                Arrays.asList(context.getResources().getStringArray(R.array.generated__tod_providers)));
        this.fragmentManager = fragmentManager;

        this.navigator = navigator;

        // Populates every @BindView, @BindColor, @BindDrawable, @BindString and @BindBool field
        // from itemView and registers the @OnClick handler for the two provider icons.
        ButterKnife.bind(this, itemView);

        // setCompoundDrawables draws a drawable using its existing bounds, so bounds are set to
        // the intrinsic size first; otherwise the icon would be drawn with whatever bounds it
        // already had. For example, a 36×36 intrinsic size yields bounds (0, 0, 36, 36).
        rawRealTimeIcon.setBounds(0, 0, rawRealTimeIcon.getIntrinsicWidth(), rawRealTimeIcon.getIntrinsicHeight());
        realTimeIcon = rawRealTimeIcon;
        this.todWebUrl = "";
        // The section type decides once, at construction, whether the dotted connectors above and
        // below the section are shown, for example hidden at the ends of a trip.
        publicSectionType.setTopSectionVisibility(verticalDottedLineTop);
        publicSectionType.setBottomSectionVisibility(verticalDottedLineBottom);
        // Accessibility icons are drawn once here, but bindSection hides both views on every bind.
        this.circularIconProvider.displayAccessibilityIcon(bikeFriendly, null, AccessibilityDrawableType.BIKE, PorterDuff.Mode.SRC_IN);
        this.circularIconProvider.displayAccessibilityIcon(disabledFriendly, null, AccessibilityDrawableType.DISABLED, PorterDuff.Mode.SRC_IN);
        this.updateCounter = new SimpleUpdateCounter(this);
        this.odScheduleButtonClickedCallback = odScheduleButtonClickedCallback;
        this.contentDescriptionProvider = contentDescriptionProvider;
    }

    /**
     * Layout for an intermediate step: both ends get the small stop icon tinted through the
     * transport-mode builder, their highlighted backgrounds are hidden and the separator is shown.
     */
    private void showStopIcons(String subType, String lineId){
        departureIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        // lineId here receives the provider color string that bindSection passes in, not a line
        // identifier.
        this.transportModeDrawableBuilder.bindIconByMode(departureIcon, subType, lineId, false);
        departureBackground.setVisibility(View.GONE);

        arrivalIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        this.transportModeDrawableBuilder.bindIconByMode(arrivalIcon, subType, lineId, false);
        arrivalBackground.setVisibility(View.GONE);

        separator.setVisibility(View.VISIBLE);
    }

    /**
     * Only expandable section types get a stop adapter; for other types the call leaves
     * stopAdapter unchanged.
     */
    private void bindStepAdapter(List<StepViewModel> stepList, LineViewModel lineViewModel) {
        if (this.publicSectionType.isExpandable()) {
            this.stopAdapter = this.adapterFactory.createSectionStopViewModelAdapter(context, stepList, lineViewModel);
        }
    }

    /**
     * Applies real-time styling to one time label: a real-time value gets the left icon and the
     * real-time tint, and a theoretical value gets no icon and the theoretical tint. The top,
     * right and bottom drawable slots are always cleared.
     */
    private void setRealTimeStyle(boolean realTime, TextView textView) {
        textView.setCompoundDrawables(realTime ? this.realTimeIcon : null, null, null,
                null);
        textView.setTextColor(realTime ? this.realtimeColor : this.theoricColor);
    }

    /**
     * Alarm actions are allowed only when notifications are on globally and the trip-follow
     * notification is also on; if either is off, the switch is disabled and toggles are ignored.
     */
    private boolean isAlarmEnabled() {
        return
                userNotificationPreferences.areNotificationsEnabled() &&
                        userNotificationPreferences.isTripFollowNotificationEnabled();
    }

    /**
     * Layout for a section that is both first and last: start and end icons with their backgrounds
     * shown and no separator. subType and lineId are not used, so no mode tint is applied.
     */
    private void showStartAndEndIcons(String subType, String lineId){
        departureIcon.setImageResource(R.drawable.generated__ic_start_36dp);
        departureBackground.setVisibility(View.VISIBLE);

        arrivalIcon.setImageResource(R.drawable.generated__ic_end_36dp);
        arrivalBackground.setVisibility(View.VISIBLE);

        separator.setVisibility(View.GONE);
    }

    /**
     * Layout for the final section: a tinted stop icon at departure and the end icon with its
     * background at arrival, with no separator.
     */
    private void showArrivalEndIcons(String subType, String lineId){
        departureIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        this.transportModeDrawableBuilder.bindIconByMode(departureIcon, subType, lineId, false);
        departureBackground.setVisibility(View.GONE);

        arrivalIcon.setImageResource(R.drawable.generated__ic_end_36dp);
        arrivalBackground.setVisibility(View.VISIBLE);

        separator.setVisibility(View.GONE);
    }

    /**
     * Layout for the first section: the start icon with its background at departure, a tinted stop
     * icon at arrival and a visible separator.
     */
    private void showDepartureStopIcons(String subType, String lineId){
        departureIcon.setImageResource(R.drawable.generated__ic_start_36dp);
        departureBackground.setVisibility(View.VISIBLE);

        arrivalIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        this.transportModeDrawableBuilder.bindIconByMode(arrivalIcon, subType, lineId, false);
        arrivalBackground.setVisibility(View.GONE);

        separator.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the transport area with the provider color passed as lineId, so a section with no
     * matching provider is styled from Line.NO_VALUE.
     */
    private void bindTransportSection(String subType, String lineId) {
        if(canUseLineColorFromWebService)
        {
            // Multiplies the container background with the parsed color; the tint is only applied
            // when the resource flag allows web-service line colors.
            drawablePainter.applyColorFilter(transportIconContainer.getBackground(), colorProvider.parseColor(lineId), PorterDuff.Mode.MULTIPLY);
        }
        // The same subType and color are applied to all five views so the departure icon,
        // transport icon, line number, arrival icon and message line stay visually consistent.
        this.transportModeDrawableBuilder.applyToView(this.departureIconView, subType, lineId, false);
        this.transportModeDrawableBuilder.applyToView(this.transportIconView, subType, lineId, false);
        this.transportModeDrawableBuilder.applyToView(this.lineNumberView, subType, lineId, false);
        this.transportModeDrawableBuilder.applyToView(this.arrivalIconView, subType, lineId, false);
        this.transportModeDrawableBuilder.applyToView(this.messageLineView, subType, lineId, false);

    }

    /**
     * Refreshes the update message with the latest count. The guard skips the update when the
     * message view is absent from this layout, since ButterKnife leaves it null then.
     */
    @Override
    public void onCounterUpdated(int timesValue) {
        if(cardUpdateMessage != null)
        {
            // The count is converted to a string and substituted as the first format argument; for
            // example, a timesValue of 3 yields the resource text with "3" in place of its
            // placeholder.
            String format = context.getString(R.string.vehicle_hours_updtae_counter_value);
            cardUpdateMessage.setText(String.format(format, String.valueOf(timesValue) ));
        }
    }

    /**
     * Fills every view from the model, replacing state left by any earlier bind of this recycled
     * holder. Provider matching has to run before the transport, line-number and icon styling,
     * because those steps use the transportColor it chooses.
     */
    @Override
    public void bindSection(SectionViewModel sectionViewModel) {
        this.sectionViewModel = sectionViewModel;

        TripPointDetailsViewModel departure = sectionViewModel.getDeparture();
        TripPointDetailsViewModel arrival = sectionViewModel.getArrival();
        TodInformation todInformation = sectionViewModel.getTodInformation();
        // Stored for openTodWebView; a later bind replaces it, so an icon tap always opens the URL
        // of the current section.
        this.todWebUrl = todInformation.getWebUrl();

        transportMainContainer.setContentDescription(sectionViewModel.getMainContainerContentDescription());

        boolean departureTimeRealTime = departure.isRealTime();
        departureTime.setText(departure.getTime());
        // Departure and arrival are styled independently, so one can be real-time while the other
        // is theoretical.
        setRealTimeStyle(departureTimeRealTime, departureTime);

        this.departureTimeSuffix.setText(departure.getTimeSuffix());
        // The stop name gets a comma appended through the string formatter before the city name
        // shown beside it.
        departureName.setText(this.stringFormatter.appendComma(departure.getName()));
        departureCityName.setText(departure.getCityName());

        // Fare text, fare provider, discount, tap-off and transfer-credit views take their
        // visibility constants straight from the view model; the provider name and extra icon are
        // always hidden for this section kind.
        fares.setVisibility(sectionViewModel.getFaresVisibility());
        fares.setText(sectionViewModel.getFares());
        faresProvider.setVisibility(sectionViewModel.getPrestoVisibility());
        faresDiscountApplied.setVisibility((sectionViewModel.getFaresDiscountVisibility()));
        faresDiscountAppliedOnTapOff.setVisibility((sectionViewModel.getOnTapofVisibility()));
        faresTransferCredit.setVisibility(sectionViewModel.getFaresTransferCredit());
        providerAdditionalIcon.setVisibility(View.GONE);
        providerName.setVisibility(View.GONE);

        // Use the icons and color of the matching on-demand transport provider
        String transportColor = Line.NO_VALUE;
        // Every entry is checked without breaking out of the loop, so if several entries share the
        // provider id, the last one wins. If none match, the icons keep their previous images and
        // transportColor stays Line.NO_VALUE.
        for(TodProviderDisplayInformation todProviderDisplayInformation : todProviderDisplayInformations)
        {
            // getProviderId is the receiver of equals, so the section's provider id is
            // dereferenced before any comparison is made.
            if (todInformation.getProviderId().equals(todProviderDisplayInformation.getTodId()))
            {
                todProviderIcon.setImageResource(todProviderDisplayInformation.getProviderIcon());
                todTransportIcon.setImageResource(todProviderDisplayInformation.getTransportModeIcon());
                transportColor = todProviderDisplayInformation.getTransportModeBackgroundColor();
                // The transport icon background is painted with the provider color, giving a
                // colored tile behind the mode icon.
                todTransportIcon.setBackgroundColor(this.colorProvider.parseColor(transportColor));
            }
        }

        // The direction name is always hidden for on-demand sections.
        todDirectionName.setVisibility(View.GONE);

        if(sectionViewModel.isDisruption())
        {
            sectionDisruption.setVisibility(View.VISIBLE);
        }
        else
        {
            sectionDisruption.setVisibility(View.GONE);
        }
        // Controlled by a boolean resource; this branch uses Color.parseColor directly, unlike the
        // other color steps, which go through colorProvider.
        if(this.displayLineColorInLineNumberBackground) {
            lineNumber.setBackgroundColor(Color.parseColor(transportColor));
            }

        // The line-number text color is derived from the same provider color string, handled by
        // the view color controller.
        viewColorController.setTextColorFromHex(transportColor, lineNumber);

        // The macaron background is tinted with SRC_ATOP and then hidden on the next line, so it
        // is styled but never shown by this method.
        this.lineNumberMacaron.getBackground().setColorFilter(colorProvider.parseColor(transportColor), PorterDuff.Mode.SRC_ATOP);
        this.lineNumberMacaron.setVisibility(View.GONE);

        List<StepViewModel> stepList = sectionViewModel.getStepList();

        // The duration in seconds is formatted by the unit provider, and the label and its icon
        // then follow the bottom-section visibility rule of the section type.
        String durationValue = unitProvider.formatDuration(sectionViewModel.getDurationInSeconds());
        sectionDuration.setText(durationValue);

        publicSectionType.setBottomSectionVisibility(sectionDuration);
        publicSectionType.setBottomSectionVisibility(scheduleIcon);

        boolean arrivalTimeRealTime = arrival.isRealTime();
        this.arrivalTime.setText(arrival.getTime());
        setRealTimeStyle(arrivalTimeRealTime, this.arrivalTime);

        this.arrivalTimeSuffix.setText(arrival.getTimeSuffix());
        arrivalName.setText(this.stringFormatter.appendComma(arrival.getName()));
        arrivalCityName.setText(arrival.getCityName());

        // Uses the model's step list and line view model; this only has an effect for expandable
        // section types.
        bindStepAdapter(stepList, sectionViewModel.getLineViewModel());

        // The mode name drives bindTransportSection and the per-end icon tint below.
        String subType = sectionViewModel.getTransportModeType().getName();
        bindTransportSection(subType, transportColor);

        bikeFriendly.setVisibility(View.GONE);
        disabledFriendly.setVisibility(View.GONE);

        // Each message view is shown only when its Message value is in the model's list, so a list
        // holding LAST_SCHEDULE and STAY_IN_VEHICLE shows those two views and hides the
        // preliminary one.
        lastScheduleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.LAST_SCHEDULE) ? View.VISIBLE : View.GONE);
        preliminaryScheduleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.PRELIMINARY_SCHEDULE) ? View.VISIBLE : View.GONE);
        stayInVehicleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.STAY_IN_VEHICLE) ? View.VISIBLE : View.GONE);

        // The switch shows checked only when alarms are allowed and the user chose them; for
        // example, with trip-follow notifications off and alarmChecked true it shows unchecked and
        // disabled, while alarmChecked itself keeps its value.
        boolean alarmEnabled = isAlarmEnabled();

        alarmSwitch.setChecked(alarmEnabled && alarmChecked);
        alarmSwitch.setEnabled(alarmEnabled);
        alarmSwitch.setClickable(alarmEnabled);
        // The listener is attached after setChecked, so on the first bind the initial checked
        // state is not reported through onCheckedChanged.
        alarmSwitch.setOnCheckedChangeListener(this);
        alarmLayout.setOnClickListener(this);
        alarmSwitch.setVisibility(View.VISIBLE);

        // Picks end-icon styling from the section position; a section type outside these four
        // cases leaves the icons, backgrounds and separator as they were.
        switch (sectionViewModel.getSectionType()){
            case DEPARTURE:
                showDepartureStopIcons(subType, transportColor);
                break;
            case ARRIVAL:
                showArrivalEndIcons(subType, transportColor);
                break;
            case DEPARTURE_AND_ARRIVAL:
                showStartAndEndIcons(subType, transportColor);
                break;
            case STEP:
                showStopIcons(subType, transportColor);
                break;
        }
    }

    /**
     * Records and reports a toggle only while alarms are allowed; otherwise the change is neither
     * stored nor forwarded.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isEnabled) {
        if (isAlarmEnabled()) {
            this.alarmChecked = isEnabled;

            this.alarmUpdateCallback.onAlarmUpdated(this.alarmChecked);
        }
    }

    /**
     * Handles taps on the alarm row: when alarms can be used it flips the switch, which in turn
     * runs onCheckedChanged; otherwise it opens a dialog whose confirm button goes to the
     * notification settings and whose cancel button has no listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.trip_details_item_section__alarm_layout) {
            // Either condition is enough to toggle: an enabled switch, or preferences that allow
            // alarms at the moment of the tap.
            if (alarmSwitch.isEnabled()  || isAlarmEnabled()){
                alarmSwitch.setChecked(!alarmSwitch.isChecked());
            }
            else {
                this.dialogBoxFactory.createCustomButtonDialog(context,
                        context.getString(R.string.trip_follow__notifications_disabled_title),
                        context.getString(R.string.trip_follow__notifications_disabled_message),
                        DialogBoxType.OK_CANCEL_DISMISSIBLE,
                        this.clickListenerFactory.createNotificationSettingsListener(view.getContext()), null,
                        context.getString(R.string.trip_follow__notifications_disabled_goto_parameter_button_title),
                        context.getString(R.string.trip_follow__notifications_disabled_cancel_button)).show();
            }
        }
    }

    /**
     * Bound by ButterKnife to both the transport icon and the provider icon, so either tap opens
     * the provider's web page.
     */
    @OnClick({R.id.trip_details_item_section__tod_transport_icon, R.id.trip_details_item_section__tod_provider_icon})
    public void openTodWebView()
    {
        // A null or empty URL, including the initial empty value before any bind, makes the tap do
        // nothing.
        if (this.todWebUrl != null && !this.todWebUrl.isEmpty())
        {
            this.navigator.navigateToGenericWebView(context, this.todWebUrl);
        }
    }

}
