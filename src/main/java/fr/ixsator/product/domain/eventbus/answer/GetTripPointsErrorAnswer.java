/*
 * Failure result of a trip points request. getStatusCode returns the status code given at
 * construction, for receivers to branch on.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public final class GetTripPointsErrorAnswer {
    private final StatusCodeType statusCode;

    public GetTripPointsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }


    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
