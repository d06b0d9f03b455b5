/*
 * Feeds a RecyclerView of trip-planning results. getItemViewType picks a header row, a carpooling
 * row or a multi-mode row from each entity's runtime class, and createTripResultViewHolder
 * inflates the matching layout. bindViewHolder pairs each position with the fares entry at the
 * same index, sets the row's click listener and hands both to the holder's bind, which calls back
 * into the adapter's private helpers. Multi-mode rows rebuild a strip of section icons and
 * weighted bars on every bind and may host a next-departures fragment through the activity's
 * FragmentManager. updateFares refills the fare data in place and rebinds every row.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.CommonUrlConfiguration;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.model.Fares;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripResultItemClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ScheduleButtonClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.SectionResultEntity;
import fr.ixsator.product.presentation.model.entity.TripResultAllTransportEntity;
import fr.ixsator.product.presentation.model.entity.TripResultCarpoolingEntity;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;
import fr.ixsator.product.presentation.model.entity.TripResultHeaderEntity;
import fr.ixsator.product.presentation.model.type.TripResultHeaderType;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.fragment.NextDepartureFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TripPlannerResultRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Distinct view-type codes; any entity that is neither multi-mode nor carpooling gets
     * HEADER_VIEW_TYPE.
     */
    private static final int ALL_TRANSPORT_VIEW_TYPE = 100;
    private static final int CARPOOLING_VIEW_TYPE = 200;
    private static final int HEADER_VIEW_TYPE = 300;
    /**
     * Prefix of the drawable resource names looked up per transport mode code in
     * getModeLineDrawableId.
     */
    private static final String GENERATED_PREFIX = "generated_mode_line_";
    private ContentDescriptionProvider contentDescriptionProvider;
    /**
     * Index-aligned with faresList: the fare at position p belongs to the row at position p,
     * header rows included.
     */
    private List<TripResultEntity> tripResults;
    /**
     * Kept as the instance passed in; updateFares refills this same list instead of replacing it.
     */
    private List<FaresWithServerMessage> faresList;
    private Context context;
    private ClickListenerFactory clickListenerFactory;
    private TransportModeDrawableBuilder transportModeDrawableBuilder;
    private CircularIconProvider circularIconProvider;
    private DateTimeManager dateTimeManager;
    private ODScheduleButtonClickedCallback scheduleButtonClickedCallback;
    private TimeUnitConverter timeUnitConverter;
    protected ColorProvider colorProvider;
    /**
     * Memoises Resources.getIdentifier results per mode code for the adapter's lifetime, including
     * 0 when no drawable of that name exists.
     */
    private Map<String, Integer> drawableIdCache;
    private DrawablePainter drawablePainter;
    /**
     * Passed to every line-disruption click listener created in bindSectionView.
     */
    private Date date;
    private ViewColorController viewColorController;
    /**
     * Read once in the constructor: the real-time and theoretical tints for hours and duration,
     * and the text colour for trips already over.
     */
    private int realTimeColor;
    private int theoricTimeColor;
    private int pastDateColor;
    /**
     * Resource flag read once; when false, section icons and bars keep their default drawable
     * colours.
     */
    private boolean canUseLineColorFromWebService;
    private PlanTripAlgorithmType planTripAlgorithmType;
    /**
     * Height in pixels of the thin bars (public transport, walking and the intermediate line),
     * converted from a dp integer resource.
     */
    private final int lineHeightPx;
    /**
     * Used to find, attach, detach and replace next-departure fragments. It is taken from the
     * context, which must therefore be an AppCompatActivity.
     */
    private final FragmentManager fragmentManager;


    /**
     * Stores the collaborators and reads the resource values that stay fixed for the adapter's
     * lifetime, so later binds skip those lookups. Both lists are kept by reference.
     */
    public TripPlannerResultRecyclerAdapter(
        ContentDescriptionProvider contentDescriptionProvider, List<TripResultEntity> tripResultList,
        List<FaresWithServerMessage> faresList, Context context,
        ClickListenerFactory clickListenerFactory,
        TransportModeDrawableBuilder transportModeDrawableBuilder,
        DensityIndependentPixelConverter densityIndependentPixelConverter,
        CircularIconProvider circularIconProvider,
        DateTimeManager dateTimeManager,
        ODScheduleButtonClickedCallback scheduleButtonClickedCallback,
        UnitProvider unitProvider,
        TimeUnitConverter timeUnitConverter,
        ColorProvider colorProvider,
        DrawablePainter drawablePainter,
        CommonUrlConfiguration commonUrlConfiguration,
        Date date,
        ViewColorController viewColorController,
        PlanTripAlgorithmType planTripAlgorithmType
    ) {
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.tripResults = tripResultList;
        this.faresList = faresList;
        this.context = context;
        this.clickListenerFactory = clickListenerFactory;
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.circularIconProvider = circularIconProvider;
        this.dateTimeManager = dateTimeManager;
        this.scheduleButtonClickedCallback = scheduleButtonClickedCallback;
        this.timeUnitConverter = timeUnitConverter;
        this.colorProvider = colorProvider;
        this.drawablePainter = drawablePainter;
        this.date = date;
        this.viewColorController = viewColorController;
        this.planTripAlgorithmType = planTripAlgorithmType;
        this.drawableIdCache = new HashMap<>();
        lineHeightPx =
            densityIndependentPixelConverter.dpToPx(context.getResources().getInteger(R.integer.plan_trip_line_height_in_dp));
        realTimeColor = this.colorProvider
            .getColor(R.color.generated__trip_planner_result_recycler_adapter__real_time__tint_color);
        theoricTimeColor = this.colorProvider
            .getColor(R.color.generated__trip_planner_result_recycler_adapter__theoric_time__tint_color);
        pastDateColor = this.colorProvider
            .getColor(R.color.generated__trip_planner_result_recycler_adapter__past_date__text_color);
        canUseLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
        // Throws ClassCastException unless context is an AppCompatActivity, so the adapter cannot
        // be built from a plain Context.
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
    }

    /**
     * Despite its name, this returns a duration in milliseconds, not pixels; bindSections turns it
     * into a layout weight by dividing. The int cast limits durations to about 24.8 days.
     */
    private int getSectionWidth(int sectionDuration) {
        return (int) timeUnitConverter.secondsToMillis(sectionDuration);
    }

    /**
     * Adds one section to the strip. Its icon container goes in first. For non-VIA sections a bar
     * follows, weighted by the section's duration in ms divided by durationDivider. Then the line
     * badge is coloured. The remainder of that division is returned for the caller to pass into
     * the next section; VIA sections return the incoming remainder unchanged.
     */
    private int addSection(AllTransportViewHolder holder, int durationDivider,
                           int currentBarWidthInMillis, SectionResultEntity sectionResult, boolean isShorten) {
        LinearLayout sectionContainer =
            (LinearLayout) LayoutInflater.from(context).inflate(R.layout.plan_trip_result_section, holder.transportModeContainer, false);
        ImageView sectionImageView = (ImageView) sectionContainer.findViewById(R.id.plan_trip_result_section);
        ImageView sectionMarkerStopOverImage = (ImageView) sectionContainer.findViewById(R.id.plan_trip_result_section_stop_over);
        LinearLayout sectionIconContainer = (LinearLayout) sectionContainer.findViewById(R.id.plan_trip_result_section_container);
        RelativeLayout disruptionImageView = (RelativeLayout) sectionContainer.findViewById(R.id.plan_trip_result_section_disruption);
        String transportModeCode = sectionResult.getTransportModeType().getName();

        bindSectionView(holder, sectionResult, sectionIconContainer, sectionContainer, sectionImageView,
            sectionMarkerStopOverImage, transportModeCode, disruptionImageView);

        if (!sectionResult.getTransportModeType().equals(TransportModeType.VIA)) {
            // Calculate current section width, carrying the remainder over to the next section
            int sectionRealWidth = getSectionWidth(sectionResult.getDurationInSecond()) + currentBarWidthInMillis;
            // Example with divider 81,818, a 600 s section and no carry: 600,000 / 81,818 = 7, and
            // 27,274 is carried. A following 900 s section gets 927,274 / 81,818 = 11 and carries
            // 27,276, so truncation losses do not pile up along the strip.
            int sectionWidth = sectionRealWidth / durationDivider;
            currentBarWidthInMillis = sectionRealWidth % durationDivider;

            addSectionBar(holder, sectionResult, sectionWidth, transportModeCode, isShorten);
        }

        bindLineMacaron(sectionResult, sectionContainer);
        return currentBarWidthInMillis;
    }

    /**
     * Resolves the drawable named GENERATED_PREFIX followed by the mode code and caches its id. A
     * missing drawable yields 0, which is cached too, so the failed lookup is not repeated.
     */
    private int getModeLineDrawableId(String transportModeCode) {
        int modeLineDrawableId;
        if (drawableIdCache.containsKey(transportModeCode)) {
            modeLineDrawableId = drawableIdCache.get(transportModeCode);
        } else {
            modeLineDrawableId = context.getResources().getIdentifier(GENERATED_PREFIX + transportModeCode, "drawable", context.getPackageName());
            drawableIdCache.put(transportModeCode, modeLineDrawableId);
        }

        return modeLineDrawableId;
    }

    /**
     * Builds the next-departures fragment tag from the section's stop ids, line, direction, both
     * dates and the algorithm code. Two rows whose sections share all these values map to the same
     * tag and so to the same fragment.
     */
    private String buildNextDepartureTag(SectionResultEntity sectionResult) {
        return String.format(Locale.getDefault(),
            "DEPARTURE_ID:%d ARRIVAL_ID:%d LINE_ID:%s DIRECTION:%d DEPARTURE_DATE:%s ARRIVAL_DATE:%s ALGORITHM:%s",
            sectionResult.getDeparture().getId(),
            sectionResult.getArrival().getId(),
            sectionResult.getLineId(),
            sectionResult.getDirection(),
            sectionResult.getDepartureDate().toString(),
            sectionResult.getArrivalDate().toString(),
            planTripAlgorithmType.getCode()
        );
    }

    /**
     * Joins the trip's non-null, non-empty operators with "; ". Each operator is appended after a
     * separator, and the first two characters are dropped at the end. For example [null, "", "A",
     * "B"] builds "; A; B" and returns "A; B". With no usable operator the result is empty.
     */
    private String getOperatorsText(TripResultEntity tripResultEntity) {
        StringBuilder operatorsText = new StringBuilder();
        boolean atLeastOneOperator = false;
        for (String operator : tripResultEntity.getOperators()) {
            if (operator != null) {
                if (!operator.isEmpty()) {
                    atLeastOneOperator = true;
                    operatorsText.append("; ").append(operator);
                }
            }
        }

        return atLeastOneOperator ? operatorsText.substring(2) : "";
    }

    /**
     * Colours the small line badge with the section's line colour, or with its transport mode's
     * colour when the line has none. The line number is shown only for public transport. Other
     * sections hide the badge with INVISIBLE, so it still takes its space in the layout.
     */
    private void bindLineMacaron(SectionResultEntity sectionResult, ViewGroup sectionContainer) {
        LinearLayout macaronContainerViewGroup = (LinearLayout) sectionContainer.findViewById(R.id.line_macaron_small__container);
        String colorHexa = sectionResult.getLineColor();

        if (colorHexa == null) {
            int colorResId = transportModeDrawableBuilder.getColorResId(sectionResult.getTransportModeType().getName());
            // toHexString of an opaque ARGB int gives eight digits: 0xFF112233 becomes
            // "#ff112233", which Color.parseColor reads as #AARRGGBB.
            colorHexa = "#" + Integer.toHexString(context.getResources().getColor(colorResId));
        }

        macaronContainerViewGroup.getBackground().setColorFilter(Color.parseColor(colorHexa), PorterDuff.Mode.SRC_ATOP);

        TextView lineNumber = (TextView) sectionContainer.findViewById(R.id.line_macaron_small__line_number);
        if (sectionResult.isPublicTransport()) {
            lineNumber.setText(sectionResult.getLineNumber());

            // The number's own background is painted only when this resource flag is true; its
            // text colour is set from the same hex either way.
            if (context.getResources().getBoolean(R.bool.generated__display_line_color_in_line_number_background)) {
                lineNumber.setBackgroundColor(Color.parseColor(colorHexa));
            }
            viewColorController.setTextColorFromHex(colorHexa, lineNumber);
            String lineDescription = context.getString(R.string.my_trip__route) + sectionResult.getLineNumber();
            lineNumber.setContentDescription(lineDescription);
            macaronContainerViewGroup.setVisibility(View.VISIBLE);
        } else {
            macaronContainerViewGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a thin line of fixed weight 4 after the first half of a shortened trip's sections;
     * shortened trips get no section bars.
     */
    private void addIntermediateLine(AllTransportViewHolder holder) {
        View lineView = LayoutInflater.from(context).inflate(R.layout.plan_trip_result_intermediate_line, holder.transportModeContainer, false);

        LinearLayout.LayoutParams lineViewLayoutParam =
            new LinearLayout.LayoutParams(0, lineHeightPx, 4);

        lineView.setLayoutParams(lineViewLayoutParam);

        holder.transportModeContainer.addView(lineView);
    }

    /**
     * Creates the weighted bar for a section. Public transport and walking get a thin bar of
     * lineHeightPx, and other modes fill the strip's height. With zero width, the bar's width
     * comes from its layout weight in proportion to the other weights in the strip.
     */
    private void addSectionBar(AllTransportViewHolder holder, SectionResultEntity sectionResult, int sectionWidth, String transportModeCode, boolean isShorten) {
        int barHeight = (sectionResult.isPublicTransport() || sectionResult.getTransportModeType() == TransportModeType.WALK) ? lineHeightPx : LinearLayout.LayoutParams.MATCH_PARENT;
        View view = new View(context);
        LinearLayout.LayoutParams layoutParam =
            new LinearLayout.LayoutParams(0, barHeight, sectionWidth);
        view.setLayoutParams(layoutParam);

        int backgroundDrawableIdForMode = getModeLineDrawableId(transportModeCode);
        view.setBackgroundResource(backgroundDrawableIdForMode);

        if (canUseLineColorFromWebService) {
            String colorHexa = sectionResult.getLineColor();
            if (colorHexa == null) {
                int colorResId = transportModeDrawableBuilder.getColorResId(sectionResult.getTransportModeType().getName());
                drawablePainter.applyColorFilter(view.getBackground(), context.getResources().getColor(colorResId), PorterDuff.Mode.SRC_ATOP);
            } else {
                drawablePainter.applyColorFilter(view.getBackground(), colorProvider.parseColor(colorHexa), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // For shortened trips the bar is built and coloured but never attached, so only icons and
        // the intermediate line appear in the strip.
        if (!isShorten) {
            holder.transportModeContainer.addView(view);
        }
    }

    /**
     * Fills and attaches a section's icon container. Public sections get their mode icon, VIA
     * sections show the stop-over marker instead of an icon, and other modes get the
     * background-style icon. A disruption shows its indicator and makes the whole section open the
     * line-disruption listener. The container is added here, before addSection adds the bar, so
     * each icon precedes its bar.
     */
    private void bindSectionView(AllTransportViewHolder holder, SectionResultEntity sectionResult, View sectionIconContainer, LinearLayout sectionContainer, ImageView sectionImageView, ImageView sectionStopOverImage, String transportModeCode, View disruptionImageView) {
        if (sectionResult.isPublicTransport()) {
            transportModeDrawableBuilder.bindIcon(sectionImageView, sectionIconContainer, transportModeCode);

            if (canUseLineColorFromWebService) {
                drawablePainter.applyColorFilter(
                    sectionIconContainer.getBackground(),
                    colorProvider.parseColor(sectionResult.getLineColor()),
                    PorterDuff.Mode.SRC_ATOP
                );
            }
        } else {
            if (sectionResult.getTransportModeType().equals(TransportModeType.VIA)) {
                sectionStopOverImage.setVisibility(View.VISIBLE);
                sectionImageView.setVisibility(View.GONE);
            } else {
                transportModeDrawableBuilder.bindBackgroundIcon(sectionImageView, sectionIconContainer, transportModeCode);
            }
        }
        if (sectionResult.isDisruption()) {
            disruptionImageView.setVisibility(View.VISIBLE);
            sectionContainer.setOnClickListener(clickListenerFactory.createLineDisruptionListener(context, sectionResult.getLineName(), sectionResult.getLineId(), sectionResult.getLineNumber(), sectionResult.getLineColor(), date));
            sectionContainer.setClickable(true);
        }
        holder.transportModeContainer.addView(sectionContainer);
    }

    /**
     * Lays out the strip from the trip's sections in order. The divider is the filtered duration
     * in ms over (40 − 6n), where n is the section count: a 1,800 s trip with 3 sections gives
     * 1,800,000 / 22 = 81,818. checkSectionNumber first rejects n ≥ 7, which keeps that
     * denominator at 4 or more.
     */
    private void bindSections(AllTransportViewHolder holder, TripResultAllTransportEntity tripResultEntity) {
        List<SectionResultEntity> sectionResultList = tripResultEntity.getSectionResults();

        int sectionNumber = sectionResultList.size();

        checkSectionNumber(sectionNumber);

        // The divider shrinks as the number of sections grows
        int sectionWidthDivider = getSectionWidth(tripResultEntity.getFilteredSectionDurationInSecond()) / (40 - sectionNumber * 6);
        int currentSectionWidthInMillis = 0;
        for (int i = 0; i < sectionNumber; i++) {
            SectionResultEntity sectionResult = sectionResultList.get(i);
            currentSectionWidthInMillis = addSection(holder, sectionWidthDivider, currentSectionWidthInMillis, sectionResult, tripResultEntity.isShorten());

            // A shortened trip gets the intermediate line right after its first n/2 sections, for
            // example after the second of 4 or of 5 sections. A single section never gets one.
            if (tripResultEntity.isShorten() && (i + 1) == sectionNumber / 2) {
                addIntermediateLine(holder);
            }
        }
    }

    /**
     * Shows next departures only for a trip with exactly one public-transport section. The
     * fragment is looked up by a tag built from that section, so a row rebound with the same
     * section reuses its fragment instead of creating another.
     */
    private void bindNextDepartures(AllTransportViewHolder allTransportViewHolder, TripResultEntity tripResult) {
        List<SectionResultEntity> sectionResultEntities = tripResult.getSectionResults();

        // shouldDisplayNextDepartures also requires the display_next_departures flag, so the whole
        // condition holds exactly when shouldDisplayNextDepartures does.
        if (shouldDisplayNextDepartures(sectionResultEntities) && context.getResources().getBoolean(R.bool.display_next_departures)) {

            SectionResultEntity sectionResultEntity = findFirstPublicSection(sectionResultEntities);

            if (sectionResultEntity != null) {
                // The tag identifies the fragment of this section so that an existing one can be reused
                String fragmentTag = buildNextDepartureTag(sectionResultEntity);

                final NextDepartureFragment nextDepartureFragment = (NextDepartureFragment) fragmentManager.findFragmentByTag(fragmentTag);
                // The fragment is already there: it is reused in this item's container
                if (nextDepartureFragment != null) {
                    // Detach, move the id, then attach. The row's FrameLayout takes the id the
                    // fragment reports through getContainerId before the commits run, since
                    // commits execute later on the main thread, so the reattached fragment's view
                    // lands in this row.
                    fragmentManager.beginTransaction()
                        .detach(nextDepartureFragment)
                        .commit();
                    allTransportViewHolder.nextDepartureFragmentLayout.setId(nextDepartureFragment.getContainerId());
                    fragmentManager.beginTransaction()
                        .attach(nextDepartureFragment)
                        .commit();
                } else {
                    // No fragment exists for this section yet. Any fragment a recycled row still
                    // holds under its current container id is removed. The container then gets a
                    // fresh id, and the new fragment is placed in it under the section's tag.
                    final int oldNextDepartureFragmentId = allTransportViewHolder.nextDepartureFragmentLayout.getId();
                    final Fragment oldFragment = fragmentManager.findFragmentById(oldNextDepartureFragmentId);

                    if (oldFragment != null) {
                        fragmentManager
                            .beginTransaction()
                            .remove(oldFragment)
                            .commit();
                    }
                    // A fresh id for each new fragment keeps this row's container apart from the
                    // containers of other rows that hold their own fragments.
                    final int newFragmentId = View.generateViewId();

                    allTransportViewHolder.nextDepartureFragmentLayout.setId(newFragmentId);
                    final NextDepartureFragment nextDepartureFragmentNew = NextDepartureFragment.newInstance(
                        newFragmentId,
                        sectionResultEntity.getDeparture().getPhysicalStopId(),
                        sectionResultEntity.getArrival().getPhysicalStopId(),
                        sectionResultEntity.getLineId(),
                        sectionResultEntity.getDirection(),
                        sectionResultEntity.getDepartureDate(),
                        sectionResultEntity.getArrivalDate(),
                        false
                    );

                    fragmentManager
                        .beginTransaction()
                        .replace(newFragmentId, nextDepartureFragmentNew, fragmentTag)
                        .commit();
                }
                // With the direct-schedules flag on, taps on the next-departures area go to a
                // schedule-button listener carrying this section's stops and the trip's departure
                // date.
                if (context.getResources().getBoolean(R.bool.generated__direct_schedules_enable)) {
                    TripPointViewModel departure = sectionResultEntity.getDeparture();
                    TripPointViewModel arrival = sectionResultEntity.getArrival();
                    ScheduleButtonClickListener scheduleButtonClickListener =
                        clickListenerFactory.createScheduleButtonListener(scheduleButtonClickedCallback, departure, arrival, tripResult.getDepartureDate());
                    allTransportViewHolder.nextDepartureFragmentLayout.setOnClickListener(scheduleButtonClickListener);
                }
            }
        }
    }

    /**
     * Fills the hours, suffixes, duration, real-time icon, fares and their spoken descriptions for
     * both trip row layouts.
     */
    private void bindTripTimes(TripTimeInformationHolder holder, TripResultEntity tripResult, Fares fares) {

        boolean realTime = tripResult.isRealTime();

        holder.realTimeIcon.setVisibility(realTime ? View.VISIBLE : View.GONE);
        holder.departureHour.setText(tripResult.getDepartureHour());
        holder.arrivalHour.setText(tripResult.getArrivalHour());
        holder.departureHourSuffix.setText(tripResult.getDepartureHourSuffix());
        holder.arrivalHourSuffix.setText(tripResult.getArrivalHourSuffix());
        holder.duration.setText(tripResult.getDuration());

        int timeColor = (realTime ? realTimeColor : theoricTimeColor);
        // The past-date colour is chosen when the arrival date is before now. The duration always keeps
        // the real-time or theoretical colour.
        int hourColor = dateTimeManager.isBeforeNow(tripResult.getArrivalDate()) ? pastDateColor : timeColor;
        holder.departureHour.setTextColor(hourColor);
        holder.arrivalHour.setTextColor(hourColor);
        holder.departureHourSuffix.setTextColor(hourColor);
        holder.arrivalHourSuffix.setTextColor(hourColor);
        holder.duration.setTextColor(timeColor);

        holder.resultItemHourContainer.setContentDescription(
            contentDescriptionProvider.getPlanTripItemDescription(
                tripResult.getDepartureHour(),
                realTime,
                tripResult.getArrivalHour(),
                tripResult.getDuration(),
                tripResult.getDepartureHourSuffix(),
                tripResult.getArrivalHourSuffix()
            )
        );

        // Fares appear only when they have an id, a price and at least one fare section; otherwise
        // the container is hidden.
        if (fares != null && fares.getId() != null && fares.getPrice() != null && fares.getSections().size() > 0) {
            holder.faresContainer.setVisibility(View.VISIBLE);
            holder.providerFares.setVisibility(fares.isPresto() ? View.VISIBLE : View.GONE);
            holder.faresTextview.setText(context.getResources().getString(R.string.display_fares_text, fares.getPrice()));
            holder.faresContainer.setContentDescription(contentDescriptionProvider.getTotalFaresDescription(fares.getPrice(), fares.isPresto()));
        } else {
            // Cleared rather than left from a previous row, because the header description below
            // reads it back.
            holder.faresContainer.setContentDescription("");
            holder.faresContainer.setVisibility(View.GONE);
        }

        // The header's spoken text is the hours description joined with the fares description,
        // both read back from the views set just above.
        if (holder.planTripResultItemHeader != null) { // optional view, absent from some layouts

            holder.planTripResultItemHeader.setContentDescription(
                contentDescriptionProvider.joinWithComma(
                    holder.resultItemHourContainer.getContentDescription().toString(),
                    holder.faresContainer.getContentDescription().toString()
                )
            );
        }
        holder.duration.setContentDescription(context.getString(R.string.my_trip__trip_duration) + tripResult.getDuration());

    }

    /**
     * Allows at most 6 sections: 6 gives 36 < 40 and passes, 7 gives 42 and throws, so 40 − 6n in
     * bindSections stays positive.
     */
    private static void checkSectionNumber(int sectionNumber) {
        if (40 <= sectionNumber * 6) {
            throw new RuntimeException("The sectionNumber is too big");
        }
    }

    /**
     * Refills the existing fares list and rebinds every row. The argument's items are added into
     * the adapter's own list, so later changes to the argument list do not reach the adapter.
     */
    public void updateFares(List<FaresWithServerMessage> faresList) {
        this.faresList.clear();
        this.faresList.addAll(faresList);
        this.notifyDataSetChanged();
    }

    private void bindAccessibility(AllTransportViewHolder holder, TripResultAllTransportEntity tripResultEntity) {
        if (tripResultEntity.isAccessibility()) {
            holder.accessibilityIcon.setVisibility(View.VISIBLE);
        } else {
            holder.accessibilityIcon.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a non-null list with exactly one public-transport section and the
     * display_next_departures flag on. A trip with two public sections, for example, gets no
     * next-departures view.
     */
    private boolean shouldDisplayNextDepartures(List<SectionResultEntity> sectionResultEntities) {
        boolean shouldDisplayNextDepartures = false;
        if (sectionResultEntities != null) {
            int numberOfPublicSection = 0;
            for (SectionResultEntity sectionResultEntity : sectionResultEntities) {
                numberOfPublicSection = sectionResultEntity.isPublicTransport() ? numberOfPublicSection + 1 : numberOfPublicSection;
            }

            shouldDisplayNextDepartures = numberOfPublicSection == 1 && context.getResources().getBoolean(R.bool.display_next_departures);
        }
        return shouldDisplayNextDepartures;
    }

    /**
     * Returns the first public-transport section, or null when there is none or the list is empty.
     */
    private SectionResultEntity findFirstPublicSection(List<SectionResultEntity> sectionResultEntities) {
        SectionResultEntity sectionResultFound = null;
        for (SectionResultEntity sectionResultEntity : sectionResultEntities) {
            if (sectionResultEntity.isPublicTransport()) {
                sectionResultFound = sectionResultEntity;
                break;
            }
        }

        return sectionResultFound;
    }


    public abstract class TripResultViewHolder extends RecyclerView.ViewHolder {

        public TripResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(TripResultEntity tripResult, Fares fares);
    }

    final class HeaderViewHolder extends TripResultViewHolder {

        @BindView(R.id.trip_result_header_item_title)
        TextView headerTitle;

        @BindView(R.id.trip_result_header_item_icon)
        ImageView headerIcon;

        public HeaderViewHolder(View view) {
            super(view);
        }

        /**
         * The cast holds only while every entity that is neither multi-mode nor carpooling is a
         * TripResultHeaderEntity, since getItemViewType sends all others here; any other subclass
         * would fail.
         */
        @Override
        public void bind(TripResultEntity tripResult, Fares fares) {
            TripResultHeaderEntity tripResultHeader = (TripResultHeaderEntity) tripResult;
            TripResultHeaderType tripResultHeaderType = tripResultHeader.getTripResultHeaderType();
            headerTitle.setText(tripResultHeaderType.getHeaderTitle());
            headerIcon.setImageResource(tripResultHeaderType.getHeaderIcon());
        }
    }

    /**
     * Not a ViewHolder: a helper bound to the same item view as its owner to reach the hour,
     * duration and fares views that both trip layouts share. Its header view may be null because
     * that lookup is not required.
     */
    final class TripTimeInformationHolder {

        @BindView(R.id.plan_trip_result_item_header)
        View planTripResultItemHeader;

        @BindView(R.id.plan_trip_result_item_hours_container)
        View resultItemHourContainer;

        @BindView(R.id.plan_trip_result_item__departure_hour)
        TextView departureHour;

        @BindView(R.id.plan_trip_result_item__arrival_hour)
        TextView arrivalHour;

        @BindView(R.id.plan_trip_result_item__departure_hour_suffix)
        TextView departureHourSuffix;

        @BindView(R.id.plan_trip_result_item__arrival_hour_suffix)
        TextView arrivalHourSuffix;

        @BindView(R.id.plan_trip_result_item__duration)
        TextView duration;

        @BindView(R.id.plan_trip_result_item_real_time)
        ImageView realTimeIcon;

        @BindView(R.id.plan_trip_result_item_fares)
        TextView faresTextview;

        @BindView(R.id.plan_trip_result_provider_fares)
        ImageView providerFares;

        @BindView(R.id.plan_trip_result_item_fares_container)
        LinearLayout faresContainer;

        @BindView(R.id.plan_trip_result_item__accessibility)
        TextView accessibility;

        public TripTimeInformationHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Carpooling row: times and fares go through the shared helper, operator names into the
     * accessibility text view, and departure and arrival each show as a name line and a locality
     * line.
     */
    final class CarpoolingViewHolder extends TripResultViewHolder {

        private final TripTimeInformationHolder timeInformationHolder;

        @BindView(R.id.plan_trip_result_item_carpooling_link)
        View betweenDepartureAndArrival;

        @BindView(R.id.trip_result_carpooling_departure_name)
        TextView departureName;

        @BindView(R.id.trip_result_carpooling_departure_city_name)
        TextView departureCityName;

        @BindView(R.id.trip_result_carpooling_arrival_name)
        TextView arrivalName;

        @BindView(R.id.trip_result_carpooling_arrival_city_name)
        TextView arrivalCityName;


        public CarpoolingViewHolder(View view, TripTimeInformationHolder timeInformationHolder) {
            super(view);
            this.timeInformationHolder = timeInformationHolder;
        }

        @Override
        public void bind(TripResultEntity tripResult, Fares fares) {

            TripResultCarpoolingEntity tripResultCarpoolingEntity = (TripResultCarpoolingEntity) tripResult;

            bindTripTimes(timeInformationHolder, tripResult, fares);

            String operatorsText = getOperatorsText(tripResult);
            timeInformationHolder.accessibility.setText(operatorsText);

            // Set on every bind, so the link view always shows its activated state in carpooling
            // rows.
            betweenDepartureAndArrival.setActivated(true);

            // Names get a trailing comma because the locality follows in its own view, as in
            // "Station," followed by the city.
            String departurePointName = tripResultCarpoolingEntity.getDeparture().getName() + ",";
            String departurePointCityName = tripResultCarpoolingEntity.getDeparture().getLocalityName();
            String arrivalPointName = tripResultCarpoolingEntity.getArrival().getName() + ",";
            String arrivalPointCityName = tripResultCarpoolingEntity.getArrival().getLocalityName();

            departureName.setText(departurePointName);
            departureCityName.setText(departurePointCityName);
            arrivalName.setText(arrivalPointName);
            arrivalCityName.setText(arrivalPointCityName);

        }
    }

    /**
     * Multi-mode row: transport strip, times and fares, accessibility icon, operators and optional
     * next departures.
     */
    final class AllTransportViewHolder extends TripResultViewHolder {
        private final TripTimeInformationHolder timeInformationHolder;

        @BindView(R.id.plan_trip_result_item_transport_mode_container)
        ViewGroup transportModeContainer;

        @BindView(R.id.plan_trip_result_item__accessibility_icon)
        ImageView accessibilityIcon;

        @BindView(R.id.plan_trip_result_item__next_departures)
        FrameLayout nextDepartureFragmentLayout;


        public AllTransportViewHolder(View view, TripTimeInformationHolder timeInformationHolder) {
            super(view);
            this.timeInformationHolder = timeInformationHolder;
        }

        @Override
        public void bind(TripResultEntity tripResult, Fares fares) {
            TripResultAllTransportEntity tripResultAllTransportEntity = (TripResultAllTransportEntity) tripResult;
            transportModeContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The icon is first drawn in its disabled style; bindAccessibility then only toggles
            // its visibility.
            circularIconProvider.displayAccessibilityIcon(accessibilityIcon, null, AccessibilityDrawableType.DISABLED, PorterDuff.Mode.SRC_IN);
            // Recycled holders still contain the previous trip's sections; without this clear, the
            // strip would grow on each rebind.
            transportModeContainer.removeAllViews();

            bindSections(this, tripResultAllTransportEntity);
            bindTripTimes(timeInformationHolder, tripResult, fares);
            bindAccessibility(this, tripResultAllTransportEntity);
            String operatorsText = getOperatorsText(tripResult);
            timeInformationHolder.accessibility.setText(operatorsText);
            bindNextDepartures(this, tripResultAllTransportEntity);

        }
    }

    @Override
    public int getItemCount() {
        return tripResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        TripResultEntity tripResultEntity = tripResults.get(position);

        return tripResultEntity instanceof TripResultAllTransportEntity ? ALL_TRANSPORT_VIEW_TYPE :
            tripResultEntity instanceof TripResultCarpoolingEntity ? CARPOOLING_VIEW_TYPE :
                HEADER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TripResultViewHolder) holder, position);
    }

    /**
     * The fares entry at the same position is used when the fares list is long enough. A shorter
     * list, such as 3 fares for 5 rows, leaves rows 3 and 4 with null fares and a hidden fares
     * view.
     */
    public void bindViewHolder(TripResultViewHolder holder, int position) {
        TripResultEntity tripResult = tripResults.get(position);
        FaresWithServerMessage faresWithServerMessage = faresList.size() > position ? faresList.get(position) : null;
        if ((tripResult instanceof TripResultAllTransportEntity) || (tripResult instanceof TripResultCarpoolingEntity)) {
            PlanTripResultItemClickListener onItemClickListener =
                clickListenerFactory.createPlanTripResultItemListener(context,
                    tripResult.getId(), tripResult.getServerTripId(), tripResult.getCarpoolingProviderUrl(), faresWithServerMessage);

            holder.itemView.setOnClickListener(onItemClickListener);
        } else {
            // Header rows get no item click listener. Trip rows get one carrying the trip ids, the
            // carpooling provider url and the fares entry, which may be null.
            holder.itemView.setOnClickListener(null);
        }

        holder.bind(tripResult, faresWithServerMessage != null ? faresWithServerMessage.getFares() : null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTripResultViewHolder(parent, viewType);
    }

    /**
     * Inflates the layout for the view type and builds the holder. Both trip types bind a
     * TripTimeInformationHolder to the same inflated view. The default branch serves headers and
     * any unknown view type.
     */
    public TripResultViewHolder createTripResultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ALL_TRANSPORT_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trip_planner_result_item, parent, false);
                TripTimeInformationHolder timeInformationHolder = new TripTimeInformationHolder(view);

                return new AllTransportViewHolder(view, timeInformationHolder);
            }
            case CARPOOLING_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trip_planner_carpooling_result_item, parent, false);
                TripTimeInformationHolder timeInformationHolder = new TripTimeInformationHolder(view);

                return new CarpoolingViewHolder(view, timeInformationHolder);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_trip_planner_result_header_item, parent, false);
                return new HeaderViewHolder(view);
            }
        }
    }
}
