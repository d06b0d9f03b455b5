/*
 * Binds one public-transport section of a trip into an inflated item view and handles its clicks:
 * departure and arrival stops, times, line badge, fares, operator, passing stops, messages and an
 * alarm switch. The constructor binds views and resources with ButterKnife and sets up the parts
 * that do not change. bindSection then copies a SectionViewModel into the views, hands icon and
 * color work to injected builders and painters, and applies a style chosen by the section's place
 * in the trip. The stored view model is read again later by the next-departures fragment setup and
 * by the direction click. The alarm choice is kept in alarmChecked and reported through the alarm
 * callback, and the update counter drives the card timer text.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.ScheduleButtonClickListener;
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
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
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

import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

/**
 * Acts as the click listener for the stops-count label and the alarm layout, as the alarm switch
 * listener, and as the callback of the SimpleUpdateCounter it creates. Each of these events
 * therefore lands in a method below and works on the same per-section state.
 */
public class SectionPublicView extends SectionViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SimpleUpdateCounterCallback {
    /**
     * This field is initialized on class loading to freeze it's value.
     * <br />Use it to initialize some information date
     */
    private static final Date initialDate;

    static {
        // Runs once when the class loads, so every instance passes the same date to the disruption
        // listener, however late it is bound.
        initialDate = new Date();
    }

    /**
     * Card timer views. They are filled only by startCardTimer and onCounterUpdated, and the
     * container is first made visible by startCardTimer.
     */
    @BindView(R.id.trip_follow_card_fragment__timer_icon)
    ImageView cardTimerIcon;
    @BindView(R.id.trip_follow_card_fragment__update_provider)
    AutofitTextView cardUpdateProvider;
    @BindView(R.id.trip_follow_card_fragment__update_message)
    AutofitTextView cardUpdateMessage;
    @BindView(R.id.trip_follow_card_fragment__update_container)
    LinearLayout cardUpdateContainer;
    @BindView(R.id.trip_details_item_section__departure_icon)
    public ImageView departureIcon;
    @BindView(R.id.trip_details_item_section__departure_icon_layout)
    public View departureIconView;
    @BindView(R.id.trip_details__departure_background)
    public View departureBackground;
    @BindView(R.id.trip_details_item_section__departure_time)
    public TextView departureTime;
    @BindView(R.id.trip_details_item_section__departure_time_sufix)
    public TextView departureTimeSuffix;
    @BindView(R.id.trip_details_section_item___departure_name)
    public TextView departureName;
    @BindView(R.id.trip_details_section_item__departure_city_name)
    public TextView departureCityName;

    /**
     * Each fares view takes its visibility straight from a view-model getter in bindSection.
     */
    @BindView(R.id.trip_details_section_item___fares_included)
    public View faresIncluded;

    @BindView(R.id.trip_details_item_section__fares_provider)
    public ImageView faresProvider;
    @BindView(R.id.trip_details_item_section__fares)
    public TextView fares;
    @BindView(R.id.trip_details_section_item___fares_transfer_credit)
    public View faresTransferCredit;
    @BindView(R.id.trip_details_section_item___fares_discount_applied)
    public View faresDiscountApplied;
    @BindView(R.id.trip_details_section_item___fares_discount_applied_on_tap_of)
    public View faresDiscountAppliedOnTapOff;

    @BindView(R.id.trip_details_item_section__transport_icon)
    public ImageView transportIcon;
    @BindView(R.id.trip_details_item_section__transport_icon_layout)
    public View transportIconView;
    @BindView(R.id.trip_details_item_section__transport_icon_container)
    public LinearLayout transportIconContainer;
    /**
     * Both dotted lines follow the section type's top-section rule, applied once in the
     * constructor.
     */
    @BindView(R.id.trip_details__vertical_dotted_line_top)
    public ImageView verticalDottedLineTop;
    @BindView(R.id.trip_details__vertical_dotted_line_bottom)
    public ImageView verticalDottedLineBottom;

    @BindView(R.id.trip_details_item_section__duration)
    public TextView sectionDuration;

    /**
     * The background of this badge gets a color filter from the line color on every bind.
     */
    @BindView(R.id.line_macaron_small__container)
    public View lineNumberMacaron;
    @BindView(R.id.line_macaron_small__line_number)
    public TextView lineNumber;
    @BindView(R.id.trip_details_item_section__line_number_layout)
    public View lineNumberView;
    @BindView(R.id.trip_details_item_section__transport_content)
    public LinearLayout transportSection;
    @BindView(R.id.trip_details_section_item___message_line)
    public View messageLineView;

    @BindView(R.id.trip_details__arrival_background)
    public View arrivalBackground;
    @BindView(R.id.trip_details_item_section__arrival_icon)
    public ImageView arrivalIcon;
    @BindView(R.id.trip_details_item_section__arrival_icon_layout)
    public View arrivalIconView;
    @BindView(R.id.trip_details_item_section__arrival_time_time)
    public TextView arrivalTime;
    @BindView(R.id.trip_details_item_section__arrival_time_sufix)
    public TextView arrivalTimeSuffix;
    @BindView(R.id.trip_details_section_item___arrival_name)
    public TextView arrivalName;
    @BindView(R.id.trip_details_section_item__arrival_city_name)
    public TextView arrivalCityName;

