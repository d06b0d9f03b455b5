/*
 * Converts a domain PlannedTrip into a PlannedTripEntity for display, placing it in one display
 * category by comparing its start and end times with the current time from DateTimeManager.
 * translate(PlannedTrip) reads the sections, trip and times from the trip details and picks a
 * stop-over point through getStopOverTripPointIfExistOrDefault. It then turns origin, destination
 * and stop-over into view models through TripPointModelMapper and formats two text fields whose
 * content depends on the chosen category. The collection overload calls the single-trip translate
 * for each element and drops the null results. Apart from the injected collaborators, nothing is
 * kept between calls.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.adapter.type.PlannedTripType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PlannedTripModelMapper {

    /**
     * Named flag passed to formatDateWithOffset so the call sites read as upper-case formatting
     * rather than a bare boolean.
     */
    private static final boolean UPPER_CASE = true;

    /**
     * 60 000 milliseconds; multiplied by the resource threshold in minutes to get a window in
     * milliseconds, e.g. a resource value of 30 gives 30 * 60 000 = 1 800 000 ms.
     */
    private static final int MILLISECOND_IN_MINUTE = 1000 * 60;

    private final Context context;
    private final DateTimeManager dateTimeManager;
    private final UnitProvider unitProvider;
    private final TripPointModelMapper tripPointModelMapper;

    @Inject
    public PlannedTripModelMapper(Context context,
                                  DateTimeManager dateTimeManager,
                                  UnitProvider unitProvider,
                                  TripPointModelMapper tripPointModelMapper) {
        this.context = context;
        this.dateTimeManager = dateTimeManager;
        this.unitProvider = unitProvider;
        this.tripPointModelMapper = tripPointModelMapper;
    }

    /**
     * Scans the sections in order and stops at the first STOPOVER section. There it returns the
     * trip's via point when it is non-null, otherwise that section's from point. A trip with a via
     * point but no STOPOVER section gets the freshly built DEFAULT point, not its via.
     */
    private TripPoint getStopOverTripPointIfExistOrDefault(List<TripDetailsSection> tripDetailsSections, TripPoint via) {
        TripPoint tripPoint = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
        for (TripDetailsSection tripDetailsSection : tripDetailsSections) {
            if (tripDetailsSection.getSectionType() == SectionType.STOPOVER) {
                TripPoint stopOver = via;
                if (stopOver == null) {
                    stopOver = tripDetailsSection.getFrom();
                }
                tripPoint = stopOver;
                break;
            }
        }

        return tripPoint;
    }

    /**
     * Returns null, rather than throwing, when the trip is null, when its details have no
     * sections, or when the details carry no Trip; callers such as the list overload rely on this
     * to skip such entries.
     */
    public PlannedTripEntity translate(PlannedTrip plannedTrip) {
        if (plannedTrip == null) {
            return null;
        }

        // Checked before anything is formatted, so a trip with an empty section list is dropped
        // even if its times and points are present.
        List<TripDetailsSection> tripDetailsSections = plannedTrip.getDetails().getSections();
        if (tripDetailsSections == null || tripDetailsSections.isEmpty()) {
            return null;
        }

        TripDetails tripDetails = plannedTrip.getDetails();
        Trip currentTrip = tripDetails.getTrip();

        if (currentTrip == null) {
            return null;
        } else {

            Date tripDate = tripDetails.getStartTime();
            Date endTripDate = tripDetails.getEndTime();

            String departureHour = dateTimeManager.formatHourMinute(tripDate);
            TripPoint tripPointOrigin = currentTrip.getOrigin();
            String destinationHour = dateTimeManager.formatHourMinute(endTripDate);
            TripPoint tripPointDestination = currentTrip.getDestination();
            // The via point is handed in so that the helper can prefer it over the STOPOVER
            // section's own from point.
            TripPoint stopOverTripPoint = getStopOverTripPointIfExistOrDefault(tripDetailsSections, currentTrip.getVia());
            // A default trip point carries the id -1
            boolean isViaPoint = (stopOverTripPoint.getGeoPoint().getId() != -1);
            boolean realtime = tripDetails.getRealtime();
            boolean cancellable = tripDetails.getCancellable();

            TripPointViewModel tripPointViewModelOrigin = tripPointModelMapper.transform(tripPointOrigin);
            TripPointViewModel tripPointViewModelDestination = tripPointModelMapper.transform(tripPointDestination);
            TripPointViewModel tripPointViewModelStopOver = tripPointModelMapper.transform(stopOverTripPoint);

            GeoLocalizablePoint originGeoPoint = tripPointOrigin.getGeoPoint();
            GeoLocalizablePoint destinationGeoPoint = tripPointDestination.getGeoPoint();
            GeoLocalizablePoint stopOverGeoPoint = stopOverTripPoint.getGeoPoint();

            // Only read in the IMMINENT_DEPARTURE branch, where it becomes the displayed minute
            // count.
            long minutesUntilDeparture = dateTimeManager.minutesUntil(tripDate);

            String startTripDatePlainText;
            String startTripDateMarkupText;
            PlannedTripType plannedTripType;

            // The current instant is read once, so all three comparisons below use the same
            // reference time.
            long currentDateTime = dateTimeManager.getCalendar().getTime().getTime();
            // Threshold in minutes that separates an imminent departure, shown as a countdown,
            // from a distant one, shown as a time or date.
            int maxMinuteToHourFormat = context.getResources().getInteger(R.integer.max_minute_to_display_in_hour_format);

            // Strict comparisons choose one of four categories. Example with now at 10:00 and a
            // 30-minute threshold: a start at 10:45 is DISTANT_DEPARTURE; 10:20 is
            // IMMINENT_DEPARTURE; a start at 9:50 ending at 10:30 is STARTED_TRIP; a trip ending
            // at 9:55 is PASSED_TRIP. A start exactly at now plus 30 minutes counts as imminent,
            // and a start exactly at now falls through to the started or passed checks.
            if (tripDate.getTime() > currentDateTime + maxMinuteToHourFormat*MILLISECOND_IN_MINUTE) {
                plannedTripType = PlannedTripType.DISTANT_DEPARTURE;
                // A distant departure today shows its time with an upper-case offset date; one on
                // another day shows day of month and month name instead.
                if (dateTimeManager.isToday(tripDate)) {
                    startTripDatePlainText = dateTimeManager.formatDisplayTime(tripDate);
                    startTripDateMarkupText = dateTimeManager.formatDateWithOffset(tripDate, UPPER_CASE);
                } else {
                    startTripDatePlainText = dateTimeManager.formatDayOfMonth(tripDate);
                    startTripDateMarkupText = dateTimeManager.formatMonthName(tripDate);
                }
            } else if (tripDate.getTime() > currentDateTime) {
                plannedTripType = PlannedTripType.IMMINENT_DEPARTURE;
                // The plain text holds the formatted number of minutes and the markup text the
                // minutes suffix from resources.
                startTripDatePlainText = unitProvider.formatQuantity(minutesUntilDeparture);
                startTripDateMarkupText = context.getString(R.string.app_setting__minutes_suffix);
            } else if (currentDateTime < endTripDate.getTime()) {
                plannedTripType = PlannedTripType.STARTED_TRIP;
                // Once the trip has started, the end time is shown instead of the start time.
                startTripDatePlainText = dateTimeManager.formatDisplayTime(endTripDate);
                startTripDateMarkupText = dateTimeManager.formatDateWithOffset(endTripDate, UPPER_CASE);
            } else {
                // A passed trip shows the same day-and-month pair as a distant departure on
                // another day.
                startTripDatePlainText = dateTimeManager.formatDayOfMonth(tripDate);
                startTripDateMarkupText = dateTimeManager.formatMonthName(tripDate);
                plannedTripType = PlannedTripType.PASSED_TRIP;
            }

            // Cancellation overrides whichever time-based category was chosen, but the texts
            // computed above are kept.
            if (plannedTrip.getState() == TripStateType.TRIP_CANCELLED_STATE) {
                plannedTripType = PlannedTripType.CANCELED_TRIP;
            }

            ServerTripId tripId = plannedTrip.getDetails().getServerId();

            // When there is no stop-over, the stop-over name and city come from the default point;
            // isViaPoint lets the view tell the two cases apart.
            return new PlannedTripEntity(plannedTrip.getId(),
                    tripId,
                    plannedTripType,
                    startTripDatePlainText,
                    startTripDateMarkupText,
                    tripDate,
                    departureHour,
                    endTripDate,
                    destinationHour,
                    originGeoPoint.getName(),
                    originGeoPoint.getCity(),
                    destinationGeoPoint.getName(),
                    destinationGeoPoint.getCity(),
                    stopOverGeoPoint.getName(),
                    stopOverGeoPoint.getCity(),
                    tripPointViewModelOrigin,
                    tripPointViewModelDestination,
                    tripPointViewModelStopOver,
                    isViaPoint,
                    realtime,
                    cancellable);
        }
    }

    /**
     * Never returns null. A null collection yields an empty list, input order is preserved, and
     * trips that translate to null are left out.
     */
    public List<PlannedTripEntity> translate(Collection<PlannedTrip> plannedTripList) {
        List<PlannedTripEntity> entities = new ArrayList<>();
        if (plannedTripList != null) {
            for (PlannedTrip plannedTrip : plannedTripList) {
                PlannedTripEntity plannedTripEntity = translate(plannedTrip);
                if (plannedTripEntity != null) {
                    entities.add(plannedTripEntity);
                }
            }
        }

        return entities;
    }

}
