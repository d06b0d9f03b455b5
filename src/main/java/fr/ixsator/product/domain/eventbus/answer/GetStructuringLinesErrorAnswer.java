/*
 * Failure result of a structuring lines request, holding only the status code passed to its
 * constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetStructuringLinesErrorAnswer {
    private final StatusCodeType statusCode;

    public GetStructuringLinesErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }
}
