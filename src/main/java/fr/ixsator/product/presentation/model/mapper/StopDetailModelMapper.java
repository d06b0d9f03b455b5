/*
 * Turns domain trip points for a logical stop into the view models of the stop detail screen.
 * These are a physical stop list made of header rows, one row per line direction and an optional
 * bottom button row, plus map markers, a merged icon list and an amenities info list. The main
 * translate overload first filters and reorders the caller's trip point list in place, then builds
 * every list from that same list. The instance keeps one mutable flag that is set while building
 * physical stop rows and read when deciding the bottom row, so results depend on earlier calls on
 * the same mapper. Other public methods rebuild an existing StopHourDetailsViewModel with
 * different flags or prepend disruption rows.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.SingleLineDirectionHours;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.LinesHours;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.model.trippoint.Stop;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.type.LineDirectionType;
import fr.ixsator.product.domain.type.RestrictionType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopBottomViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopLineViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;
import fr.ixsator.product.presentation.model.StopDetailAmenityItemViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoHeaderItemViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;
import fr.ixsator.product.presentation.model.StopHourDetailsViewModel;
import fr.ixsator.product.presentation.model.StopLineViewModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.Iconable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StopDetailModelMapper {

    private final DateTimeManager dateTimeManager;
    private final StringFormatter stringFormatter;
    private final UnitProvider unitProvider;
    private final DistanceCalculator distanceCalculator;
    private final TimeUnitConverter timeUnitConverter;
    /**
     * Used for localized header strings and, once, to read the boolean resource below.
     */
    private final Context context;
    /**
     * Read once at construction; when true, the bottom button row for inactive routes is never
     * added, whatever the flag below holds.
     */
    private final boolean forceShowInactiveRoutes;

    /**
     * Set to true by translate(List, UserLocation, boolean) whenever a line row has no passing
     * times; nothing in this class sets it back to false, so it stays true for later calls on this
     * same instance.
     */
    private boolean hasToShowBottomButtonToSeeInactiveRoute = false;

    @Inject
    public StopDetailModelMapper(DateTimeManager dateTimeManager, StringFormatter stringFormatter, UnitProvider unitProvider, DistanceCalculator distanceCalculator, TimeUnitConverter timeUnitConverter, Context context) {
        this.dateTimeManager = dateTimeManager;
        this.stringFormatter = stringFormatter;
        this.unitProvider = unitProvider;
        this.distanceCalculator = distanceCalculator;
        this.timeUnitConverter = timeUnitConverter;
        this.context = context;
        this.forceShowInactiveRoutes = context.getResources().getBoolean(R.bool.generated__stop_detail_always_show_inactive_routes);
    }

    /**
     * Builds the amenities part of the info list from every trip point's accessibilities, with one
     * amenities header; when no trip point has any accessibility, the result is the header
     * followed by a single NO_AMENITIES item, so the list is never empty.
     */
    private List<StopDetailInfoItemViewModel> buildStopDetailInfoItemViewModelList(List<TripPoint> tripPoints) {
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModelList = Lists.newArrayList();
        // Items go through a hash set, so items equal under their own equals are kept once, and
        // they come out in no insertion order; the sort below only restores header-first
        // placement.
        Set<StopDetailInfoItemViewModel> amenities = Sets.newHashSet();

        boolean haveToDisplayHeaderAmenities = false;

        for (TripPoint tripPoint : tripPoints) {
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();

            // Amenities
            List<AccessibilityDrawableType> physicalStopAmenities = createAmenitiesList(publicTransportPoint.getAccessibilities());
            if (!physicalStopAmenities.isEmpty()) {
                // The header is added at most once, on the first trip point that has amenities.
                if (!haveToDisplayHeaderAmenities) {
                    amenities.add(new StopDetailInfoHeaderItemViewModel(context.getString(R.string.stop_detail__infos_amenities_header)));
                    haveToDisplayHeaderAmenities = true;
                }
                for (AccessibilityDrawableType physicalStopAmenityItem : physicalStopAmenities) {
                    amenities.add(new StopDetailAmenityItemViewModel(physicalStopAmenityItem));
                }
            }
        }

        // Empty here means no trip point had accessibilities, which includes an empty trip point
        // list.
        if (amenities.isEmpty()) {
            amenities.add(new StopDetailInfoHeaderItemViewModel(context.getString(R.string.stop_detail__infos_amenities_header)));
            amenities.add(new StopDetailAmenityItemViewModel(AccessibilityDrawableType.NO_AMENITIES));
        }
        stopDetailInfoItemViewModelList.addAll(amenities);
        // Collections.sort is stable, so with this comparator headers move ahead of other items
        // while non-header items keep the order the set produced.
        Collections.sort(stopDetailInfoItemViewModelList, new Comparator<StopDetailInfoItemViewModel>() {
            @Override
            public int compare(StopDetailInfoItemViewModel stopDetailInfoItemViewModel, StopDetailInfoItemViewModel otherStopDetailInfoItemViewModel) {

                // A header on the left always sorts first and a header on the right sorts after a
                // non-header; two non-headers compare as equal.
                if (stopDetailInfoItemViewModel.getStopDetailInfoType().equals(StopDetailInfoType.HEADER)) {
                    return -1;
                } else if (otherStopDetailInfoItemViewModel.getStopDetailInfoType().equals(StopDetailInfoType.HEADER)) {
                    return 1;
                }

                return 0;
            }
        });

        return stopDetailInfoItemViewModelList;
    }

    /**
     * Distance from the user's position to a stop, as an int in whatever unit the calculator
     * returns; shown on each physical stop header.
     */
    private int calculateDistance(double startLat, double startLng, double endLat, double endLng) {
        return distanceCalculator.computeDistance(startLat, startLng, endLat, endLng);
    }

    /**
     * Maps each accessibility one to one into its drawable type, keeping order; an empty input
     * gives an empty list.
     */
    private List<AccessibilityDrawableType> createAmenitiesList(List<AccessibilityType> accessibilities) {
        List<AccessibilityDrawableType> amenities = new ArrayList<>();
        for (AccessibilityType accessibility : accessibilities) {
            amenities.add(AccessibilityDrawableType.fromAccessibilityType(accessibility));
        }
        return amenities;
    }

    /**
     * Amenity icons come first and the transport mode icon is appended last, unless the mode is
     * DEFAULT, which is left out; passing DEFAULT therefore yields only the amenity icons.
     */
    private List<Iconable> createIconableList(TransportModeDrawableType transportModeDrawableType, List<AccessibilityDrawableType> amenities) {
        List<Iconable> iconables = Lists.newArrayList();
        iconables.addAll(amenities);
        if (transportModeDrawableType != TransportModeDrawableType.DEFAULT) {
            iconables.add(transportModeDrawableType);
        }
        return iconables;
    }

    /**
     * Collects the icons of all trip points, each contributing its amenities followed by its mode
     * icon, then drops repeats. Example: a point giving [ramp, BUS] and a second giving [ramp,
     * TRAM] yield [ramp, BUS, TRAM].
     */
    private List<Iconable> createIconableList(List<TripPoint> tripPoints) {
        List<Iconable> iconables = Lists.newArrayList();
        Set<Iconable> amenities = new LinkedHashSet<>();

        for (TripPoint tripPoint : tripPoints) {
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
            iconables.addAll(createIconableList(TransportModeDrawableType.fromTransportType(publicTransportPoint.getTransportMode()),
                    createAmenitiesList(publicTransportPoint.getAccessibilities())));
        }

        // The LinkedHashSet keeps the first occurrence of each equal icon in original order; the
        // list is then refilled from it.
        amenities.addAll(iconables);
        iconables.clear();
        iconables.addAll(amenities);
        return iconables;
    }

    private List<Iconable> createIconableListWithoutTransPortMode(List<AccessibilityDrawableType> amenities) {
        return createIconableList(TransportModeDrawableType.DEFAULT, amenities);
    }

    /**
     * Produces one row per direction of each line at the physical stop. A direction with passing
     * times always gets a row; a direction without any gets a row with an empty time list only
     * when isCurrentDateTripPoints is true, which is how the with-inactive-routes list differs
     * from the other. Lines whose direction list is null or empty produce no row.
     */
    private List<PhysicalStopLineViewModel> createPhysicalStopLineViewModelList(String physicalStopName,
                                                                                LinesHours linesHours,
                                                                                int stopId,
                                                                                boolean isCurrentDateTripPoints) {
        List<PhysicalStopLineViewModel> physicalStopLineViewModels = new ArrayList<>();
        for (SingleLineHours line : linesHours.getLines()) {
            int lineId = line.getLineId();
            String lineName = line.getName();
            String lineNumber = line.getNumber();
            // The line color string is what goes into the row's image URL slot.
            String imgUrl = line.getColor();
            String numberTag = line.getNetworkName();
            String transportModeCode = line.getMode();
            List<SingleLineDirectionHours> lineDirections = line.getLineDirectionHours();
            if (lineDirections != null && !lineDirections.isEmpty()) {
                for (SingleLineDirectionHours lineDirection : lineDirections) {
                    String destination = lineDirection.getDestination();
                    int direction;
                    // A missing direction falls back to FIRST_DIRECTION's value.
                    if (lineDirection.getLineDirection() == null) {
                        direction = LineDirectionType.FIRST_DIRECTION.getValue();
                    } else {
                        direction = lineDirection.getLineDirection().getValue();
                    }
                    List<NextPassingTimeHours> nexPassingTimeList = lineDirection.getPassingTimes();
                    // Stays an empty list for directions without passing times; translate(List,
                    // ...) detects such rows by that emptiness.
                    List<NextPassingTimeEntity> nextPassingTimeEntityList = Lists.newArrayList();
                    if (nexPassingTimeList != null && !nexPassingTimeList.isEmpty()) {


                        nextPassingTimeEntityList = translateNextPassingTime(nexPassingTimeList);
                        physicalStopLineViewModels.add(new PhysicalStopLineViewModel(lineId, stopId, physicalStopName,
                                lineNumber, imgUrl,
                                lineName, destination, direction, nextPassingTimeEntityList,
                                TransportModeType.fromValue(transportModeCode), numberTag));
                    } else if (isCurrentDateTripPoints) {
                        physicalStopLineViewModels.add(new PhysicalStopLineViewModel(lineId, stopId, physicalStopName,
                                lineNumber, imgUrl,
                                lineName, destination, direction, nextPassingTimeEntityList,
                                TransportModeType.fromValue(transportModeCode), numberTag));
                    }
                }
            }
        }
        return physicalStopLineViewModels;
    }

    /**
     * Signed minutes from now until the given date, computed through the time unit converter; the
     * difference is negative for dates already past. Example: a date 300000 ms after now passes a
     * difference of 300000 to millisToMinutes.
     */
    private long getTime(Date nexPassingDate) {

        Date now = dateTimeManager.now();
        long difference = nexPassingDate.getTime() - now.getTime();
        return timeUnitConverter.millisToMinutes(difference);
    }

    /**
     * True only when a row without times was seen and the resource flag does not force inactive
     * routes to always show.
     */
    private boolean hasToShowBottomButtonToSeeInactiveRoute(boolean hasToShowBottomButtonToSeeInactiveRoute) {
        return hasToShowBottomButtonToSeeInactiveRoute && !forceShowInactiveRoutes;
    }

    /**
     * Removes, in place from the caller's list, every trip point whose LinesHours holds no line,
     * so later steps see only stops with at least one line; getLinesHours() and getLines() must
     * not return null.
     */
    private void removeTripPointWithoutLineAndHours(List<TripPoint> tripPointsList) {
        Iterator<TripPoint> tripPointIterator = tripPointsList.iterator();
        while (tripPointIterator.hasNext()) {
            TripPoint nextTripPoint = tripPointIterator.next();
            List<SingleLineHours> lines = nextTripPoint.getLinesHours().getLines();
            if (lines.isEmpty()) {
                tripPointIterator.remove();
            }
        }
    }

    /**
     * Moves the trip point whose geo point id equals stopId to the front of the list, in place,
     * keeping the others' relative order. Example: ids [4, 7, 9] with stopId 9 become [9, 4, 7]. A
     * stopId of zero or less, or an empty list, leaves it untouched.
     */
    private void sortPhysicalStopListToDisplayStopSelected(List<TripPoint> tripPoints,
                                                           int stopId) {
        if (stopId > 0 && !tripPoints.isEmpty()) {
            // If no id matches, index stays 0, and the first element is removed and put back at 0,
            // so the order is unchanged.
            int index = 0;
            for (int i = 0; i < tripPoints.size(); i++) {
                TripPoint tripPoint = tripPoints.get(i);
                if (tripPoint.getGeoPoint().getId() == stopId) {
                    index = tripPoints.indexOf(tripPoint);
                    break;
                }
            }
            TripPoint tripPoint = tripPoints.get(index);
            tripPoints.remove(index);
            tripPoints.add(0, tripPoint);
        }
    }

    /**
     * Converts each passing time into an entity in input order. Each entity carries the raw date,
     * three display labels built by the unit provider from the date and its minute offset, the
     * label, the real-time flag, whether the date is before now, and the restriction.
     */
    private List<NextPassingTimeEntity> translateNextPassingTime(List<NextPassingTimeHours> physicalStopBreakdowns) {

        List<NextPassingTimeEntity> translatedList = new ArrayList<>();

        for (NextPassingTimeHours physicalStopBreakdown : physicalStopBreakdowns) {
            long timeRaw = getTime(physicalStopBreakdown.getTime());
            String time = unitProvider.formatDisplayTime(physicalStopBreakdown.getTime(), timeRaw, true);
            String timeLabelS = unitProvider.formatTimeOrDate(physicalStopBreakdown.getTime(), timeRaw);
            String timeLabelM = unitProvider.formatDateOrMinutes(physicalStopBreakdown.getTime(), timeRaw);

            boolean isPastTime = dateTimeManager.isBeforeNow(physicalStopBreakdown.getTime());
            RestrictionType restrictionType = physicalStopBreakdown.getRestriction();


            // The eighth constructor argument is always false here.
            translatedList.add(new NextPassingTimeEntity(physicalStopBreakdown.getTime(),
                    time, timeLabelS, timeLabelM, physicalStopBreakdown.getLabel(),
                    physicalStopBreakdown.isRealTime(), isPastTime,
                    false, restrictionType));
        }
        return translatedList;
    }

    /**
     * Inserts a disruptions header followed by the given rows at the top of the model's info list,
     * above the amenities. A null list adds nothing; an empty non-null list still adds the lone
     * header. The list returned by getStopDetailInfoItemViewModels is changed in place, so it must
     * be modifiable.
     */
    public void addDisruptionsToCurrentModel(List<StopDetailInfoItemViewModel> stopDisruptionsInfoItemViewModels,
                                             StopHourDetailsViewModel stopHourDetailsViewModel) {
        if (stopDisruptionsInfoItemViewModels != null) {
            List<StopDetailInfoItemViewModel> completeListOfDisruptionsIncludingHeaders = new ArrayList<>();
            StopDetailInfoHeaderItemViewModel disruptionHeaderItem = new StopDetailInfoHeaderItemViewModel(context.getString(R.string.stop_detail__infos_disruptions_header));
            completeListOfDisruptionsIncludingHeaders.add(disruptionHeaderItem);
            completeListOfDisruptionsIncludingHeaders.addAll(stopDisruptionsInfoItemViewModels);
            stopHourDetailsViewModel.getStopDetailInfoItemViewModels().addAll(0, completeListOfDisruptionsIncludingHeaders);
        }
    }

    /**
     * Builds a new model from the given one's name, city and lists, with areTripPointsAvailable
     * set to true and the last flag forced to false.
     */
    public StopHourDetailsViewModel switchSameModelForInfo(StopHourDetailsViewModel stopHourDetailsViewModel) {

        String stopName = stopHourDetailsViewModel.getLogicalStopName();
        String cityName = stopHourDetailsViewModel.getCityName();
        boolean areTripPointsAvailable = true;
        boolean hasInactiveRoute = false;
        List<PhysicalStopViewModel> physicalStopViewModelList = stopHourDetailsViewModel.getPhysicalStopViewModelListWithoutInactivesRoutes();
        List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes = stopHourDetailsViewModel.getPhysicalStopViewModelListWithInactivesRoutes();
        List<PhysicalStopMapViewModel> physicalStopMapViewModelList = stopHourDetailsViewModel.getPhysicalStopMapViewModels();
        List<Iconable> iconables = stopHourDetailsViewModel.getGlobalCircularIconList();
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModelList = stopHourDetailsViewModel.getStopDetailInfoItemViewModels();

        return new StopHourDetailsViewModel(cityName, stopName, physicalStopViewModelList, physicalStopViewModelListWithInactivesRoutes, physicalStopMapViewModelList,
                iconables, stopDetailInfoItemViewModelList, areTripPointsAvailable, hasInactiveRoute);
    }

    /**
     * Same rebuild as switchSameModelForInfo, except that the last constructor flag comes from
     * showInactiveRoutes.
     */
    public StopHourDetailsViewModel switchSameModelWithInactiveRoute(StopHourDetailsViewModel stopHourDetailsViewModel, boolean showInactiveRoutes) {

        String stopName = stopHourDetailsViewModel.getLogicalStopName();
        String cityName = stopHourDetailsViewModel.getCityName();
        boolean areTripPointsAvailable = true;
        List<PhysicalStopViewModel> physicalStopViewModelList = stopHourDetailsViewModel.getPhysicalStopViewModelListWithoutInactivesRoutes();
        List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes = stopHourDetailsViewModel.getPhysicalStopViewModelListWithInactivesRoutes();
        List<PhysicalStopMapViewModel> physicalStopMapViewModelList = stopHourDetailsViewModel.getPhysicalStopMapViewModels();
        List<Iconable> iconables = stopHourDetailsViewModel.getGlobalCircularIconList();
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModelList = stopHourDetailsViewModel.getStopDetailInfoItemViewModels();

        return new StopHourDetailsViewModel(cityName, stopName, physicalStopViewModelList, physicalStopViewModelListWithInactivesRoutes, physicalStopMapViewModelList,
                iconables, stopDetailInfoItemViewModelList, areTripPointsAvailable, showInactiveRoutes);
    }

    /**
     * Model for a stop with no usable trip points: only name and city are filled, every list is
     * new and empty, and areTripPointsAvailable is false.
     */
    public StopHourDetailsViewModel translate(TripPoint tripPoint) {

        String stopName = tripPoint.getGeoPoint().getName();
        String cityName = tripPoint.getGeoPoint().getCity();
        boolean areTripPointsAvailable = false;
        boolean hasInactiveRoute = false;
        List<PhysicalStopViewModel> physicalStopViewModelList = Lists.newArrayList();
        List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes = Lists.newArrayList();
        List<PhysicalStopMapViewModel> physicalStopMapViewModelList = Lists.newArrayList();
        List<Iconable> iconables = Lists.newArrayList();
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModelList = Lists.newArrayList();

        return new StopHourDetailsViewModel(cityName, stopName, physicalStopViewModelList, physicalStopViewModelListWithInactivesRoutes, physicalStopMapViewModelList,
                iconables, stopDetailInfoItemViewModelList, areTripPointsAvailable, hasInactiveRoute);
    }

    /**
     * Main translation for a stop. The name and city come from tripPoint, while every list comes
     * from tripPointList, which is filtered and then reordered in place first. The step order
     * matters, since the map list marks the first remaining trip point and sorting puts the
     * selected stop there.
     */
    public StopHourDetailsViewModel translate(TripPoint tripPoint, List<TripPoint> tripPointList, UserLocation position,
                                              int stopId,
                                              boolean showInactiveRoutes) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        String stopName = geoLocalizablePoint.getName();
        String cityName = geoLocalizablePoint.getCity();
        boolean areTripPointsAvailable = true;
        removeTripPointWithoutLineAndHours(tripPointList);
        sortPhysicalStopListToDisplayStopSelected(tripPointList, stopId);
        // The with-inactive-routes list is built first; any direction without times there sets the
        // instance flag, so the following call also adds the bottom row, unless the resource
        // forces inactive routes, even though that call creates no rows without times.
        List<PhysicalStopViewModel> physicalStopViewModelListWithInactivesRoutes = translate(tripPointList, position, true);
        List<PhysicalStopViewModel> physicalStopViewModelList = translate(tripPointList, position, false);
        List<PhysicalStopMapViewModel> physicalStopMapViewModelList = translateForMap(tripPointList);
        List<Iconable> iconables = createIconableList(tripPointList);
        List<StopDetailInfoItemViewModel> stopDetailInfoItemViewModelList = buildStopDetailInfoItemViewModelList(tripPointList);

        return new StopHourDetailsViewModel(cityName, stopName, physicalStopViewModelList, physicalStopViewModelListWithInactivesRoutes, physicalStopMapViewModelList,
                iconables, stopDetailInfoItemViewModelList, areTripPointsAvailable, showInactiveRoutes);
    }

    /**
     * Flattens trip points into one list for the stop screen. For each trip point it adds a header
     * with its formatted name, mode, icons and distance from position, then its line rows. When
     * the bottom-row condition holds, one PhysicalStopBottomViewModel carrying
     * isCurrentDateTripPoints closes the list.
     */
    public List<PhysicalStopViewModel> translate(List<TripPoint> tripPoints, UserLocation position,
                                                 boolean isCurrentDateTripPoints) {
        List<PhysicalStopViewModel> physicalStopViewModels = new ArrayList<>();

        for (TripPoint tripPoint : tripPoints) {
            GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
            LinesHours linesHours = tripPoint.getLinesHours();
            String cityName = geoLocalizablePoint.getCity();
            String physicalStopName = geoLocalizablePoint.getName();
            // Lowercasing first means the formatter works on a name with no existing capitals.
            physicalStopName = physicalStopName.toLowerCase();
            physicalStopName = stringFormatter.capitalizeWords(physicalStopName);
            TransportModeType transportMode = publicTransportPoint.getTransportMode();
            List<Iconable> iconables = createIconableList(TransportModeDrawableType.fromTransportType(transportMode), createAmenitiesList(publicTransportPoint.getAccessibilities()));
            int distance = calculateDistance(position.getLatitude(), position.getLongitude(), geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());
            int stopId = geoLocalizablePoint.getId();

            // Rows are built with the already formatted name, so each row shows the same name as
            // its header.
            List<PhysicalStopLineViewModel> physicalStopLineViewModels = createPhysicalStopLineViewModelList(physicalStopName, linesHours, stopId, isCurrentDateTripPoints);
            physicalStopViewModels.add(new PhysicalStopHeaderViewModel(stopId, physicalStopName, transportMode, iconables, distance));
            for (PhysicalStopLineViewModel physicalStopLineViewModel : physicalStopLineViewModels) {

                // A row without times marks an inactive route and sets the instance flag, which is
                // not cleared here.
                if (physicalStopLineViewModel.getPassingTimeEntityList().isEmpty()) {
                    hasToShowBottomButtonToSeeInactiveRoute = true;
                }
                physicalStopViewModels.add(physicalStopLineViewModel);
            }
        }

        // Reads the instance flag, which may be true from an earlier call even if this call added
        // no row without times.
        if (hasToShowBottomButtonToSeeInactiveRoute(hasToShowBottomButtonToSeeInactiveRoute)) {
            physicalStopViewModels.add(new PhysicalStopBottomViewModel(isCurrentDateTripPoints));
        }

        return physicalStopViewModels;
    }

    /**
     * Map data for one trip point: both the geo point id and the stop id are kept, alongside the
     * geo point's position, name and city.
     */
    public PhysicalStopMapEntity translateForMap(TripPoint tripPoint) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        Stop stopPoint = tripPoint.getStop();
        return new PhysicalStopMapEntity(geoLocalizablePoint.getId(),
                stopPoint.getId(),
                geoLocalizablePoint.getLatitude(),
                geoLocalizablePoint.getLongitude(),
                geoLocalizablePoint.getName(),
                geoLocalizablePoint.getCity());
    }

    /**
     * One map view model per trip point in list order; only index 0 is flagged as first, which
     * after sorting in translate is the selected stop when it was found.
     */
    public List<PhysicalStopMapViewModel> translateForMap(List<TripPoint> tripPoints) {
        List<PhysicalStopMapViewModel> physicalStopMapViewModel = new ArrayList<>();

        for (int i = 0; i < tripPoints.size(); i++) {
            TripPoint tripPoint = tripPoints.get(i);
            boolean isFirst = i == 0;
            PhysicalStopMapEntity physicalStopMapEntity = translateForMap(tripPoint);
            physicalStopMapViewModel.add(new PhysicalStopMapViewModel(physicalStopMapEntity, isFirst));
        }

        return physicalStopMapViewModel;
    }

    /**
     * Builds the schedule header for one stop, or returns StopScheduleViewModel.DEFAULT when
     * tripPoint is null. The icon list holds only amenities, since the transport mode is passed
     * separately as its own drawable type. The name comes from the Stop, while the city comes from
     * the geo point.
     */
    public StopScheduleViewModel translateForStopSchedule(TripPoint tripPoint, LineDetailsViewModel lineDetailsViewModel,
                                                          int currentLine, List<StopLineViewModel> stopLineViewModels) {
        StopScheduleViewModel stopScheduleViewModel = StopScheduleViewModel.DEFAULT;
        if (tripPoint != null) {
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
            TransportModeDrawableType transportModeDrawableType = TransportModeDrawableType.fromTransportType(publicTransportPoint.getTransportMode());
            List<Iconable> iconables = createIconableListWithoutTransPortMode(createAmenitiesList(publicTransportPoint.getAccessibilities()));
            stopScheduleViewModel = new StopScheduleViewModel(tripPoint.getGeoPoint().getId(),
                    tripPoint.getStop().getId(), tripPoint.getStop().getName(), tripPoint.getGeoPoint().getCity(), iconables, lineDetailsViewModel, currentLine, stopLineViewModels, transportModeDrawableType);
        }
        return stopScheduleViewModel;
    }
}
