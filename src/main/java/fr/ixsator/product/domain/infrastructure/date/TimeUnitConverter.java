package fr.ixsator.product.domain.infrastructure.date;

/**
 * Converts durations; each method name gives the unit it takes and the unit it returns.
 */
public interface TimeUnitConverter {

    long secondsToMillis(int seconds);

    long secondsToMinutes(long seconds);

    long minutesToMillis(int minutes);

    long millisToMinutes(long millis);

    long millisToSeconds(long millis);
}
