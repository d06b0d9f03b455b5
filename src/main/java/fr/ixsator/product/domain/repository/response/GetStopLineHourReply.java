/*
 * Holds the outcome of a schedule lookup for a stop and line: a status code and, on success, the
 * trip point, schedules grouped under integer keys, and a partial flag. The status-only
 * constructor fills every other field with a fallback. Getters then return TripPoint.DEFAULT, an
 * empty map and false rather than null. All fields are final and set once at construction.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetStopLineHourReply {
    /**
     * Every status-only instance shares this one map object as its schedules.
     */
    private static final Map<Integer, List<StopSchedules>> emptySchedules = new HashMap<>();
    private final TripPoint tripPoint;
    private final StatusCodeType statusCode;
    private final Map<Integer, List<StopSchedules>> schedules;
    private final boolean partial;

    public GetStopLineHourReply(StatusCodeType statusCode) {
        this.tripPoint = TripPoint.DEFAULT;
        this.statusCode = statusCode;
        schedules = emptySchedules;
        partial = false;
    }

    public GetStopLineHourReply(Map<Integer, List<StopSchedules>> schedules, TripPoint tripPoint, StatusCodeType statusCode, boolean partial) {
        this.schedules = schedules;
        this.tripPoint = tripPoint;
        this.statusCode = statusCode;
        this.partial = partial;
    }

    public Map<Integer, List<StopSchedules>> getSchedules() {
        return schedules;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public boolean getPartial() {
        return partial;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }
}
