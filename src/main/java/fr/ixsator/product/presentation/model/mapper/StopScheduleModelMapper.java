/*
 * Builds the stop timetable screen model: for each direction's list of StopSchedules it derives
 * colored variants from the distinct stop ids, groups passings by clock hour into morning,
 * afternoon and evening sections with headers, and picks a restriction icon. It then hands the
 * resulting StopLineViewModel list to StopDetailModelMapper. translate is the entry point, and
 * translateStopLine runs the per-direction steps. One variant-to-color rule feeds both the color
 * map used by each hour cell and the variant legend, so the two always agree. The only state is
 * the injected collaborators and a display flag read once from resources.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.RestrictionType;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.model.StopLineHourHeaderItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourViewModel;
import fr.ixsator.product.presentation.model.StopLineItemViewModel;
import fr.ixsator.product.presentation.model.StopLineViewModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.type.DayPeriodType;
import fr.ixsator.product.presentation.view.controller.RestrictionDrawableType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class StopScheduleModelMapper {

    private final DateTimeManager dateTimeManager;

    private final NextPassingTimeMapper nextPassingTimeMapper;

    private final StopDetailModelMapper stopDetailModelMapper;

    private final Context context;

    /**
     * Read once from a boolean resource in the constructor and passed unchanged to
     * NextPassingTimeMapper for every passing time this mapper translates.
     */
    private final boolean hasToDisplayRemainingTimeInMinutes;

    private final ColorProvider colorProvider;

    @Inject
    public StopScheduleModelMapper(final DateTimeManager dateTimeManager, final NextPassingTimeMapper nextPassingTimeMapper, final StopDetailModelMapper stopDetailModelMapper,
                                   final Context context, final ColorProvider colorProvider) {
        super();
        this.dateTimeManager = dateTimeManager;
        this.nextPassingTimeMapper = nextPassingTimeMapper;
        this.stopDetailModelMapper = stopDetailModelMapper;
        this.context = context;
        this.colorProvider = colorProvider;
        this.hasToDisplayRemainingTimeInMinutes = context.getResources().getBoolean(R.bool.generated__display_difference_delay_in_minutes);
    }

    /**
     * Fills the flat list that the timetable shows. The morning header is always added, even when
     * there are no morning rows. The afternoon and evening headers appear only when their period
     * has at least one hour row. Rows keep the order they were given in.
     */
    private void addPeriodType(final List<StopLineItemViewModel> stopLineItemViewModels,
                               final List<StopLineHourItemViewModel> listMorning,
                               final List<StopLineHourItemViewModel> listAfternoon,
                               final List<StopLineHourItemViewModel> listEvening) {
        stopLineItemViewModels.add(new StopLineHourHeaderItemViewModel(DayPeriodType.MORNING));
        if (!listMorning.isEmpty()) {
            stopLineItemViewModels.addAll(listMorning);
        }
        if (!listAfternoon.isEmpty()) {
            stopLineItemViewModels.add(new StopLineHourHeaderItemViewModel(DayPeriodType.AFTERNOON));
            stopLineItemViewModels.addAll(listAfternoon);
        }
        if (!listEvening.isEmpty()) {
            stopLineItemViewModels.add(new StopLineHourHeaderItemViewModel(DayPeriodType.EVENING));
            stopLineItemViewModels.addAll(listEvening);
        }
    }

    /**
     * Maps each distinct stop id to a color resource id. It uses the same positional rule as the
     * variant legend, so an hour cell and its legend entry get the same color.
     */
    private Map<String, Integer> createColorVariantMap(final List<String> variantsNames, final TypedArray colorVariantArray) {
        Map<String, Integer> variantColorMap = new HashMap<>();
        int variantNumber = variantsNames.size();
        for (int i = 0; i < variantNumber; i++) {
            int colorVariant = getColorVariantDependingVariantNumber(colorVariantArray, variantNumber, i);
            variantColorMap.put(variantsNames.get(i), colorVariant);
        }
        return variantColorMap;
    }

    private List<LineVariantViewModel> createLineVariantViewModelList(final List<String> variantsNames, final TypedArray colorVariantArray) {
        List<LineVariantViewModel> lineVariantViewModels = Lists.newArrayList();
        // A leading all-variants entry with the shared tint is added only when there are two or
        // more variants. With a single variant, the list holds just that variant.
        if (variantsNames.size() > 1) {
            lineVariantViewModels.add(new LineVariantViewModel(
                    context.getString(R.string.schedules_activity_all_variant_text),
                    R.color.generated__stop_schedule_model_mapper__line_variant__tint_color, true, true));
        }
        populateLineVariantViewModelList(lineVariantViewModels, variantsNames, colorVariantArray);
        return lineVariantViewModels;
    }

    /**
     * Groups passings into hour rows, then files each row into a period bucket by the period of
     * its first passing. A row is never empty, because sortStopHourByHour starts every group with
     * the passing that opened it.
     */
    private List<StopLineItemViewModel> createStopLineItemViewModel(final List<StopSchedules> previousNextPassingTimeEntities,
                                                                    final Map<String, Integer> variantColorMap) {
        final List<StopLineItemViewModel> stopLineItemViewModels = Lists.newArrayList();
        final List<List<StopLineHourViewModel>> lineHours = sortStopHourByHour(previousNextPassingTimeEntities, variantColorMap);
        final List<StopLineHourItemViewModel> listMorning = Lists.newArrayList();
        final List<StopLineHourItemViewModel> listAfternoon = Lists.newArrayList();
        final List<StopLineHourItemViewModel> listEvening = Lists.newArrayList();

        for (final List<StopLineHourViewModel> hours : lineHours) {
            final StopLineHourItemViewModel stopLineHourItemViewModel = new StopLineHourItemViewModel(hours);
            final DayPeriodType day = hours.get(0).getDayPeriodType();
            switch (day) {
                case MORNING:
                    listMorning.add(stopLineHourItemViewModel);
                    break;
                case AFTERNOON:
                    listAfternoon.add(stopLineHourItemViewModel);
                    break;
                case EVENING:
                    listEvening.add(stopLineHourItemViewModel);
                    break;
                default:
                    break;
            }
        }
        addPeriodType(stopLineItemViewModels, listMorning, listAfternoon, listEvening);
        return stopLineItemViewModels;
    }

    /**
     * Returns ENTRY_NOT_ALLOWED or EXIT_NOT_ALLOWED only when every schedule in the list carries
     * that same restriction. Any mix yields NONE. For example, three schedules with two entry
     * restrictions and one exit restriction give counts 2 and 1, neither equal to 3, so the result
     * is NONE.
     */
    private RestrictionDrawableType determineRestrictionDrawableType(final List<StopSchedules> stopSchedulesList) {
        int counterRestrictionExit = 0;
        int counterRestrictionEnter = 0;
        for (StopSchedules stopSchedules : stopSchedulesList) {
            if (stopSchedules.getNextPassingTime().getRestriction() == RestrictionType.ENTRY_NOT_ALLOWED) {
                counterRestrictionEnter++;
            } else if (stopSchedules.getNextPassingTime().getRestriction() == RestrictionType.EXIT_NOT_ALLOWED) {
                counterRestrictionExit++;
            }
        }

        return counterRestrictionEnter == stopSchedulesList.size() ? RestrictionDrawableType.ENTRY_NOT_ALLOWED :
                counterRestrictionExit == stopSchedulesList.size() ? RestrictionDrawableType.EXIT_NOT_ALLOWED :
                        RestrictionDrawableType.NONE;
    }

    /**
     * Takes the color at the variant's position from the typed array when there are several
     * variants and the array is long enough. A lone variant, or an index past the array's end,
     * falls back to the default tint. With three variants and a two-entry array, indices 0 and 1
     * get array colors and index 2 gets the default. getResourceId yields 0 for an entry that
     * holds no resource.
     */
    private int getColorVariantDependingVariantNumber(final TypedArray colorVariantArray, final int variantNumber, final int variantIndex) {
        return (variantNumber != 1 && variantIndex < colorVariantArray.length()) ? colorVariantArray.getResourceId(variantIndex, 0) :
                R.color.generated__stop_schedule_model_mapper__color_variant__tint_color;
    }

    /**
     * Collects stop ids in first-seen order. The LinkedHashSet drops duplicates while keeping that
     * order, which fixes each variant's position and so its color. For stop ids B, A, B the result
     * is [B, A].
     */
    private List<String> getDistinctVariantName(final List<StopSchedules> previousNextPassingTimeEntities) {
        final Set<String> stopIdFilterSet = new LinkedHashSet<>();
        final List<String> listDirections = Lists.newArrayList();
        for (final StopSchedules previousNextPassingTimeEntity : previousNextPassingTimeEntities) {
            stopIdFilterSet.add(previousNextPassingTimeEntity.getStopId());
        }
        listDirections.addAll(stopIdFilterSet);
        return listDirections;
    }

    private TypedArray getVariantColor() {
        // Obtains the variant color array from resources on every call. translateStopLine calls it
        // once and uses that one array for both the color map and the legend.
        return context.getResources().obtainTypedArray(R.array.generated_variant_colors);
    }

    private void populateLineVariantViewModelList(final List<LineVariantViewModel> lineVariantViewModels, final List<String> variantNames,
                                                  final TypedArray variantColorArray) {
        int variantNumber = variantNames.size();
        for (int i = 0; i < variantNumber; i++) {
            final int colorResId = getColorVariantDependingVariantNumber(variantColorArray, variantNumber, i);
            // Real variants get the flags true, false, while the all-variants entry built in
            // createLineVariantViewModelList gets true, true.
            lineVariantViewModels.add(new LineVariantViewModel(variantNames.get(i), colorResId, true, false));
        }
    }

    private void populateStopHourList(final List<List<StopLineHourViewModel>> stopLineHourViewModels, final List<StopLineHourViewModel> stopLineHourViewModel) {
        // Stores a copy because sortStopHourByHour clears and reuses its working list after each
        // hour. Storing the list itself would leave every group aliased to that one list, which
        // would finally hold only the last hour's passings.
        stopLineHourViewModels.add(new ArrayList<>(stopLineHourViewModel));
    }

    /**
     * Splits passings into runs of consecutive entries that share the same hour of day, so the
     * input must already be in time order for each hour to form a single row. For passings at
     * 7:05, 7:40, 8:10 and 8:55 the result is [[7:05, 7:40], [8:10, 8:55]]. An empty input yields
     * an empty list.
     */
    private List<List<StopLineHourViewModel>> sortStopHourByHour(final List<StopSchedules> stopSchedulesList, final Map<String, Integer> variantColorResIdMap) {
        int previousHour = -1;
        final List<StopLineHourViewModel> stopLineHourViewModels = Lists.newArrayList();
        final List<List<StopLineHourViewModel>> stopLineHourViewModelList = new ArrayList<>();
        StopLineHourViewModel stopLineHourViewModel;

        for (StopSchedules stopSchedules : stopSchedulesList) {
            final NextPassingTimeHours nextPassingTimeHours = stopSchedules.getNextPassingTime();
            final Date currentPassingTime = nextPassingTimeHours.getTime();
            final NextPassingTimeEntity currentNextPassingTimeEntity =
                    nextPassingTimeMapper.translateNextPassingTime(nextPassingTimeHours, hasToDisplayRemainingTimeInMinutes);
            // True when the whole direction has exactly one distinct stop id. The value is the
            // same for every passing of the list.
            final boolean realTimeFoundForAllDirection = (variantColorResIdMap.size() == 1);
            final Calendar tempCalendar = dateTimeManager.getCalendar();
            tempCalendar.setTime(currentPassingTime);
            final int currentHour = tempCalendar.get(Calendar.HOUR_OF_DAY);
            stopLineHourViewModel = new StopLineHourViewModel(currentNextPassingTimeEntity,
                    stopSchedules.getStopId(),
                    variantColorResIdMap.get(stopSchedules.getStopId()),
                    DayPeriodType.fromHour(currentHour),
                    RestrictionDrawableType.fromRestrictionType(nextPassingTimeHours.getRestriction()),
                    realTimeFoundForAllDirection);

            // A change of hour closes the current group and starts a new one with this passing.
            // previousHour is -1 only before the first passing, so the first passing always goes
            // into the empty working group.
            if ((currentHour != previousHour) && previousHour != -1) {
                populateStopHourList(stopLineHourViewModelList, stopLineHourViewModels);
                stopLineHourViewModels.clear();
                stopLineHourViewModels.add(stopLineHourViewModel);
            } else {
                stopLineHourViewModels.add(stopLineHourViewModel);
            }
            previousHour = currentHour;
            // After the last passing, the still-open group is stored, because no later hour change
            // will flush it.
            if (stopSchedulesList.indexOf(stopSchedules) == stopSchedulesList.size() - 1) {
                populateStopHourList(stopLineHourViewModelList, stopLineHourViewModels);
            }
        }
        return stopLineHourViewModelList;
    }

    /**
     * Derives the variant names first, because both the color map and the legend depend on their
     * order. It then builds the hour items and the restriction icon, all from the same schedule
     * list.
     */
    private StopLineViewModel translateStopLine(final List<StopSchedules> stopSchedulesByDirection,
                                                final LineDirectionViewModel lineDirectionViewModel,
                                                final TripTimeSelectorViewModel selectedTime, final boolean realTimeFoundForAllDirection) {
        final List<String> variantsName = getDistinctVariantName(stopSchedulesByDirection);
        final TypedArray variantColorArray = getVariantColor();
        final Map<String, Integer> variantColorResIdMap = createColorVariantMap(variantsName, variantColorArray);
        final List<LineVariantViewModel> variantViewModels = createLineVariantViewModelList(variantsName, variantColorArray);

        final List<StopLineItemViewModel> listStopLineItemViewModel = createStopLineItemViewModel(stopSchedulesByDirection, variantColorResIdMap);
        final RestrictionDrawableType restrictionDrawableType = determineRestrictionDrawableType(stopSchedulesByDirection);

        return new StopLineViewModel(lineDirectionViewModel, variantViewModels, listStopLineItemViewModel, restrictionDrawableType,
                selectedTime, realTimeFoundForAllDirection);
    }

    /**
     * Assembles a StopLineViewModel from parts the caller has already built, without running any
     * of this class's grouping or coloring.
     */
    public StopLineViewModel buildModelWithVariant(List<StopLineItemViewModel> listStopLineItemViewModel, RestrictionDrawableType restrictionDrawableType,
                                                   List<LineVariantViewModel> variantViewModels, LineDirectionViewModel lineDirectionViewModel,
                                                   TripTimeSelectorViewModel selectedTime, boolean realTimeFound) {
        return new StopLineViewModel(lineDirectionViewModel, variantViewModels, listStopLineItemViewModel, restrictionDrawableType,
                selectedTime, realTimeFound);
    }

    /**
     * Returns the first direction whose number matches. When none matches, it falls back to the
     * line's first direction, so the line must have at least one direction.
     */
    public LineDirectionViewModel getLineDirectionViewModel(final int currentDirection, final LineDetailsViewModel lineDetails) {
        for (final LineDirectionViewModel lineDirectionViewModel : lineDetails.getLineDirections()) {
            if (lineDirectionViewModel.getDirection() == currentDirection) {
                return lineDirectionViewModel;
            }
        }
        //default behavior
        return lineDetails.getLineDirections().get(0);
    }

    /**
     * Builds one StopLineViewModel per map entry, in the map's iteration order, with the same
     * selected time and real-time flag for every direction. StopDetailModelMapper then combines
     * them with the trip point, line details and currentPosition.
     */
    public StopScheduleViewModel translate(final LineDetailsViewModel lineDetails,
                                           final Map<Integer, List<StopSchedules>> map,
                                           final TripPoint tripPoint,
                                           final TripTimeSelectorViewModel selectedTrip,
                                           final boolean hasRealTimeForAllDirection,
                                           final int currentPosition) {
        final List<StopLineViewModel> stopLineViewModel = Lists.newArrayList();
        for (final Map.Entry<Integer, List<StopSchedules>> stopNextPassingTimeEntityEntry : map.entrySet()) {
            final int currentDirection = stopNextPassingTimeEntityEntry.getKey();
            final List<StopSchedules> currentStopSchedulesList = stopNextPassingTimeEntityEntry.getValue();
            final LineDirectionViewModel lineDirection = getLineDirectionViewModel(currentDirection, lineDetails);
            stopLineViewModel.add(translateStopLine(currentStopSchedulesList, lineDirection, selectedTrip, hasRealTimeForAllDirection));
        }
        return stopDetailModelMapper.translateForStopSchedule(tripPoint, lineDetails, currentPosition, stopLineViewModel);
    }
}
