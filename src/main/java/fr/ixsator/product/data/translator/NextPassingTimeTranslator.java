/*
 * Converts departure and passing-time responses into NextPassingTimeHours. For a timetable passing
 * time it picks one time value by source priority: real time over forecast over planned over
 * theoretical. It offsets that value from the given date through DateTimeManager. The result is
 * flagged as real time only when a real-time or forecast value exists. Next-departure responses
 * take a simpler path anchored to the start of today.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.NextDepartureResponse;
import fr.ixsator.product.data.http.response.NextPassingTimeResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.type.RestrictionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NextPassingTimeTranslator {

    private final DateTimeManager dateTimeManager;

    @Inject
    public NextPassingTimeTranslator(DateTimeManager dateTimeManager) {
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Planned and theoretical values never count, so a response with only a planned departure is
     * reported as not real time.
     */
    private boolean hasRealTimeData(NextPassingTimeResponse response) {
        return response.realTimeDepartureTime != null || response.realTimeArrivalTime != null || response.forecastDepartureTime != null || response.forecastArrivalTime != null;
    }

    // Takes the first available pair of times, falling back to the theoretical ones.
    private int getTimeValue(NextPassingTimeResponse response) {
        int hour;
        if (response.realTimeDepartureTime != null || response.realTimeArrivalTime != null) {
            // Within each source, departure wins over arrival. Example: a null real-time departure
            // and a real-time arrival of 485 give 485, even when a forecast departure is present.
            hour = response.realTimeDepartureTime != null ? response.realTimeDepartureTime : response.realTimeArrivalTime;
        } else if (response.forecastDepartureTime != null || response.forecastArrivalTime != null) {
            hour = response.forecastDepartureTime != null ? response.forecastDepartureTime : response.forecastArrivalTime;
        } else if (response.plannedDepartureTime != null || response.plannedArrivalTime != null) {
            hour = response.plannedDepartureTime != null ? response.plannedDepartureTime : response.plannedArrivalTime;
        } else {
            // Theoretical times are plain ints, so 0 counts as missing: a theoretical departure of
            // 0 falls back to the theoretical arrival.
            hour = response.theoreticalDepartureTime != 0 ? response.theoreticalDepartureTime : response.theoreticalArrivalTime;
        }
        return hour;
    }

    /**
     * The time is offset from the start of today rather than from a given date. Only a realTime value of 1
     * marks real time, and the restriction is always NONE.
     */
    public NextPassingTimeHours toHours(NextDepartureResponse nextDepartureResponse) {
        return new NextPassingTimeHours(
                dateTimeManager.addMinutesToMidnight(nextDepartureResponse.time, dateTimeManager.startOfToday()),
                nextDepartureResponse.label,
                nextDepartureResponse.realTime == 1,
                RestrictionType.NONE);
    }

    public NextPassingTimeHours toPassingTimeHours(NextPassingTimeResponse timeTableResponse, Date currentDate) {
        int hour = getTimeValue(timeTableResponse);
        boolean hasRealTime = hasRealTimeData(timeTableResponse);
        return new NextPassingTimeHours(
                dateTimeManager.addMinutesToMidnight(hour, currentDate),
                timeTableResponse.label,
                hasRealTime,
                RestrictionType.fromCodeOrLabel(timeTableResponse.restriction));
    }

    /**
     * A null list gives an empty list; input order is kept.
     */
    public List<NextPassingTimeHours> toHoursList(List<NextDepartureResponse> nextDeparturesResponse) {
        List<NextPassingTimeHours> hours = new ArrayList<>();
        if (nextDeparturesResponse != null) {
            for (NextDepartureResponse nextDepartureResponse : nextDeparturesResponse) {
                hours.add(toHours(nextDepartureResponse));
            }
        }
        return hours;
    }
}
