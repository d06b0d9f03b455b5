/*
 * Logging abstraction for the domain layer covering plain, tagged, warning and exception messages.
 */
package fr.ixsator.product.domain.infrastructure;

public interface LoggerWrapper {
    void log(String message);

    void logTagged(String tag, String message);

    void logException(String detailedMessage, String message, Throwable throwable);

    void logWarning(String tag, String message);
}
