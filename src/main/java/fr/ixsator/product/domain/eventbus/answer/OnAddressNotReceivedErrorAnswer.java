/*
 * Failure result when no address is received. getStatusCode returns the status code given to the
 * constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class OnAddressNotReceivedErrorAnswer {
    private StatusCodeType statusCode;

    public OnAddressNotReceivedErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
