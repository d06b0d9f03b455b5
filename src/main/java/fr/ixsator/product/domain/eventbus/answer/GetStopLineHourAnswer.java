package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;
import java.util.Map;

/**
 * Result of a stop schedule request. It bundles a map of schedule lists, a real-time flag and the
 * trip point the schedules belong to, so a receiver gets everything for one stop in a single
 * answer.
 */
public class GetStopLineHourAnswer {

    /**
     * Each integer key maps to its own list of stop schedules; the map is stored as given.
     */
    private final Map<Integer, List<StopSchedules>> schedulesByLine;
    /**
     * Tells receivers whether these schedules are real-time.
     */
    private final boolean realTime;
    private final TripPoint tripPoint;

    public GetStopLineHourAnswer(Map<Integer, List<StopSchedules>> schedulesByLine, boolean realTime, TripPoint tripPoint) {
        this.schedulesByLine = schedulesByLine;
        this.realTime = realTime;
        this.tripPoint = tripPoint;
    }

    public Map<Integer, List<StopSchedules>> getSchedulesByLine() {
        return schedulesByLine;
    }

    public boolean getRealTime() {
        return realTime;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
