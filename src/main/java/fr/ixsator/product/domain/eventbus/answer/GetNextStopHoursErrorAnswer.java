package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure counterpart of GetNextStopHoursAnswer. It keeps the same hours value, so the failure can
 * be matched.
 */
public class GetNextStopHoursErrorAnswer {
    private final StatusCodeType statusCode;
    private final int hours;

    public GetNextStopHoursErrorAnswer(StatusCodeType statusCode, int hours) {
        this.statusCode = statusCode;
        this.hours = hours;
    }

    public int getHours() {
        return hours;
    }
}
