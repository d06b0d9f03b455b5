/*
 * Failure result of a line disruptions request. getStatusCode returns the status code given at
 * construction, for receivers to branch on.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class LineDisruptionsErrorAnswer {

    private final StatusCodeType statusCode;

    public LineDisruptionsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
