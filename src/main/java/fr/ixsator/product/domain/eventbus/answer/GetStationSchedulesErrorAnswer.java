/*
 * Failure result of a station schedules request. getStatusCode returns the status code given at
 * construction, so receivers can branch on it.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetStationSchedulesErrorAnswer {

    private final StatusCodeType statusCode;

    public GetStationSchedulesErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
