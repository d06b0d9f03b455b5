/*
 * Failure result of a position sharing request, holding only the status code passed to its
 * constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetPositionSharingErrorAnswer {

    private final StatusCodeType statusCode;

    public GetPositionSharingErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }
}
