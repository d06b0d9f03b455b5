/*
 * Error answer carrying the status code of a failed airports request, readable through
 * getStatusCode.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetAirportsErrorAnswer {

    private final StatusCodeType statusCode;

    public GetAirportsErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
