/*
 * Failure result of a monitored stop points request. getStatusCode returns the status code given
 * at construction, so receivers can branch on it.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetMonitoredStopPointsErrorAnswer {
    private final StatusCodeType statusCode;

    public GetMonitoredStopPointsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
