/*
 * Holds a status code for a watchdog request. The single constructor stores Watchdog.EMPTY in the
 * watchdog field, and only the status has a getter.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class WatchdogReply {
    private final StatusCodeType statusCode;
    private final Watchdog watchdog;

    public WatchdogReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.watchdog = Watchdog.EMPTY;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
