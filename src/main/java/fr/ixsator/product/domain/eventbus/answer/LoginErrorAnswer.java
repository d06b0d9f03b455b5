package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure result of a login attempt. getStatusCode returns the status code given at construction,
 * for receivers to branch on.
 */
public class LoginErrorAnswer {
    private final StatusCodeType statusCode;

    public LoginErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }


}
