/*
 * Fills one RecyclerView row of trip details for a section travelled by the rider's own means,
 * from a SectionViewModel. The constructor binds the views with ButterKnife and prepares line
 * views and the step-info list. For each row, bindSection formats distance and duration, attaches
 * a fresh step-info adapter, and picks a layout helper from the section type. It then overrides
 * the arrival side and line style from the transport mode and sets up the park-and-ride message.
 * Rows are reused, so each bind sets visibility, text and layout parameters again instead of
 * relying on layout defaults, and onDistanceClicked toggles the step-info list.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.type.TransportModeTypeEntityType;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.PersonalSectionStepInfoAdapter;
import fr.ixsator.product.presentation.view.adapter.holder.SectionViewHolder;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

/**
 * Holds bound views for departure, arrival, stopover and step layouts of a personal section. A
 * single bind shows some and hides others, and the next bind must reset whatever it needs, because
 * the same holder is reused for rows of other types.
 */
public class SectionPersonalView extends SectionViewHolder {
    @BindView(R.id.trip_details_item_section__walk_icon)
    public ImageView walkIcon;
    @BindView(R.id.trip_details_item_section__walk_icon_container)
    public LinearLayout walkIconContainer;
    @BindView(R.id.trip_details_item_section__stop_over_icon)
    public ImageView stopOverIcon;
    @BindView(R.id.trip_details_item_section__departure_icon)
    public ImageView departureIcon;
    /**
     * Line beside the departure point; bindSection gives it a dotted drawable on every bind and
     * switches it to a full line for CAR sections.
     */
    @BindView(R.id.trip_details_item_section__departure_icon_layout)
    public View departureLineView;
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
    @BindView(R.id.trip_details_item_section__arrival_icon)
    public ImageView arrivalIcon;
    @BindView(R.id.trip_details_item_section__arrival_icon_layout)
    public View arrivalLineView;
    @BindView(R.id.trip_details__arrival_background)
    public View arrivalBackground;
    @BindView(R.id.trip_details_item_section__arrival_time)
    public TextView arrivalTime;
    @BindView(R.id.trip_details_item_section__arrival_time_sufix)
    public TextView arrivalTimeSuffix;
    @BindView(R.id.trip_details_section_item___arrival_name)
    public TextView arrivalName;
    @BindView(R.id.trip_details_section_item__arrival_city_name)
    public TextView arrivalCityName;
    @BindView(R.id.trip_details_item_section__distance)
    public TextView distance;
    @BindView(R.id.trip_details_item_section__duration)
    public TextView duration;
    @BindView(R.id.trip_details_section_item___at_stopover)
    public TextView youAreAtStopover;
    @BindView(R.id.trip_details_section_item___drive)
    public TextView drive;
    @BindView(R.id.trip_details_section_item___at_stopover_duration)
    public TextView stopOverDuration;
    @BindView(R.id.trip_details_section_item___stopover_name)
    public TextView stopoverName;
    @BindView(R.id.trip_details_section_item__stopover_city_name)
    public TextView stopoverCityName;
    @BindView(R.id.trip_details_section_item___walk_towards)
    public TextView walkTowards;
    @BindView(R.id.trip_details_item_section__walk_icon_container_for_margin)
    public LinearLayout walkIconContainerForMargin;
    @BindView(R.id.trip_details_arrival_container)
    public LinearLayout arrivalContainer;
    @BindView(R.id.trip_detail_departure_container)
    public LinearLayout departureContainer;
    /**
     * Block with stopover name, city and duration; only showStopover makes it visible, and every
     * other layout helper hides it.
     */
    @BindView(R.id.trip_details_activity__personal_section_stopover_container)
    LinearLayout stopOverContainer;
    @BindView(R.id.trip_detail_personal_icon_background)
    public View personalIconBackground;
    /**
     * Bound by ButterKnife, but bindSection formats the same resource itself with the transport
     * verb as argument instead of reading this field.
     */
    @BindString(R.string.trip_details_activity__personal_section_destination_label)
    public String destinationLabel;
    @BindString(R.string.trip_details_activity__personal_section_step_label)
    public String stepLabel;
    @BindView(R.id.trip_details_item_section__transport_content)
    View mainContainer;
    @BindView(R.id.trip_details_section_distance_and_duration_container)
    RelativeLayout distanceAndTimeContainer;
    @BindView(R.id.trip_details_section_item___message_park_and_rides)
    public View parkAndRidesMessage;
    /**
     * Holds the fare and capacity rows, filled by updatePublicAttributes, which runs only from
     * showDeparture and showArrival.
     */
    @BindView(R.id.trip_detail_personal_transport_green_p__container)
    public View publicAttributeConrainer;
    @BindView(R.id.trip_details_item_section__step_icon)
    public ImageView stepIcon;
    @BindView(R.id.trip_detail_personal_transport_green_p__capacity_container)
    public View greenPCapacityContainer;
    @BindView(R.id.trip_detail_personal_transport_green_p__rate_container)
    public View greenPRateContainer;
    @BindView(R.id.trip_detail_personal_transport_green_p__fares)
    public TextView publicAttributeFare;
    @BindView(R.id.trip_detail_personal_transport_green_p__capacity_places)
    public TextView publicAttributeCapacity;
    @BindView(R.id.trip_details__vertical_green_p_dotted_line)
    public View greenPDottedLine;
    @BindView(R.id.trip_details_section_item_separator)
    public View separator;
    /**
     * Gets a new adapter on every bind through showStepInfos; its container is shown or hidden by
     * onDistanceClicked.
     */
    @BindView(R.id.trip_details_personal_section_infos_list)
    RecyclerView stepAdditionalInfosList;
    @BindView(R.id.trip_details_personal_section_infos_list_container)
    LinearLayout stepAdditionalInfosListContainer;

