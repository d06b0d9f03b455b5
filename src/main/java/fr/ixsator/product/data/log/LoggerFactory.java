package fr.ixsator.product.data.log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

/**
 * Hands out a new logger instance on every call; none are cached.
 */
public class LoggerFactory {

    private boolean debugMode;

    public LoggerFactory(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public LoggerWrapper createLogger() {
        // Debug logging is always disabled, whatever the constructor received
        debugMode = false;
        return debugMode ? new LoggerWrapperDebug() : new LoggerWrapperRelease();
    }
}
