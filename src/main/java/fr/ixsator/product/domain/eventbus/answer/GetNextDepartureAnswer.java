package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.NextPassingTimeHours;

import java.util.Date;
import java.util.List;

/**
 * Next passing times with every value of the request echoed, so a receiver can drop answers to
 * other requests.
 */
public class GetNextDepartureAnswer {

    private final int stopPointId;
    private final int lineId;
    private final String direction;
    private final int routeId;
    private final Date startDate;
    private final Date endDate;
    private final List<NextPassingTimeHours> passingTimes;

    public GetNextDepartureAnswer(int stopPointId, int lineId, String direction, int routeId, Date startDate, Date endDate, List<NextPassingTimeHours> passingTimes) {
        this.stopPointId = stopPointId;
        this.lineId = lineId;
        this.direction = direction;
        this.routeId = routeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.passingTimes = passingTimes;
    }

    public int getStopPointId() {
        return stopPointId;
    }

    public int getLineId() {
        return lineId;
    }

    public String getDirection() {
        return direction;
    }

    public int getRouteId() {
        return routeId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<NextPassingTimeHours> getPassingTimes() {
        return passingTimes;
    }
}
