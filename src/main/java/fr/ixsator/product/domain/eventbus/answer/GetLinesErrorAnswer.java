/*
 * Failure result of a lines request, holding only the status code given to its constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetLinesErrorAnswer {
    private final StatusCodeType statusCode;

    public GetLinesErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }
}
