/*
 * Event-bus answer holding only a status code for a traffic disruption request, set once at
 * construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class TrafficDisruptionErrorAnswer {
    private final StatusCodeType statusCode;

    public TrafficDisruptionErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }
}
