/*
 * Error answer carrying the status code of a failed request for points near the user.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetAroundMeErrorAnswer {

    private final StatusCodeType statusCode;

    public GetAroundMeErrorAnswer(StatusCodeType statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
