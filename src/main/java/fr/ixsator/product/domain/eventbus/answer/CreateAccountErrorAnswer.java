/*
 * Error answer carrying the status code of a failed account creation, readable through
 * getStatusCode.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class CreateAccountErrorAnswer {

    final StatusCodeType statusCode;

    public CreateAccountErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
