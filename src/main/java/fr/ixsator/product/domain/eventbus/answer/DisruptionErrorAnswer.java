/*
 * Error answer carrying the status code of a failed disruption request, readable through
 * getStatusCode.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Disruption error answer.
 * Contains a status code.
 */
public class DisruptionErrorAnswer {

    private final StatusCodeType statusCode;

    public DisruptionErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
