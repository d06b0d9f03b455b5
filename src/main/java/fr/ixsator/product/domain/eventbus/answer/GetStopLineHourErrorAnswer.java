/*
 * Failure result of a stop schedule request. getStatusCode returns the status code given at
 * construction, for receivers to branch on.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetStopLineHourErrorAnswer {

    private final StatusCodeType statusCode;

    public GetStopLineHourErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