    /**
     * Collaborators passed in by whoever builds the holder; none is replaced after construction.
     */
    private final TransportModeDrawableBuilder modeDrawableBuilder;
    private final DensityIndependentPixelConverter pixelConverter;
    private final UnitProvider unitProvider;
    private final StringFormatter stringFormatter;
    private final AdapterFactory adapterFactory;
    private final DrawableProvider drawableProvider;
    private final ClickListenerFactory clickListenerFactory;
    /**
     * Handed to the listener factory each time a park-and-ride arrival is bound, so clicks reach
     * it together with that arrival.
     */
    private final ParkAndRidesMessageClickedCallback parkAndRidesCallback;

    /**
     * ButterKnife.bind must run before the setLayerType and setLayoutManager calls below, since
     * the view fields are null until it fills them.
     */
    public SectionPersonalView(View itemView,
                               Context context,
                               TransportModeDrawableBuilder modeDrawableBuilder,
                               DensityIndependentPixelConverter pixelConverter,
                               UnitProvider unitProvider,
                               StringFormatter stringFormatter,
                               AdapterFactory adapterFactory,
                               DrawableProvider drawableProvider,
                               ClickListenerFactory clickListenerFactory, ParkAndRidesMessageClickedCallback parkAndRidesCallback) {
        super(itemView, context);
        this.modeDrawableBuilder = modeDrawableBuilder;
        this.pixelConverter = pixelConverter;
        this.unitProvider = unitProvider;
        this.stringFormatter = stringFormatter;
        this.adapterFactory = adapterFactory;
        this.drawableProvider = drawableProvider;

        ButterKnife.bind(this, itemView);

        // The line and background views are rendered in software layers, which are needed for
        // dashed shape drawables to appear as dashes on some Android versions.
        arrivalLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        departureLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        personalIconBackground.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        greenPDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The layout manager is set once here; showStepInfos only swaps the adapter, and a
        // RecyclerView lays out no rows without a layout manager.
        stepAdditionalInfosList.setLayoutManager(new LinearLayoutManager(context));
        this.clickListenerFactory = clickListenerFactory;
        this.parkAndRidesCallback = parkAndRidesCallback;
    }

