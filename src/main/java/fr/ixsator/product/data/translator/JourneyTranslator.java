/*
 * Turns a timetable response into domain journeys and into per-direction stop schedules.
 * getJourneys first maps every stop to a trip point by id, then groups translated passing times by
 * vehicle journey id, and finally builds one Journey per vehicle journey from those groups plus
 * its amenities. getStopSchedules instead scans the passing times once per direction listed on the
 * first line and keeps only those whose vehicle journey runs in that direction. Both rely on
 * NextPassingTimeTranslator for the time values. Both also read a flag, set once at construction,
 * that decides whether train numbers replace the default journey name.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.data.R;
import fr.ixsator.product.data.http.response.LineDirectionResponse;
import fr.ixsator.product.data.http.response.NextPassingTimeResponse;
import fr.ixsator.product.data.http.response.TimeTableResponse;
import fr.ixsator.product.data.http.response.TripPointResponse;
import fr.ixsator.product.data.http.response.VehicleJourneyResponse;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.JourneyStopHour;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class JourneyTranslator {

    private final TripPointTranslator tripPointTranslator;
    private final NextPassingTimeTranslator nextPassingTimeTranslator;
    private final AmenitiesTranslator amenitiesTranslator;
    /**
     * Read once from a boolean resource in the constructor; when true, a vehicle journey's
     * non-null train number is used as its name in both public methods.
     */
    private final boolean useTrainNumberForVariant;

    @Inject
    public JourneyTranslator(
            TripPointTranslator tripPointTranslator,
            NextPassingTimeTranslator nextPassingTimeTranslator,
            AmenitiesTranslator amenitiesTranslator,
            Context context) {
        this.tripPointTranslator = tripPointTranslator;
        this.nextPassingTimeTranslator = nextPassingTimeTranslator;
        this.amenitiesTranslator = amenitiesTranslator;
        useTrainNumberForVariant = context.getResources().getBoolean(R.bool.generated__use_train_number_to_determine_variant);
    }

    /**
     * Only the direction id is copied; the name is left null. getJourneys calls this with the
     * first vehicle journey only, so every journey it returns shares that one direction object.
     */
    private LineDirection createLineDirection(VehicleJourneyResponse vehicleJourneyResponse) {
        return new LineDirection(vehicleJourneyResponse.direction, null);
    }

    /**
     * Creates the list for a vehicle journey on first use, so later passing times for the same id
     * are appended to the same list in response order.
     */
    private List<JourneyStopHour> getOrCreateStopHours(Map<Long, List<JourneyStopHour>> map, long vehicleJourneyId) {
        List<JourneyStopHour> stopHoursForJourney = map.get(vehicleJourneyId);
        if (stopHoursForJourney == null) {
            stopHoursForJourney = new ArrayList<>();
            map.put(vehicleJourneyId, stopHoursForJourney);
        }
        return stopHoursForJourney;
    }

    /**
     * Keys each stop, translated as a physical stop, by its geo point id; if two stops share an
     * id, the later one replaces the earlier.
     */
    private Map<Integer, TripPoint> toTripPointMap(List<TripPointResponse> tripPointsResponses) {
        Map<Integer, TripPoint> map = new HashMap<>();
        for (TripPointResponse tripPointResponse : tripPointsResponses) {
            TripPoint tripPoint = tripPointTranslator.fromResponseWithType(tripPointResponse, TripPointType.PHYSICAL_STOP);
            map.put(tripPoint.getGeoPoint().getId(), tripPoint);
        }
        return map;
    }

    /**
     * Keeps only vehicle journeys whose direction equals the given id. Each is named by its train
     * number when the flag allows and one exists, otherwise by its destination. Unlike
     * getJourneys, the fallback here is the destination, not the line number.
     */
    private Map<Long, String> buildJourneyNames(List<VehicleJourneyResponse> vehicleJourneys, int lineId) {
        Map<Long, String> journeyNames = new HashMap<>();
        for (VehicleJourneyResponse vjResponse : vehicleJourneys) {
            if (vjResponse.direction == lineId) {
                String journeyName;
                if (vjResponse.trainNumber != null && useTrainNumberForVariant) {
                    journeyName = vjResponse.trainNumber;
                } else {
                    journeyName = vjResponse.destination;
                }
                journeyNames.put(vjResponse.vehicleJourneyId, journeyName);
            }
        }
        return journeyNames;
    }

    /**
     * A passing time whose stop id is not in the trip point map still produces a JourneyStopHour,
     * with a null trip point, rather than being dropped.
     */
    private Map<Long, List<JourneyStopHour>> buildStopHours(List<NextPassingTimeResponse> passingTimeResponses, Map<Integer, TripPoint> tripPointMap, Date currentDate) {
        HashMap<Long, List<JourneyStopHour>> journeysHours = new HashMap<>();

        for (NextPassingTimeResponse passingTimeResponse : passingTimeResponses) {
            NextPassingTimeHours passingTimeHours = nextPassingTimeTranslator.toPassingTimeHours(passingTimeResponse, currentDate);
            JourneyStopHour hours = new JourneyStopHour(tripPointMap.get(passingTimeResponse.stopId), passingTimeHours);
            List<JourneyStopHour> stopHoursForJourney = getOrCreateStopHours(journeysHours, passingTimeResponse.vehicleJourneyId);
            stopHoursForJourney.add(hours);
        }

        return journeysHours;
    }

    /**
     * Returns an empty list for a null response or one with no vehicle journeys. Example: vehicle
     * journeys 10 and 11, with three passing times for 10 and none for 11, give two journeys.
     * Journey 11 gets a null stop-hour list because the grouped map has no entry for it.
     */
    public List<Journey> getJourneys(TimeTableResponse timeTableResponse, Date currentDate) {
        List<Journey> journeys = new ArrayList<>();
        if (timeTableResponse != null && timeTableResponse.vehicleJourneys.size() > 0) {
            LineDirection lineDirection = createLineDirection(timeTableResponse.vehicleJourneys.get(0));
            Map<Integer, TripPoint> tripPointMap = toTripPointMap(timeTableResponse.stops);
            Map<Long, List<JourneyStopHour>> journeysStopHours = buildStopHours(timeTableResponse.hours, tripPointMap, currentDate);

            int linePrevious = timeTableResponse.linePrevious;
            int lineId = timeTableResponse.lineId;

            for (VehicleJourneyResponse vjResponse : timeTableResponse.vehicleJourneys) {
                List<JourneyStopHour> stopHoursForJourney = journeysStopHours.get(vjResponse.vehicleJourneyId);
                String journeyName;
                if (vjResponse.trainNumber != null && useTrainNumberForVariant) {
                    journeyName = vjResponse.trainNumber;
                } else {
                    // Needs at least one line in the response whenever a journey has no usable
                    // train number; the first line's number becomes the name.
                    journeyName = timeTableResponse.lines.get(0).number;
                }
                String journeyDestination = vjResponse.destination;
                int journeyId = vjResponse.journeyId;
                boolean hasBike = amenitiesTranslator.hasBike(vjResponse.vehicleAmenities);
                // Wheelchair access is true if either the vehicle amenities or the journey
                // amenities report it; bike access looks only at the vehicle amenities.
                boolean hasWheelChairAccess = amenitiesTranslator.hasDisabled(vjResponse.vehicleAmenities) || amenitiesTranslator.hasDisabled(vjResponse.amenities);
                Journey journey = new Journey(vjResponse.vehicleJourneyId, lineDirection, stopHoursForJourney, journeyName, linePrevious, lineId, journeyDestination, journeyId, hasWheelChairAccess, hasBike);
                journeys.add(journey);
            }
        }

        return journeys;
    }

    /**
     * The response must not be null, and its first line is read unconditionally, so lines must
     * hold at least one entry. Example: directions 1 and 2, with vehicle journey A in direction 1
     * and B in direction 2, give key 1 holding only A's passing times and key 2 only B's. A
     * vehicle journey whose direction is not listed appears under no key.
     */
    public Map<Integer, List<StopSchedules>> getStopSchedules(TimeTableResponse timeTableResponse, Date currentDate) {
        Map<Integer, List<StopSchedules>> stopSchedulesMap = new HashMap<>();
        List<LineDirectionResponse> directions = timeTableResponse.lines.get(0).directions;

        if (directions != null && !directions.isEmpty()) {
            for (LineDirectionResponse directionResponse : directions) {
                int lineId = directionResponse.direction;
                Map<Long, String> journeyNames = buildJourneyNames(timeTableResponse.vehicleJourneys, lineId);
                List<StopSchedules> stopSchedules = Lists.newArrayList();
                for (NextPassingTimeResponse passingTimeResponse : timeTableResponse.hours) {
                    String journeyName = journeyNames.get(passingTimeResponse.vehicleJourneyId);
                    if (journeyName != null) {
                        NextPassingTimeHours passingTimeHours = nextPassingTimeTranslator.toPassingTimeHours(passingTimeResponse, currentDate);
                        stopSchedules.add(new StopSchedules(journeyName, passingTimeHours));
                    }
                }
                // If two direction entries carry the same id, the later list replaces the earlier
                // one under that key.
                stopSchedulesMap.put(lineId, stopSchedules);
            }
        }
        return stopSchedulesMap;
    }
}
