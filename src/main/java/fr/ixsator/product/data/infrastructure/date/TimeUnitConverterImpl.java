/*
 * Converts durations between seconds, minutes and milliseconds using
 * java.util.concurrent.TimeUnit, which truncates toward zero when moving to a coarser unit and
 * saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow; for example 119 seconds give 1
 * minute, and 1999 milliseconds give 1 second.
 */
package fr.ixsator.product.data.infrastructure.date;

import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;

import java.util.concurrent.TimeUnit;

public class TimeUnitConverterImpl implements TimeUnitConverter {

    @Override
    public long secondsToMillis(int seconds) {
        return TimeUnit.MILLISECONDS.convert(seconds, TimeUnit.SECONDS);
    }

    @Override
    public long secondsToMinutes(long seconds) {
        return TimeUnit.MINUTES.convert(seconds, TimeUnit.SECONDS);
    }

    @Override
    public long minutesToMillis(int minutes) {
        return TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
    }

    @Override
    public long millisToMinutes(long millis) {
        return TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public long millisToSeconds(long millis) {
        return TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS);
    }
}
