package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.ScheduledWatchdogReply;
import fr.ixsator.product.domain.repository.response.WatchdogReply;

import java.util.UUID;

/**
 * Both deletions take a UUID and differ only in reply type.
 */
public interface WatchdogProvider {

    WatchdogReply deleteWatchdog(UUID watchdogId);

    ScheduledWatchdogReply deleteScheduledWatchdog(UUID scheduledWatchdogId);

}
