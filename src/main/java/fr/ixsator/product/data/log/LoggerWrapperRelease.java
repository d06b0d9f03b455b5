/*
 * Implements every logging method as a no-op, so messages, tags and exceptions passed to it are
 * discarded and nothing reaches the system log.
 */
package fr.ixsator.product.data.log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

public class LoggerWrapperRelease implements LoggerWrapper {

    @Override
    public void log(String message) {
        // Do nothing
    }

    @Override
    public void logTagged(String tag, String message) {
        // Do nothing
    }

    @Override
    public void logException(String tag, String message, Throwable exception) {
        // Do nothing
    }

    @Override
    public void logWarning(String tag, String message) {
        // Do nothing
    }
}
