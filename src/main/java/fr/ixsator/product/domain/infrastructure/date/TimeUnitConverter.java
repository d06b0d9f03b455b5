package fr.ixsator.product.domain.infrastructure.date;

/**
 * Converts durations. The int and long overloads let callers skip a cast; toMinutes has only the
 * long form.
 */
public interface TimeUnitConverter {

    long toMillis(int duration);

    long secondsToMinutes(long seconds);

    long minutesToMillis(int minutes);

    long millisToMinutes(long millis);

    long millisToSeconds(long millis);
}
