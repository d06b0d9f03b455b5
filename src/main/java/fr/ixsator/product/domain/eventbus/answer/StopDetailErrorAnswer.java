/*
 * Event-bus answer that reports a stop detail outcome as a single status code, carrying no stop
 * data.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class StopDetailErrorAnswer {
    private final StatusCodeType statusCode;

    public StopDetailErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
