package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public final class GetLineHoursErrorAnswer {

    private final StatusCodeType statusCode;
    private final int count;

    /**
     * A count is carried with the status code even on failure, and is readable through getCount.
     */
    public GetLineHoursErrorAnswer(StatusCodeType statusCode, int count) {
        this.statusCode = statusCode;
        this.count = count;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return count;
    }
}
