package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.Date;

/**
 * Failure of a next departure request, with the request's values echoed as in
 * GetNextDepartureAnswer.
 */
public class GetNextDepartureErrorAnswer {

    private final int stopPointId;
    private final int lineId;
    private final String direction;
    private final int routeId;
    private final Date startDate;
    private final Date endDate;
    private final StatusCodeType statusCode;

    public GetNextDepartureErrorAnswer(int stopPointId, int lineId, String direction, int routeId, Date startDate, Date endDate, StatusCodeType statusCode) {
        this.stopPointId = stopPointId;
        this.lineId = lineId;
        this.direction = direction;
        this.routeId = routeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
