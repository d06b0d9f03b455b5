package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.ScheduledWatchdogReply;
import fr.ixsator.product.domain.repository.response.WatchdogReply;

import java.util.UUID;

/**
 * Both lookups take a UUID and differ only in reply type.
 */
public interface WatchdogProvider {

    WatchdogReply getWatchdog(UUID tripResult);

    ScheduledWatchdogReply getScheduledWatchdog(UUID allWcis);

}