    /**
     * Container filled directly by the trip-follow builder for non-expandable section types. The
     * recycler view below serves expandable types.
     */
    @BindView(R.id.trip_details_item_section__passing_stops_list)
    public LinearLayout passingStops;

    /**
     * Used as the step-count label, as the click target that expands the passing stops, and as a
     * badge tinted with the line or mode color.
     */
    @BindView(R.id.trip_details_item_section__stops_count)
    public TextView stopsCount;

    @BindView(R.id.trip_details_section_item_separator)
    public View separator;

    /**
     * Host for the next-departures fragment. setupNextDepartures may replace its view id at run
     * time, so the layout id holds only until then.
     */
    @BindView(R.id.transport_section_container__next_departures)
    public FrameLayout nextDepartureLayout;

    @BindString(R.string.trip_details_activity__number_of_stops_and_duration)
    public String numberOfStopsAndDuration;

    /**
     * The constructor gives this drawable explicit bounds and stores it in realTimeIcon, because
     * setCompoundDrawables draws nothing for a drawable that has no bounds.
     */
    @BindDrawable(R.drawable.generated__ic_realtime_18dp)
    public Drawable rawRealTimeIcon;
    @BindView(R.id.trip_details_item_section__disabled_friendly)
    public ImageView disabledFriendly;
    @BindView(R.id.trip_details_item_section__bike_friendly)
    public ImageView bikeFriendly;
    /**
     * Overwritten in the constructor with rawRealTimeIcon, so applyRealTimeColor shows that
     * drawable and not the one bound here.
     */
    @BindDrawable(R.drawable.generated__ic_stop_36dp)
    public Drawable realTimeIcon;
    @BindView(R.id.trip_details_item_section__passing_stops_list_recycler_view)
    public RecyclerView passingStopsRecyclerView;

    @BindString(R.string.line_detail_activity__accessible_description)
    String accessibleDescription;
    @BindString(R.string.line_detail_activity__bike_on_board_description)
    String bikeOnBoardDescription;
    @BindView(R.id.trip_details_item_section__provider_icon)
    public ImageView providerIcon;
    @BindView(R.id.trip_details_item_section__provider_name)
    public TextView providerName;

    @BindView(R.id.trip_details_item_section__provider_additional_icon)
    public ImageView providerAdditionalIcon;

    @BindView(R.id.trip_details_section_item___bike_on_board)
    public View bikeOnBoard;

    @BindView(R.id.trip_details_item_section__duration_icon)
    public ImageView scheduleIcon;
    @BindView(R.id.trip_details_item_section__arrival_icon_background)
    public View arrivalIconBackground;

    @BindView(R.id.trip_details_item_section__departure_icon_background)
    public View departureIconBackground;
    @BindBool(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle)
    boolean hasToDisplayHaloAroundStop;

    @BindView(R.id.trip_details_section_item___message_preliminary_schedule)
    public View preliminaryScheduleMessage;

    @BindView(R.id.trip_details_section_item___message_last_schedule)
    public View lastScheduleMessage;

    @BindView(R.id.trip_details_section_item___message_stay_in_vehicle)
    public View stayInVehicleMessage;
    /**
     * These are resolved color ints, not resource ids, so applyRealTimeColor passes them straight
     * to setTextColor.
     */
    @BindColor(R.color.generated__section_public_view__real_time__tint_color)
    int realtimeColor;

    @BindColor(R.color.generated__section_public_view__theoric_time__tint_color)
    int theoricColor;

    @BindView(R.id.trip_section_direction_container)
    public RelativeLayout sectionDisruptionContainer;

    @BindView(R.id.trip_section_disruption)
    public ImageView sectionDisruption;

    @BindView(R.id.trip_details_item_section__direction_name)
    public TextView directionName;

    @BindView(R.id.public_transport_section_main_container)
    View transportMainContainer;

    /**
     * The alarm layout takes taps and routes them to onClick. The switch inside it is restored and
     * enabled per bind.
     */
    @BindView(R.id.trip_details_item_section__alarm_layout)
    public View alarmLayout;

    @BindView(R.id.trip_details_item_section__alarm_switch)
    public SwitchCompat alarmSwitch;

    @BindBool(R.bool.generated__display_transport_mode_in_macaroon)
    boolean displayTransportModeInMacaroon;

    @BindBool(R.bool.generated__set_macaroon_background_to_line_color)
    boolean setMacaronBackgroundToLineColor;
    @BindBool(R.bool.generated__display_line_color_in_line_number_background)
    boolean displayLineColorInLineNumberBackground;


    @BindView(R.id.next_departures_container)
    RelativeLayout nextDeparturesContainer;
    /**
     * Created only for expandable section types, and created again on each setupPassingStops call.
     */
    private SectionStopViewModelAdapter stopViewModelAdapter;

    /**
     * Collaborators are injected through the constructor and kept for the lifetime of the view.
     */
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    private final SectionStopViewTripFollowBuilder tripFollowBuilder;
    private final OperatorProvider operatorProvider;
    private final AdapterFactory adapterFactory;
    private final PublicSectionType sectionType;
    private final UnitProvider unitProvider;
    private final StringFormatter stringFormatter;

