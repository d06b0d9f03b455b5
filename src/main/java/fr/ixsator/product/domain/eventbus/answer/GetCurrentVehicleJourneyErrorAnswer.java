/*
 * Error answer holding the status code of a failed request for the current vehicle journey.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public final class GetCurrentVehicleJourneyErrorAnswer {

    private final StatusCodeType statusCode;

    public GetCurrentVehicleJourneyErrorAnswer( StatusCodeType statusCode ) {
        this.statusCode = statusCode;
    }
}
