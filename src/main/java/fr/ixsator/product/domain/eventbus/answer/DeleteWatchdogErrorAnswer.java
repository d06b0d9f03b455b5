/*
 * Error answer holding the status code returned when deleting a watchdog failed.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class DeleteWatchdogErrorAnswer {
    private final StatusCodeType statusCode;

    public DeleteWatchdogErrorAnswer( StatusCodeType statusCode ) {
        this.statusCode = statusCode;
    }
}