    private final CircularIconProvider circularIconProvider;
    /**
     * Read from a boolean resource in the constructor. In applyTransportStyle it picks between
     * tinting with the parsed line color and tinting with the transport mode's color resource.
     */
    private final boolean canUseLineColorFromWebService;
    private final DrawablePainter drawablePainter;
    private final ColorProvider colorProvider;
    private final ViewColorController viewColorController;
    private final PublicSectionAlarmUpdateCallback alarmUpdateCallback;
    private final DialogBoxFactory dialogBoxFactory;
    private final ClickListenerFactory clickListenerFactory;
    private final UserNotificationPreferences notificationPreferences;
    private final CommonUrlConfiguration urlConfiguration;
    private final ODScheduleButtonClickedCallback scheduleButtonClickedCallback;
    private final ContentDescriptionProvider contentDescriptionProvider;

    /**
     * Set at the start of each bindSection. setupNextDepartures, buildNextDepartureTag and
     * onLineDirectionClick all dereference it, so each of them needs an earlier bind.
     */
    private SectionViewModel sectionViewModel;
    /**
     * The last alarm choice for this section. It is seeded by the constructor, updated by
     * onCheckedChanged only while alarms are available, and restored onto the switch by
     * bindSection.
     */
    private boolean alarmChecked;
    private CustomAnimator animator;
    private FragmentManager fragmentManager;
    private final Navigator navigator;
    /**
     * Created in the constructor with this view as its callback, so every count it produces
     * arrives in onCounterUpdated.
     */
    private SimpleUpdateCounter updateCounter;

    /**
     * Variant without an alarm. It delegates with the no-op PublicSectionAlarmUpdateCallback.EMPTY
     * and an unchecked alarm, then hides the alarm layout.
     */
    public SectionPublicView(View itemView, Context context, ContentDescriptionProvider contentDescriptionProvider, TransportModeDrawableBuilder transportModeDrawableBuilder, SectionStopViewTripFollowBuilder
            tripFollowBuilder, OperatorProvider operatorProvider, AdapterFactory adapterFactory, PublicSectionType sectionType, UnitProvider unitProvider, StringFormatter stringFormatter, CircularIconProvider circularIconProvider, DialogBoxFactory dialogBoxFactory, ClickListenerFactory clickListenerFactory, UserNotificationPreferences notificationPreferences, CommonUrlConfiguration urlConfiguration, CustomAnimator animator, ViewColorController viewColorController, ColorProvider colorProvider, DrawablePainter drawablePainter, FragmentManager fragmentManager, ODScheduleButtonClickedCallback scheduleButtonClickedCallback, Navigator navigator) {
        this(itemView, context, contentDescriptionProvider, transportModeDrawableBuilder, tripFollowBuilder, operatorProvider, adapterFactory, sectionType, unitProvider, stringFormatter, circularIconProvider, PublicSectionAlarmUpdateCallback.EMPTY, dialogBoxFactory, clickListenerFactory, false, notificationPreferences, urlConfiguration, animator, viewColorController, colorProvider, drawablePainter, fragmentManager, scheduleButtonClickedCallback, navigator);
        // This can only run once the delegated constructor has bound the views. bindSection shows
        // the switch but never changes this layout's visibility, so the layout stays hidden.
        alarmLayout.setVisibility(View.GONE);
    }

    public SectionPublicView(View itemView, Context context, ContentDescriptionProvider contentDescriptionProvider, TransportModeDrawableBuilder transportModeDrawableBuilder, SectionStopViewTripFollowBuilder tripFollowBuilder, OperatorProvider operatorProvider, AdapterFactory adapterFactory, PublicSectionType sectionType, UnitProvider unitProvider, StringFormatter stringFormatter, CircularIconProvider circularIconProvider, PublicSectionAlarmUpdateCallback alarmUpdateCallback, DialogBoxFactory dialogBoxFactory, ClickListenerFactory clickListenerFactory, boolean alarmChecked, UserNotificationPreferences notificationPreferences, CommonUrlConfiguration urlConfiguration, CustomAnimator animator, ViewColorController viewColorController, ColorProvider colorProvider, DrawablePainter drawablePainter, FragmentManager fragmentManager,
                                ODScheduleButtonClickedCallback scheduleButtonClickedCallback, Navigator navigator) {
        super(itemView, context);
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.tripFollowBuilder = tripFollowBuilder;
        this.operatorProvider = operatorProvider;
        this.adapterFactory = adapterFactory;
        this.sectionType = sectionType;
        this.unitProvider = unitProvider;
        this.stringFormatter = stringFormatter;
        this.circularIconProvider = circularIconProvider;
        this.alarmUpdateCallback = alarmUpdateCallback;
        this.dialogBoxFactory = dialogBoxFactory;
        this.clickListenerFactory = clickListenerFactory;
        this.drawablePainter = drawablePainter;
        this.alarmChecked = alarmChecked;
        this.notificationPreferences = notificationPreferences;
        this.urlConfiguration = urlConfiguration;
        this.animator = animator;
        this.viewColorController = viewColorController;
        canUseLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
        this.colorProvider = colorProvider;
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        // Must run before any bound field is read, because the lines below already use
        // rawRealTimeIcon, the recycler view and the dotted-line views.
        ButterKnife.bind(this, itemView);

        // Sets the bounds to the intrinsic size. setCompoundDrawables in applyRealTimeColor uses
        // the drawable's bounds as they are, unlike the WithIntrinsicBounds variant.
        rawRealTimeIcon.setBounds(0, 0, rawRealTimeIcon.getIntrinsicWidth(), rawRealTimeIcon.getIntrinsicHeight());
        realTimeIcon = rawRealTimeIcon;

        // Lets the recycler view resize when its adapter content changes, since each section has
        // its own passing stops.
        passingStopsRecyclerView.setHasFixedSize(false);
        // Sets the starting visibility of both passing-stops containers from the section type.
        // After that, onClick toggles only the recycler view.
        applySectionType(sectionType);

        sectionType.setTopSectionVisibility(verticalDottedLineTop);
        sectionType.setTopSectionVisibility(verticalDottedLineBottom);

        // The accessibility icons are drawn once here, with a null color and SRC_IN. bindSection
        // only shows or hides them for each line.
        this.circularIconProvider.displayAccessibilityIcon(bikeFriendly, null, AccessibilityDrawableType.BIKE, PorterDuff.Mode.SRC_IN);
        this.circularIconProvider.displayAccessibilityIcon(disabledFriendly, null, AccessibilityDrawableType.DISABLED, PorterDuff.Mode.SRC_IN);
        updateCounter = new SimpleUpdateCounter(this);
        this.scheduleButtonClickedCallback = scheduleButtonClickedCallback;
        this.contentDescriptionProvider = contentDescriptionProvider;


    }

