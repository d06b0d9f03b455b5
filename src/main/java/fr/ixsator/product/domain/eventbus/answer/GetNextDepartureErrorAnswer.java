/*
 * Failure result of a next departure request: the constructor takes the same six request values,
 * in the same order, as GetNextDepartureAnswer, with a StatusCodeType in place of the passing
 * times list.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.Date;

/**
 * Failure of a next departure request, with the request's values echoed as in
 * GetNextDepartureAnswer.
 */
public class GetNextDepartureErrorAnswer {

    private final int fromStopId;
    private final int toStopId;
    private final String lineId;
    private final int direction;
    private final Date startDate;
    private final Date endDate;
    private final StatusCodeType statusCode;

    public GetNextDepartureErrorAnswer(int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate, StatusCodeType statusCode) {
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.lineId = lineId;
        this.direction = direction;
        this.startDate = startDate;
        this.endDate = endDate;
        this.statusCode = statusCode;
    }

    /**
     * The cause of the failure: the StatusCodeType given to the constructor, or null if null was
     * passed.
     */
    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
