package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public final class GetLineHoursErrorAnswer {

    private final StatusCodeType statusCode;
    private final int direction;

    /**
     * A direction is carried with the status code even on failure, and is readable through getDirection.
     */
    public GetLineHoursErrorAnswer(StatusCodeType statusCode, int direction) {
        this.statusCode = statusCode;
        this.direction = direction;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public int getDirection() {
        return direction;
    }
}