    /**
     * Shows a pluralised stop count on stopsCount and returns that text, or hides the label and
     * returns an empty string. The label is hidden when there are no steps, or when the only step
     * has the same name as the departure (the flag's name calls this a connected or walking
     * section). For example, 3 steps give the plural string for 3; 1 step named like the departure
     * gives GONE.
     */
    private String updatePassingStopsCount(TripPointDetailsViewModel departure, List<StepViewModel> stepList, int stepNumber, String accessPassStopContentDescription, String tapToOpenContentDescription) {

        // With zero steps, stepNumber == 1 is false, so the && short-circuits and stepList.get(0)
        // is never reached. This depends on stepNumber being equal to stepList.size().
        final boolean isConnectedSectionOrWalkingSection = stepNumber == 1 && departure.getName().equals(stepList.get(0).getTripPoint().getName());
        String result = "";
        if (stepNumber < 1 || isConnectedSectionOrWalkingSection) {
            stopsCount.setVisibility(View.GONE);
        } else {
            // stepNumber is passed twice: first to pick the plural form, then as the format
            // argument that fills the number.
            result = context.getResources().getQuantityString(R.plurals.trip_details_activity__public_section_passing_stops, stepNumber, stepNumber);
            // The spoken description joins the step-count description and the tap hint directly,
            // with no separator.
            stopsCount.setContentDescription(accessPassStopContentDescription + tapToOpenContentDescription);
            stopsCount.setText(result);
            stopsCount.setVisibility(View.VISIBLE);
        }
        return result;
    }

    /**
     * Attaches a next-departures fragment for the bound section and, when direct schedules are
     * enabled, sets a schedule-button listener on its container. The fragment is looked up by a
     * tag built from the section's ids, line, direction and dates. A fragment that is found is
     * detached and then reattached in the container it was made for. Otherwise a new fragment goes
     * into a newly generated container id. sectionViewModel must already be set.
     */
    private void setupNextDepartures() {
        // Reuse the fragment already registered for this section, otherwise create one in a freshly identified container
        String fragmentTag = buildNextDepartureTag();
        NextDepartureFragment nextDepartureFragment = (NextDepartureFragment) fragmentManager.findFragmentByTag(fragmentTag);
        // The found fragment is detached first, so the attach below builds its view again after
        // the container has been given back the id the fragment was made for.
        if (nextDepartureFragment != null)
            fragmentManager.beginTransaction().detach(nextDepartureFragment).commit();
        if (nextDepartureFragment == null) {
            int containerId = nextDepartureLayout.getId();
            // Any fragment still placed in this container may belong to another section, so it is
            // removed before the container gets a new id.
            Fragment previousContainerFragment = fragmentManager.findFragmentById(containerId);
            if (previousContainerFragment != null)
                fragmentManager.beginTransaction().remove(previousContainerFragment).commit();
            // The new id is a freshly generated view id, distinct for each container. It is
            // set on the layout before the fragment is created, so the fragment receives the same
            // id it is then placed into.
            containerId = View.generateViewId();
            nextDepartureLayout.setId(containerId);
            nextDepartureFragment = NextDepartureFragment.newInstance(
                    containerId,
                    sectionViewModel.getDeparture().getTripPoindId(),
                    sectionViewModel.getArrival().getTripPoindId(),
                    String.valueOf(sectionViewModel.getLineViewModel().getLineId()),
                    sectionViewModel.getLineViewModel().getDirection(),
                    sectionViewModel.getDeparture().getDate(),
                    sectionViewModel.getArrival().getDate(),
                    true);

            // replace registers the fragment under the same tag that findFragmentByTag checks, so
            // a later bind of an equal section finds and reuses it.
            fragmentManager.beginTransaction().replace(containerId, nextDepartureFragment, fragmentTag).commit();
        } else {
            // Gives the layout back the id the fragment was created with, since the layout may
            // have been given another id since then.
            nextDepartureLayout.setId(nextDepartureFragment.getContainerId());
            fragmentManager.beginTransaction().attach(nextDepartureFragment).commit();
        }
        // Builds stop-place trip points from the section's arrival and departure (city, logical
        // stop id, coordinates, category and name) for the schedule button listener.
        TripPointViewModelBuilder tripPointViewModelBuilder = new TripPointViewModelBuilder(context, unitProvider);
        TripPointDetailsViewModel arrival = sectionViewModel.getArrival();
        TripPointDetailsViewModel departure = sectionViewModel.getDeparture();
        TripPointViewModel arrivalPoint = tripPointViewModelBuilder.withLocalityName(arrival.getCityName()).withId(arrival.getLogicalStopId()).withTripPointLatitude(arrival.getLatLng().latitude).withTripPointLongitude(arrival.getLatLng().longitude).withCategory(arrival.getCategoryType()).withTripPointType(PointType.STOP_PLACE).withName(arrival.getName()).build();
        TripPointViewModel departurePoint = tripPointViewModelBuilder.withLocalityName(departure.getCityName()).withId(departure.getLogicalStopId()).withTripPointLatitude(departure.getLatLng().latitude).withTripPointLongitude(departure.getLatLng().longitude).withCategory(departure.getCategoryType()).withTripPointType(PointType.STOP_PLACE).withName(departure.getName()).build();
        if(context.getResources().getBoolean(R.bool.generated__direct_schedules_enable)){
            // The listener captures new Date() taken when the section is bound, not when the
            // button is clicked.
            ScheduleButtonClickListener listener = clickListenerFactory.createScheduleButtonListener(scheduleButtonClickedCallback, departurePoint, arrivalPoint, new Date());
            nextDepartureLayout.setOnClickListener(listener);
        }
    }

