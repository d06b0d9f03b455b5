package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure counterpart of GetNextStopHoursAnswer. It keeps the same direction value, so the failure can
 * be matched.
 */
public class GetNextStopHoursErrorAnswer {
    private final StatusCodeType statusCode;
    private final int direction;

    public GetNextStopHoursErrorAnswer(StatusCodeType statusCode, int direction) {
        this.statusCode = statusCode;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }
}
