/*
 * Error answer carrying the status code of a failed direct trips request, readable through
 * getStatusCode.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Direct trip error response.
 */
public class GetDirectTripsErrorAnswer {

    private final StatusCodeType statusCode;

    public GetDirectTripsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