    /**
     * Expandable types start with both passing-stops containers hidden and rely on onClick to
     * reveal the recycler view. Other types show both containers for good and remove the arrow
     * drawable from stopsCount.
     */
    private void applySectionType(PublicSectionType sectionType) {
        if (sectionType.isExpandable()) {
            passingStops.setVisibility(View.GONE);
            passingStopsRecyclerView.setVisibility(View.GONE);
        } else {
            passingStops.setVisibility(View.VISIBLE);
            passingStopsRecyclerView.setVisibility(View.VISIBLE);
            stopsCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Style for an intermediate step. Both ends get the small stop icon, recolored by transport
     * mode and line color; both end backgrounds are hidden and the separator is shown.
     */
    private void applyStopStyle(String transportMode, String lineColor) {
        departureIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        transportModeDrawableBuilder.bindIconByMode(departureIcon, transportMode, lineColor, false);
        departureBackground.setVisibility(View.GONE);
        arrivalIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        transportModeDrawableBuilder.bindIconByMode(arrivalIcon, transportMode, lineColor, false);
        arrivalBackground.setVisibility(View.GONE);
        separator.setVisibility(View.VISIBLE);
    }

    /**
     * Expandable types get a new adapter over the steps and a new LinearLayoutManager on every
     * bind. For other types, the trip-follow builder builds the passing stops directly into the
     * passingStops layout.
     */
    private void setupPassingStops(List<StepViewModel> stepList, LineViewModel lineViewModel) {
        if (sectionType.isExpandable()) {
            stopViewModelAdapter = adapterFactory.createSectionStopViewModelAdapter(context, stepList, lineViewModel);
            passingStopsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            passingStopsRecyclerView.setAdapter(stopViewModelAdapter);
        } else
            tripFollowBuilder.bindPassingStops(context, transportModeDrawableBuilder, stepList, lineViewModel, passingStops);
    }

    /**
     * A real-time time gets the real-time icon as its left drawable and the real-time color. A
     * theoretical time gets no drawable and the theoretical color. Passing null for the other
     * three positions also clears any drawable left there by an earlier bind.
     */
    private void applyRealTimeColor(boolean isRealTime, TextView textView) {
        Drawable realTimeIcon = isRealTime ? this.realTimeIcon : null;
        textView.setCompoundDrawables(realTimeIcon, null, null, null);
        int colorId = isRealTime ? realtimeColor : theoricColor;
        textView.setTextColor(colorId);
    }

    /**
     * Tag that identifies a next-departures fragment by the departure and arrival trip point ids,
     * line id, direction, and both dates as Date.toString text. Two sections with the same values
     * share one fragment. The %d slots need integral arguments, or String.format throws
     * IllegalFormatConversionException.
     */
    private String buildNextDepartureTag() {
        return String.format(Locale.getDefault(), "DEPARTURE_ID:%d ARRIVAL_ID:%d LINE_ID:%d DIRECTION:%d DEPARTURE_DATE:%s ARRIVAL_DATE:%s", sectionViewModel.getDeparture().getTripPoindId(),
                sectionViewModel.getArrival().getTripPoindId(),
                sectionViewModel.getLineViewModel().getLineId(),
                sectionViewModel.getLineViewModel().getDirection(),
                sectionViewModel.getDeparture().getDate().toString(),
                sectionViewModel.getArrival().getDate().toString());
    }

    /**
     * Style for a section that both starts and ends the trip: start and end icons, both with their
     * backgrounds, and the separator hidden.
     */
    private void applyStartEndStyle(String transportMode, String lineColor) {
        departureIcon.setImageResource(R.drawable.generated__ic_start_36dp);
        departureBackground.setVisibility(View.VISIBLE);
        arrivalIcon.setImageResource(R.drawable.generated__ic_end_36dp);
        arrivalBackground.setVisibility(View.VISIBLE);
        separator.setVisibility(View.GONE);
    }

    /**
     * Style for the last section: a stop icon tinted by mode at the departure end, the end icon
     * with its background at the arrival end, and the separator hidden.
     */
    private void applyEndStyle(String transportMode, String lineColor) {
        departureIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        transportModeDrawableBuilder.bindIconByMode(departureIcon, transportMode, lineColor, false);
        departureBackground.setVisibility(View.GONE);
        arrivalIcon.setImageResource(R.drawable.generated__ic_end_36dp);
        arrivalBackground.setVisibility(View.VISIBLE);
        separator.setVisibility(View.GONE);
    }

    /**
     * Alarms count as available only when notifications are enabled overall and trip-follow
     * notifications are enabled too. This is checked on every bind, toggle and alarm tap, so a
     * change in preferences takes effect at the next of these.
     */
    private boolean isAlarmAvailable() {
        return notificationPreferences.areNotificationsEnabled() && notificationPreferences.isTripFollowNotificationEnabled();
    }

    /**
     * Style for the first section: the start icon with its background at the departure, a tinted
     * stop icon at the arrival, and the separator shown.
     */
    private void applyStartStopStyle(String transportMode, String lineColor) {
        departureIcon.setImageResource(R.drawable.generated__ic_start_36dp);
        departureBackground.setVisibility(View.VISIBLE);
        arrivalIcon.setImageResource(R.drawable.generated__ic_stop_24dp);
        transportModeDrawableBuilder.bindIconByMode(arrivalIcon, transportMode, lineColor, false);
        arrivalBackground.setVisibility(View.GONE);
        separator.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the transport icon, its container, the stops-count badge and the line views from the
     * transport mode and line color. When the web-service color is allowed, the line color string
     * is parsed and applied as a color filter (SRC_ATOP on the badge, MULTIPLY on the icon
     * container). Otherwise only the badge is tinted, with the mode's color resource.
     */
    private void applyTransportStyle(String transportMode, String lineColor) {
        transportModeDrawableBuilder.bindIcon(transportIcon, transportIconContainer, transportMode);
        if (canUseLineColorFromWebService) {
            drawablePainter.applyColorFilter(stopsCount.getBackground(), colorProvider.parseColor(lineColor), PorterDuff.Mode.SRC_ATOP);
            drawablePainter.applyColorFilter(transportIconContainer.getBackground(), colorProvider.parseColor(lineColor), PorterDuff.Mode.MULTIPLY);
        } else {
            drawablePainter.tintDrawableWithColorRes(stopsCount.getBackground(), transportModeDrawableBuilder.getColorResId(transportMode), PorterDuff.Mode.SRC_ATOP);
        }
        transportModeDrawableBuilder.applyToView(departureIconView, transportMode, lineColor, false);
        transportModeDrawableBuilder.applyToView(transportIconView, transportMode, lineColor, false);
        transportModeDrawableBuilder.applyToView(lineNumberView, transportMode, lineColor, false);
        transportModeDrawableBuilder.applyToView(arrivalIconView, transportMode, lineColor, false);
        transportModeDrawableBuilder.applyToView(messageLineView, transportMode, lineColor, false);
        transportModeDrawableBuilder.applyBackground(stopsCount, transportMode, lineColor, false);
    }

    /**
     * Called by the update counter with its current value. The value is inserted as a string into
     * the counter message resource.
     */
    @Override
    public void onCounterUpdated(int number) {

        if (cardUpdateMessage != null) {
            String updateMessage = context.getString(R.string.vehicle_hours_updtae_counter_value);
            cardUpdateMessage.setText(String.format(updateMessage, String.valueOf(number)));
        }

    }

    /**
     * Copies one section view model into the views in a fixed order: departure block, fares,
     * operator, direction and disruption, line badge, step count and duration, arrival block,
     * passing stops, transport styling, accessibility and message blocks, alarm, next departures,
     * and then the position-specific end styling. The end styling runs last, so its icons,
     * backgrounds and separator are the final state for this bind.
     */
    @Override
    public void bindSection(final SectionViewModel sectionViewModel) {
        this.sectionViewModel = sectionViewModel;
        // Clicks on the count go to onClick, which reacts to them only for expandable section
        // types.
        stopsCount.setOnClickListener(this);
        TripPointDetailsViewModel departure = sectionViewModel.getDeparture();
        TripPointDetailsViewModel arrival = sectionViewModel.getArrival();
        LineViewModel lineViewModel = sectionViewModel.getLineViewModel();
        transportMainContainer.setContentDescription(sectionViewModel.getMainContainerContentDescription());

        boolean isRealTime = departure.isRealTime();
        departureTime.setText(departure.getTime());
        applyRealTimeColor(isRealTime, departureTime);
        departureTimeSuffix.setText(departure.getTimeSuffix());
        // The stop name passes through the string formatter's appendComma before display, and the
        // city name follows it in its own view.
        departureName.setText(this.stringFormatter.appendComma(departure.getName()));
        departureCityName.setText(departure.getCityName());

        //Fares
        fares.setVisibility(sectionViewModel.getFaresVisibility());
        fares.setText(sectionViewModel.getFares());
        faresProvider.setVisibility(sectionViewModel.getPrestoVisibility());
        faresIncluded.setVisibility(sectionViewModel.getFaresIncludedVisibility());
        // The bike-on-board label follows the same line flag that controls bikeFriendly further
        // down.
        bikeOnBoard.setVisibility(sectionViewModel.getLineViewModel().isBikeFriendly() ? View.VISIBLE : View.GONE);
        faresDiscountApplied.setVisibility(sectionViewModel.getFaresDiscountVisibility());
        faresDiscountAppliedOnTapOff.setVisibility(sectionViewModel.getOnTapofVisibility());
        faresTransferCredit.setVisibility(sectionViewModel.getFaresTransferCredit());

        // An operator with a drawable shows its icon, plus a second icon if one exists, and hides
        // its name. An operator without a drawable shows its name, unless the hide-provider-name
        // integer resource is non-zero, and hides both icons.
        Drawable providerIconDrawable = operatorProvider.getProviderIcon(context, lineViewModel.getProviderId());
        if (providerIconDrawable == null) {
            providerName.setText(lineViewModel.getProviderName());
            providerIcon.setVisibility(View.GONE);
            providerAdditionalIcon.setVisibility(View.GONE);
            int visibility = context.getResources().getInteger(R.integer.generated__hide_provider_name) == 0 ? View.VISIBLE : View.GONE;
            providerName.setVisibility(visibility);
        } else {
            providerIcon.setImageDrawable(providerIconDrawable);
            providerIcon.setVisibility(View.VISIBLE);
            providerName.setVisibility(View.GONE);
            Drawable additionalIconDrawable = operatorProvider.getAdditionalProviderIcon(context, lineViewModel.getProviderId());
            if (additionalIconDrawable == null)
                providerAdditionalIcon.setVisibility(View.GONE);
            else {
                providerAdditionalIcon.setImageDrawable(additionalIconDrawable);
                providerAdditionalIcon.setVisibility(View.VISIBLE);
            }
        }

        directionName.setText(sectionViewModel.getDestinationName());

        // Hidden first, so a view bound again for a section without disruption does not keep the
        // marker from its earlier binding.
        sectionDisruption.setVisibility(View.GONE);

        String lineColor = lineViewModel.getLineColor();
        if (sectionViewModel.isDisruption()) {
            sectionDisruption.setVisibility(View.VISIBLE);
            // The listener captures the line's name, id as a string, number and color, plus the
            // class-wide initialDate.
            View.OnClickListener listener = this.clickListenerFactory.createLineDisruptionListener(context, lineViewModel.getLineName(), String.valueOf(lineViewModel.getLineId()), lineViewModel.getLineNumber(),
                    lineColor, initialDate);
            sectionDisruption.setOnClickListener(listener);
        }
        lineNumber.setText(lineViewModel.getLineNumber());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The line
        // color must therefore be a valid color string, since the macaron filter below always
        // parses it.
        if (displayLineColorInLineNumberBackground)
            lineNumber.setBackgroundColor(Color.parseColor(lineColor));
        // The color controller derives the badge text color from the same hex line color.
        viewColorController.setTextColorFromHex(lineColor, lineNumber);
        lineNumberMacaron.getBackground().setColorFilter(Color.parseColor(lineColor), PorterDuff.Mode.SRC_ATOP);

        List<StepViewModel> stepList = sectionViewModel.getStepList();
        final int stepNumber = stepList.size();
        updatePassingStopsCount(departure, stepList, stepNumber, sectionViewModel.getNbrStepContentDescription(), sectionViewModel.getNbrStopTapToOpenContentDescription());
        // The unit provider turns the duration in seconds into display text.
        String formattedDuration = unitProvider.formatDuration(sectionViewModel.getDurationInSeconds());
        sectionDuration.setText(formattedDuration);

        // The duration and its icon follow the section type's bottom-section rule.
        sectionType.setBottomSectionVisibility(sectionDuration);
        sectionType.setBottomSectionVisibility(scheduleIcon);

        // Reuses the local flag for the arrival's own real-time state.
        isRealTime = arrival.isRealTime();
        arrivalTime.setText(arrival.getTime());
        applyRealTimeColor(isRealTime, arrivalTime);
        arrivalTimeSuffix.setText(arrival.getTimeSuffix());
        arrivalName.setText(this.stringFormatter.appendComma(arrival.getName()));
        arrivalCityName.setText(arrival.getCityName());

        setupPassingStops(stepList, sectionViewModel.getLineViewModel());

        // The mode name is the key for every icon and tint lookup below.
        String transportMode = sectionViewModel.getTransportModeType().getName();
        applyTransportStyle(transportMode, lineColor);

        bikeFriendly.setVisibility(lineViewModel.isBikeFriendly() ? View.VISIBLE : View.GONE);
        disabledFriendly.setVisibility(lineViewModel.isDisabledFriendly() ? View.VISIBLE : View.GONE);

        // Each message block is shown only if the section's message list contains that message.
        lastScheduleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.LAST_SCHEDULE) ? View.VISIBLE : View.GONE);
        preliminaryScheduleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.PRELIMINARY_SCHEDULE) ? View.VISIBLE : View.GONE);
        stayInVehicleMessage.setVisibility(sectionViewModel.getMessageList().contains(Message.STAY_IN_VEHICLE) ? View.VISIBLE : View.GONE);

