/*
 * Error answer carrying the status code of a failed request for points around a trip point.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetAroundTripPointErrorAnswer {

    private final StatusCodeType statusCode;

    public GetAroundTripPointErrorAnswer( StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
