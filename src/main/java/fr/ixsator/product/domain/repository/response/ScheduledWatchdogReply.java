/*
 * Holds a status code for a scheduled-watchdog request. The single constructor stores
 * ScheduledWatchdog.EMPTY in the watchdog field, and only the status has a getter.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class ScheduledWatchdogReply {
    private final StatusCodeType statusCode;
    private final ScheduledWatchdog watchdog;

    public ScheduledWatchdogReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.watchdog = ScheduledWatchdog.EMPTY;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
