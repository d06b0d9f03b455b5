/*
 * Event-bus answer for a user update that carries only a status code, fixed at construction and
 * read through its getter.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class UpdateUserErrorAnswer {
    private final StatusCodeType statusCode;

    public UpdateUserErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