    @Override
    public void bindSection(SectionViewModel section) {
        // The transport mode is mapped to a verb resource, and that verb is passed as the format
        // argument of both the destination and step labels.
        String transportModeVerb = context.getString(TransportModeTypeEntityType.fromType(section.getTransportModeType()).getVerbResource());
        String destination = context.getString(R.string.trip_details_activity__personal_section_destination_label, transportModeVerb);
        String step = context.getString(R.string.trip_details_activity__personal_section_step_label, transportModeVerb);

        distance.setText(unitProvider.formatDistance(section.getDistanceInMeter()));
        duration.setText(unitProvider.formatDuration(section.getDurationInSeconds()));

        // Rebuilds the step-info list for this section, so rows from the previous section bound to
        // this holder are dropped.
        showStepInfos(section.getStepList());

        // VIA sections skip the transport-mode icon binding.
        if (section.getTransportModeType() != TransportModeType.VIA) {
            modeDrawableBuilder.bindBackgroundIcon(walkIcon, walkIconContainer, section.getTransportModeType().getName());
        }

        // Both values go through the pixel converter; the 90 dp height is used later for the
        // arrival container when the mode branch below applies.
        int noMargin = pixelConverter.dpToPx(0);
        int storedContainersHeight = pixelConverter.dpToPx(90);

        // Must stay before the switch: a helper that hides these containers runs after it, and
        // moving these lines below the switch would undo that hiding.
        departureContainer.setVisibility(View.VISIBLE);
        arrivalContainer.setVisibility(View.VISIBLE);
        // Exactly one helper runs per section type; a type with no case here runs none and leaves
        // views as earlier binds set them.
        switch (section.getSectionType()) {
            case DEPARTURE_AND_ARRIVAL:
                showDepartureAndArrival(section, destination, noMargin);
                break;
            case DEPARTURE:
                showDeparture(section, noMargin);
                break;
            case ARRIVAL:
                showArrival(section, destination, noMargin);
                break;
            case STOPOVER:
                showStopover(section, noMargin);
                break;
            case STEP:
                showStep(step);
                break;
        }

        // Both lines are reset to dotted before the mode check, so a full line left by an earlier
        // CAR bind does not carry over; the CAR branch below then replaces them.
        departureLineView.setBackground(drawableProvider.getDrawable(R.drawable.trip_details_dotted_line));
        arrivalLineView.setBackground(drawableProvider.getDrawable(R.drawable.trip_details_dotted_line));

        // Every mode except WALK and VIA shows arrival time, suffix, name and city from
        // getArrival(), even after a helper hid them. For example, showStep sets arrivalTime to
        // GONE, and this branch sets it back to VISIBLE for a CAR step.
        if (section.getTransportModeType() != TransportModeType.WALK && section.getTransportModeType() != TransportModeType.VIA) {
            arrivalTime.setVisibility(View.VISIBLE);

            TripPointDetailsViewModel arrival = section.getArrival();
            arrivalTime.setText(arrival.getTime());
            arrivalTimeSuffix.setVisibility(View.VISIBLE);
            arrivalTimeSuffix.setText(arrival.getTimeSuffix());
            arrivalName.setVisibility(View.VISIBLE);
            arrivalName.setText(formatPointName(arrival));
            arrivalCityName.setVisibility(View.VISIBLE);
            arrivalCityName.setText(arrival.getCityName());

            if (section.getTransportModeType() == TransportModeType.CAR) {
                departureLineView.setBackground(drawableProvider.getDrawable(R.drawable.trip_details_full_line_personal_section));
                arrivalLineView.setBackground(drawableProvider.getDrawable(R.drawable.trip_details_full_line_personal_section));
            }

            stepIcon.setVisibility(View.VISIBLE);
            // Uses the converted 90 dp height, set after the switch so it wins over any height a
            // helper gave the arrival container.
            setContainerHeight(arrivalContainer, storedContainersHeight);
            // Requires getArrival() and its category type to be non-null, since equals is called
            // on the category.
            // The cast only holds while arrivalCityName sits directly inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrivalCityName.getLayoutParams();
            // A park-and-ride arrival gets a visible, clickable message. Any other category hides
            // it and clears its listener, so a reused row cannot open the message for a previous
            // arrival.
            if (arrival.getCategoryType().equals(CategoryType.PARK_RIDE)) {
                parkAndRidesMessage.setVisibility(View.VISIBLE);
                // Dropping ALIGN_PARENT_BOTTOM lets the city name move up so the park-and-ride
                // message fits under it.
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // A new listener is made per bind and carries this arrival, so the callback
                // receives the point shown in this row.
                View.OnClickListener listener = this.clickListenerFactory.createParkAndRidesMessageListener(this.parkAndRidesCallback, arrival);

                parkAndRidesMessage.setOnClickListener(listener);
            } else {
                parkAndRidesMessage.setVisibility(View.GONE);
                parkAndRidesMessage.setOnClickListener(null);
                // Restores the bottom alignment that an earlier park-and-ride bind on this holder
                // may have removed.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            // Layout parameters are set back on the view so the rule change triggers a new layout.
            arrivalCityName.setLayoutParams(params);
        } else {
            // For WALK and VIA, arrival time, suffix, name, city and step icon stay visible only
            // when the section type ends the journey; otherwise they go GONE even if the helper
            // showed them. Their texts come from the helper, since this branch sets none.
            arrivalTime.setVisibility(section.getSectionType().isEndsJourney() ? View.VISIBLE : View.GONE);
            arrivalTimeSuffix.setVisibility(section.getSectionType().isEndsJourney() ? View.VISIBLE : View.GONE);
            arrivalName.setVisibility(section.getSectionType().isEndsJourney() ? View.VISIBLE : View.GONE);
            arrivalCityName.setVisibility(section.getSectionType().isEndsJourney() ? View.VISIBLE : View.GONE);
            stepIcon.setVisibility(section.getSectionType().isEndsJourney() ? View.VISIBLE : View.GONE);
            parkAndRidesMessage.setVisibility(View.GONE);
        }

        // The drive label is shown only for CAR sections and hidden for every other mode.
        drive.setVisibility(section.getTransportModeType() == TransportModeType.CAR ? View.VISIBLE : View.GONE);
        // The accessibility description of the whole row comes ready-made from the view model.
        mainContainer.setContentDescription(section.getMainContainerContentDescription());
    }

    /**
     * Toggles the step-info list and swaps the arrow: down when the list is collapsed, up when it
     * is expanded. isShown also checks ancestors, so a container inside a hidden parent counts as
     * collapsed and is opened. The state lives only in the container visibility and arrow
     * drawable, and bindSection leaves both untouched.
     */
    @OnClick(R.id.trip_details_item_section__distance)
    public void onDistanceClicked() {
        if (stepAdditionalInfosListContainer.isShown()) {
            distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_white_18dp, 0);
            stepAdditionalInfosListContainer.setVisibility(View.GONE);
        } else {
            distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_white_18dp, 0);
            stepAdditionalInfosListContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both points, filled from getDeparture() and getArrival(), with the destination label
     * and no separator. Unlike the departure-only and arrival-only helpers, it leaves container
     * heights and the public fare and capacity block as they were.
     */
    private void showDepartureAndArrival(SectionViewModel section, String destination, int margin) {
        departureTime.setVisibility(View.VISIBLE);
        departureTime.setText(section.getDeparture().getTime());
        departureTimeSuffix.setVisibility(View.VISIBLE);
        departureTimeSuffix.setText(section.getDeparture().getTimeSuffix());
        departureBackground.setVisibility(View.VISIBLE);
        departureIcon.setVisibility(View.VISIBLE);
        departureName.setVisibility(View.VISIBLE);
        departureName.setText(formatPointName(section.getDeparture()));
        departureCityName.setVisibility(View.VISIBLE);
        departureCityName.setText(section.getDeparture().getCityName());
        arrivalTime.setVisibility(View.VISIBLE);
        arrivalTime.setText(section.getArrival().getTime());
        arrivalTimeSuffix.setVisibility(View.VISIBLE);
        arrivalTimeSuffix.setText(section.getArrival().getTimeSuffix());
        arrivalBackground.setVisibility(View.VISIBLE);
        arrivalIcon.setVisibility(View.VISIBLE);
        arrivalName.setVisibility(View.VISIBLE);
        arrivalName.setText(formatPointName(section.getArrival()));
        arrivalCityName.setVisibility(View.VISIBLE);
        arrivalCityName.setText(section.getArrival().getCityName());
        walkTowards.setVisibility(View.VISIBLE);
        walkTowards.setText(destination);
        separator.setVisibility(View.GONE);
        walkIcon.setVisibility(View.VISIBLE);
        setContainerMargins(walkIconContainerForMargin, margin, margin);
        stopOverIcon.setVisibility(View.GONE);
        stopOverContainer.setVisibility(View.GONE);
        distanceAndTimeContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the departure side only and hides the arrival icon and background; arrival texts are
     * left to bindSection's mode branch. The public attributes are read from the arrival point of
     * this section.
     */
    private void showDeparture(SectionViewModel section, int margin) {
        departureTime.setVisibility(View.VISIBLE);
        departureTime.setText(section.getDeparture().getTime());
        departureTimeSuffix.setVisibility(View.VISIBLE);
        departureTimeSuffix.setText(section.getDeparture().getTimeSuffix());
        departureBackground.setVisibility(View.VISIBLE);
        departureIcon.setVisibility(View.VISIBLE);
        departureName.setVisibility(View.VISIBLE);
        departureName.setText(formatPointName(section.getDeparture()));
        departureCityName.setVisibility(View.VISIBLE);
        departureCityName.setText(section.getDeparture().getCityName());
        arrivalBackground.setVisibility(View.GONE);
        arrivalIcon.setVisibility(View.GONE);
        walkTowards.setVisibility(View.GONE);
        separator.setVisibility(View.VISIBLE);
        setContainerMargins(walkIconContainerForMargin, margin, margin);
        walkIcon.setVisibility(View.VISIBLE);
        stopOverIcon.setVisibility(View.GONE);
        stopOverContainer.setVisibility(View.GONE);

        distanceAndTimeContainer.setVisibility(View.VISIBLE);
        setContainerHeight(arrivalContainer, 90);
        updatePublicAttributes(section);

    }

    /**
     * Hides the whole departure side, shows the arrival side with the destination label, and fixes
     * the departure container height before filling the public attributes from the arrival.
     */
    private void showArrival(SectionViewModel section, String destination, int margin) {
        departureTime.setVisibility(View.GONE);
        departureTimeSuffix.setVisibility(View.GONE);
        departureBackground.setVisibility(View.GONE);
        departureIcon.setVisibility(View.GONE);
        departureName.setVisibility(View.GONE);
        departureCityName.setVisibility(View.GONE);
        arrivalTime.setVisibility(View.VISIBLE);
        arrivalTime.setText(section.getArrival().getTime());
        arrivalTimeSuffix.setVisibility(View.VISIBLE);
        arrivalTimeSuffix.setText(section.getArrival().getTimeSuffix());
        arrivalBackground.setVisibility(View.VISIBLE);
        arrivalIcon.setVisibility(View.VISIBLE);
        arrivalName.setVisibility(View.VISIBLE);
        arrivalName.setText(formatPointName(section.getArrival()));
        arrivalCityName.setVisibility(View.VISIBLE);
        arrivalCityName.setText(section.getArrival().getCityName());
        walkTowards.setVisibility(View.VISIBLE);
        walkTowards.setText(destination);
        separator.setVisibility(View.GONE);
        walkIcon.setVisibility(View.VISIBLE);
        setContainerMargins(walkIconContainerForMargin, margin, margin);
        stopOverIcon.setVisibility(View.GONE);
        stopOverContainer.setVisibility(View.GONE);

        distanceAndTimeContainer.setVisibility(View.VISIBLE);
        setContainerHeight(departureContainer, 90);
        updatePublicAttributes(section);
    }

    /**
     * Hides both points and shows only the step label and walk icon with zero margins; it reads no
     * section data apart from the already formatted label.
     */
    private void showStep(String step) {
        departureTime.setVisibility(View.GONE);
        departureTimeSuffix.setVisibility(View.GONE);
        departureBackground.setVisibility(View.GONE);
        departureIcon.setVisibility(View.GONE);
        departureName.setVisibility(View.GONE);
        departureCityName.setVisibility(View.GONE);
        arrivalTime.setVisibility(View.GONE);
        arrivalTimeSuffix.setVisibility(View.GONE);
        arrivalIcon.setVisibility(View.GONE);
        arrivalBackground.setVisibility(View.GONE);
        arrivalName.setVisibility(View.GONE);
        arrivalCityName.setVisibility(View.GONE);
        walkTowards.setVisibility(View.VISIBLE);
        walkTowards.setText(step);
        separator.setVisibility(View.VISIBLE);
        walkIcon.setVisibility(View.VISIBLE);
        setContainerMargins(walkIconContainerForMargin, 0, 0);
        stopOverIcon.setVisibility(View.GONE);
        stopOverContainer.setVisibility(View.GONE);

        distanceAndTimeContainer.setVisibility(View.VISIBLE);
        setContainerHeight(departureContainer, 90);
        setContainerHeight(arrivalContainer, 90);
    }

    /**
     * Replaces the point rows and the distance and duration row with the stopover block. Name and
     * city come from the departure point, and the section duration is shown as the time spent at
     * the stopover.
     */
    private void showStopover(SectionViewModel section, int margin) {
        departureTime.setVisibility(View.GONE);
        departureTimeSuffix.setVisibility(View.GONE);
        departureBackground.setVisibility(View.GONE);
        departureIcon.setVisibility(View.GONE);
        departureName.setVisibility(View.GONE);
        departureCityName.setVisibility(View.GONE);
        arrivalTime.setVisibility(View.GONE);
        arrivalTimeSuffix.setVisibility(View.GONE);
        arrivalIcon.setVisibility(View.GONE);
        arrivalBackground.setVisibility(View.GONE);
        arrivalName.setVisibility(View.GONE);
        arrivalCityName.setVisibility(View.GONE);
        separator.setVisibility(View.VISIBLE);
        walkIcon.setVisibility(View.GONE);

        distanceAndTimeContainer.setVisibility(View.GONE);

        setContainerMargins(walkIconContainerForMargin, 40, 40);
        stopOverIcon.setVisibility(View.VISIBLE);
        walkTowards.setVisibility(View.GONE);
        stopOverContainer.setVisibility(View.VISIBLE);
        stopoverName.setText(formatPointName(section.getDeparture()));
        stopoverCityName.setText(section.getDeparture().getCityName());
        stopOverDuration.setText(unitProvider.formatDuration(section.getDurationInSeconds()));
        // Both point containers go GONE here. bindSection sets them back to VISIBLE before each
        // section-type switch.
        departureContainer.setVisibility(View.GONE);
        arrivalContainer.setVisibility(View.GONE);
    }

    /**
     * Bolds the first part of the point name through the string formatter; it is used for
     * departure, arrival and stopover names alike.
     */
    private CharSequence formatPointName(TripPointDetailsViewModel departure) {
        return stringFormatter.boldFirstPart(departure.getName());
    }

    /**
     * The cast requires the container to sit in a LinearLayout parent. The height is in pixels, as
     * all LayoutParams sizes are, and setLayoutParams is called so the change is laid out again.
     */
    private void setContainerHeight(LinearLayout container, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.height = height;
        container.setLayoutParams(params);
    }

    /**
     * Same LinearLayout parent requirement as setContainerHeight; only the top and bottom margins
     * change, and the other margins keep their values.
     */
    private void setContainerMargins(LinearLayout container, int top, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.topMargin = top;
        params.bottomMargin = bottom;
        container.setLayoutParams(params);
    }

    /**
     * The factory builds an adapter from the step list and context; setting it replaces any
     * adapter from an earlier bind.
     */
    private void showStepInfos(List<StepViewModel> stepList) {
        PersonalSectionStepInfoAdapter infoAdapter = this.adapterFactory.createPersonalSectionStepInfoAdapter(stepList, this.context);

        stepAdditionalInfosList.setAdapter(infoAdapter);
    }

    /**
     * Hides the block only when both fare and capacity are null; otherwise each row follows its
     * own value. For example, a non-null fare with a null capacity shows the rate row and hides
     * the capacity row.
     */
    private void updatePublicAttributes(SectionViewModel section) {
        if (section.getArrival().getPublicFare() == null && section.getArrival().getPublicCapacity() == null) {
            // The description is cleared along with hiding, so accessibility services cannot read
            // values left by a previous bind.
            publicAttributeConrainer.setContentDescription("");
            publicAttributeConrainer.setVisibility(View.GONE);
        } else {
            publicAttributeConrainer.setVisibility(View.VISIBLE);
            if (section.getArrival().getPublicFare() != null) {
                greenPRateContainer.setVisibility(View.VISIBLE);
                publicAttributeFare.setText(section.getArrival().getPublicFare().getValue());
            } else {
                greenPRateContainer.setVisibility(View.GONE);
            }
            if (section.getArrival().getPublicCapacity() != null) {
                greenPCapacityContainer.setVisibility(View.VISIBLE);
                publicAttributeCapacity.setText(section.getArrival().getPublicCapacity().getValue());
            } else {
                greenPCapacityContainer.setVisibility(View.GONE);
            }
            // The description always names the arrival point, and then adds the fare part and the
            // capacity part only when getGreenPFareValue and getGreenPCapacityValue return
            // non-empty strings. Both getters must return non-null, because equals is called on
            // their results.
            publicAttributeConrainer.setContentDescription(context.getResources().getString(R.string.greenPContentDescriptionName, section.getArrival().getName())
                    + (!section.getArrival().getGreenPFareValue().equals("") ? (context.getResources().getString(R.string.greenPContentDescriptionFare, section.getArrival().getGreenPFareValue())) : "")
                    + (!section.getArrival().getGreenPCapacityValue().equals("") ? (context.getResources().getString(R.string.greenPContentDescriptionCapacity, section.getArrival().getGreenPCapacityValue())) : ""));
        }

    }


}
