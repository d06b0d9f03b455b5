/*
 * Error answer carrying the status code of a failed line details request, readable through
 * getStatusCode.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public final class GetLineDetailsErrorAnswer {

    private final StatusCodeType statusCode;

    public GetLineDetailsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
