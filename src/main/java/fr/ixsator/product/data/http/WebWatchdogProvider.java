/*
 * Sends watchdog and scheduled-watchdog deletions through HttpRequestMaker and reduces each result
 * to a reply that carries only a status. Both methods follow the same order: they start from
 * NETWORK_ISSUE, replace it with UNKNOWN_ERROR when the response body is null, and otherwise
 * replace it with the mapped body statusCode. When the request throws an IOException, it is logged
 * at WARNING and NETWORK_ISSUE is kept.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.DeleteScheduledWatchdogResponse;
import fr.ixsator.product.data.http.response.DeleteWatchdogResponse;
import fr.ixsator.product.data.translator.WatchdogTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;
import fr.ixsator.product.domain.repository.response.ScheduledWatchdogReply;
import fr.ixsator.product.domain.repository.response.WatchdogReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.IOException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebWatchdogProvider implements WatchdogProvider {

    private static final String logTag = WebWatchdogProvider.class.getSimpleName();

    private final HttpRequestMaker requestMaker;
    private final WatchdogTranslator watchdogTranslator;
    private final DateTimeManager dateTimeManager;

    public WebWatchdogProvider(HttpRequestMaker requestMaker, WatchdogTranslator watchdogTranslator, DateTimeManager dateTimeManager) {
        this.requestMaker = requestMaker;
        this.watchdogTranslator = watchdogTranslator;
        this.dateTimeManager = dateTimeManager;
    }

    @Override
    public WatchdogReply deleteWatchdog(UUID watchdogId) {
        WatchdogReply reply = new WatchdogReply(StatusCodeType.NETWORK_ISSUE);
        try {
            DeleteWatchdogResponse response = requestMaker.deleteWatchdog(watchdogId).getData();
            if(response != null) {
                // No success branch is needed here. A delete reply has no payload, so success and
                // error codes are passed through alike.
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                reply = new WatchdogReply(statusCode);
            } else {
                reply = new WatchdogReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }

    @Override
    public ScheduledWatchdogReply deleteScheduledWatchdog(UUID scheduledWatchdogId) {
        ScheduledWatchdogReply reply = new ScheduledWatchdogReply(StatusCodeType.NETWORK_ISSUE);
        try {
            DeleteScheduledWatchdogResponse response = requestMaker.deleteScheduledWatchdog(scheduledWatchdogId).getData();
            if(response != null) {
                // As in deleteWatchdog, the mapped status is returned whether it signals success
                // or failure, because the reply has nothing else to carry.
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                reply = new ScheduledWatchdogReply(statusCode);
            } else {
                reply = new ScheduledWatchdogReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }
}
