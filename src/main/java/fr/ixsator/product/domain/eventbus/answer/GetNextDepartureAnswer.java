/*
 * Result of a next departure request: the constructor stores the stop pair, line, direction and
 * date window of the request together with the passing times found, and the getters hand each
 * value back unchanged. The fields are final, but the list and the dates are kept by reference, so
 * changes made to them by the sender or a receiver show through the getters.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.NextPassingTimeHours;

import java.util.Date;
import java.util.List;

/**
 * Next passing times with every value of the request echoed, so a receiver can drop answers to
 * other requests.
 */
public class GetNextDepartureAnswer {

    private final int fromStopId;
    private final int toStopId;
    private final String lineId;
    private final int direction;
    private final Date startDate;
    private final Date endDate;
    private final List<NextPassingTimeHours> passingTimes;

    public GetNextDepartureAnswer(int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate, List<NextPassingTimeHours> passingTimes) {
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.lineId = lineId;
        this.direction = direction;
        this.startDate = startDate;
        this.endDate = endDate;
        this.passingTimes = passingTimes;
    }

    public int getFromStopId() {
        return fromStopId;
    }

    public int getToStopId() {
        return toStopId;
    }

    public String getLineId() {
        return lineId;
    }

    public int getDirection() {
        return direction;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returned as held, with no copy or wrapper; an empty list and null pass through as given.
     */
    public List<NextPassingTimeHours> getPassingTimes() {
        return passingTimes;
    }
}
