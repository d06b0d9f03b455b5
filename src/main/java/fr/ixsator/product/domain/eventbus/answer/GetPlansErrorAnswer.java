/*
 * Failure result of a plans request. getStatusCode returns the status code given to the
 * constructor, so receivers can tell failures apart.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetPlansErrorAnswer {

    private final StatusCodeType statusCode;

    public GetPlansErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
