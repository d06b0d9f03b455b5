/*
 * Failure result of a place information request, holding only the status code given to its
 * constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetPlaceInformationErrorAnswer {
    private final StatusCodeType statusCode;

    public GetPlaceInformationErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }
}