        boolean isAlarmAvailable = isAlarmAvailable();
        // Restores the stored choice only while alarms are available. Otherwise the switch appears
        // off and disabled, while alarmChecked keeps its value. On the first bind no listener is
        // registered yet, so this restore does not reach the callback.
        alarmSwitch.setChecked(isAlarmAvailable && alarmChecked);
        alarmSwitch.setEnabled(isAlarmAvailable);
        alarmSwitch.setClickable(isAlarmAvailable);
        alarmSwitch.setOnCheckedChangeListener(this);

        // The layout takes taps even while the switch is disabled, which is how onClick can reach
        // the notifications dialog.
        alarmLayout.setOnClickListener(this);
        alarmSwitch.setVisibility(View.VISIBLE);

        // Next departures depend on a resource flag and read the sectionViewModel stored at the
        // top of this method.
        if (context.getResources().getBoolean(R.bool.display_next_departures))
            setupNextDepartures();

        // The section's place in the trip picks one of four end styles for the icons, their
        // backgrounds and the separator.
        switch (sectionViewModel.getSectionType()) {
            case DEPARTURE:
                applyStartStopStyle(transportMode, lineColor);
                break;
            case ARRIVAL:
                applyEndStyle(transportMode, lineColor);
                break;
            case DEPARTURE_AND_ARRIVAL:
                applyStartEndStyle(transportMode, lineColor);
                break;
            case STEP:
                applyStopStyle(transportMode, lineColor);
                break;
        }
    }

    /**
     * The first call shows the update container, starts the timer icon animation, fills in the
     * provider line and starts the counter. Later calls while the container is visible only
     * restart the counter and keep the provider text from the first call.
     */
    public void startCardTimer(String providerName) {
        if (!(cardUpdateContainer.getVisibility() == View.VISIBLE)) {
            cardUpdateContainer.setVisibility(View.VISIBLE);
            animator.animateLevel(cardTimerIcon);
            String updateMessage = context.getString(R.string.vehicle_hours_updtae_counter_provider);
            cardUpdateProvider.setText(String.format(updateMessage, providerName));
            updateCounter.start();
        } else
            updateCounter.restart();
    }

    /**
     * Records and reports a toggle only while alarms are available. Otherwise the switch still
     * moves, but alarmChecked and the callback are left as they are.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isAlarmAvailable()) {
            this.alarmChecked = isChecked;
            alarmUpdateCallback.onAlarmUpdated(isChecked);
        }
    }

    /**
     * Handles taps on the alarm layout and on the stops-count label, the two views that register
     * this object in bindSection.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.trip_details_item_section__alarm_layout) {
            // The dialog, whose positive button opens notification settings, appears only when the
            // switch is disabled and alarms are still unavailable. In every other case the tap
            // flips the switch, which in turn calls onCheckedChanged.
            if (!alarmSwitch.isEnabled() && !isAlarmAvailable()) {
                dialogBoxFactory.createCustomButtonDialog(
                        context,
                        context.getString(R.string.trip_follow__notifications_disabled_title),
                        context.getString(R.string.trip_follow__notifications_disabled_message),
                        DialogBoxType.OK_CANCEL_DISMISSIBLE,
                        clickListenerFactory.createNotificationSettingsListener(v.getContext()),
                        null,
                        context.getString(R.string.trip_follow__notifications_disabled_goto_parameter_button_title),
                        context.getString(R.string.trip_follow__notifications_disabled_cancel_button)).show();
            }
            else
                alarmSwitch.setChecked(!alarmSwitch.isChecked());
        } else if (sectionType.isExpandable()) {
            // Toggles the recycler view, treating INVISIBLE like GONE. The arrow on the label
            // points up while the stops are shown and down while they are hidden.
            switch (passingStopsRecyclerView.getVisibility()) {
                case View.INVISIBLE:
                case View.GONE:
                    stopsCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_white_18dp, 0);
                    passingStopsRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case View.VISIBLE:
                    stopsCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_18dp, 0);
                    passingStopsRecyclerView.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Bound by ButterKnife to the direction label. It opens the line details with the line id and
     * the direction minus one, so a direction of 2 is passed as 1.
     */
    @OnClick(R.id.trip_details_item_section__direction_name)
    public void onLineDirectionClick() {
        navigator.navigateToLineDetailsWithDirection(
                context,
                sectionViewModel.getLineViewModel().getLineId(),
                sectionViewModel.getLineViewModel().getDirection() - 1);
    }
}
