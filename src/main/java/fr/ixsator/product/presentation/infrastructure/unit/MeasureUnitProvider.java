/*
 * Turns raw distances, durations, counts and dates into display strings, reading unit text and a
 * threshold from Android resources through the held Context and handing clock-time and date
 * formatting to DateTimeManager. Durations given as int are seconds, split into whole hours and
 * leftover minutes by the two private helpers. isShortDuration compares a long against a resource
 * integer and picks between a minutes form and a date or time form in three of the methods.
 * formatRoundedDuration rounds to the nearest whole minute before passing the value to
 * formatHourMinutes.
 */
package fr.ixsator.product.presentation.infrastructure.unit;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

public class MeasureUnitProvider implements UnitProvider {

    private final Context context;
    private final DateTimeManager dateTimeManager;

    public MeasureUnitProvider(Context context, DateTimeManager dateTimeManager) {
        this.context = context;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Minutes left after whole hours are removed, e.g. 3725 → 3725 % 3600 = 125 → 125 / 60 = 2.
     */
    private int minutesPart(int duration) {
        return (duration % 3600) / 60;
    }

    /**
     * Integer division drops the remainder, e.g. 3725 → 1.
     */
    private int hoursPart(int duration) {
        return duration / 3600;
    }

    @Override
    public String formatDistance(int distance) {
        String formattedDistance;
        // Below 1000 the integer is printed with the metre text, e.g. 850 → "850" plus suffix.
        // From 1000 up it is divided into a float, e.g. 1500 → 1.5, and the resource format string
        // sets the precision.
        if (distance < 1000) {
            formattedDistance = distance + context.getString(R.string.app_setting__unit_distance_meter);
        } else {
            Float kilometers = (float) distance / 1000;
            formattedDistance = String.format(context.getString(R.string.app_setting__unit_distance_kilometer), kilometers);
        }
        return formattedDistance;
    }

    @Override
    public String formatTimeOrDate(Date startDate, long duration) {
        // A short duration returns only the minutes text, with no number; any other duration shows
        // the start date through the manager.
        if (isShortDuration(duration)) {
            return context.getString(R.string.app_setting__minutes_suffix);
        }
        return dateTimeManager.formatDateWithOffset(startDate, false);
    }

    @Override
    public String formatDisplayTime(Date startTime, long duration, boolean hasToDisplayRemainingTimeInMinutes) {

        // Duration matters only in the hasToDisplayRemainingTimeInMinutes branch. Otherwise the start time is always
        // formatted.
        if (hasToDisplayRemainingTimeInMinutes) {
            // Inside the short range the value is shown as a count, e.g. 5 → "5", and 0 becomes
            // the less-than-one text.
            if (isShortDuration(duration)) {
                return formatQuantity(duration);
            }
            return dateTimeManager.formatDisplayTime(startTime);
        }

        return dateTimeManager.formatDisplayTime(startTime);
    }

    public boolean isShortDuration(long duration) {
        // The threshold is read from resources on every call. The range is 0 inclusive to the
        // threshold exclusive, so negative durations are never short.
        int maxMinuteForHour = context.getResources().getInteger(R.integer.max_minute_to_display_in_hour_format);
        return duration < maxMinuteForHour && duration >= 0;
    }

    @Override
    public String formatDuration(int duration) {
        String formattedDuration;
        // Any value under 60, including negatives, gives the less-than-one-minute text. Example
        // 3725 → hours 1, minutes 2 → "1" + hour text + "0" + "2". Example 125 → hours 0 → "2 " +
        // minutes text.
        if (duration < 60) {
            formattedDuration = context.getString(R.string.app_setting__less_than_one_minute_duration);
        } else {
            StringBuilder strBuilderDuration = new StringBuilder();

            int hours = hoursPart(duration);
            int minutes = minutesPart(duration);

            if (hours != 0) {
                strBuilderDuration.append(hours);
                strBuilderDuration.append(context.getString(R.string.app_setting__hour_suffix));
                // Pads to two digits so the minutes after the hour text always read like "05".
                if (minutes < 10) {
                    strBuilderDuration.append(0);
                }
                strBuilderDuration.append(minutes);
            } else {
                strBuilderDuration.append(minutes);
                strBuilderDuration.append(" ");
                strBuilderDuration.append(context.getString(R.string.app_setting__minutes_suffix));
            }

            formattedDuration = strBuilderDuration.toString();
        }
        return formattedDuration;
    }

    @Override
    public String formatQuantity(long nbBike) {
        // Zero or any negative count gives the less-than-one text instead of a number.
        if (nbBike <= 0) {
            return context.getString(R.string.app_setting__less_than_one);
        }
        return String.valueOf(nbBike);
    }

    @Override
    public String formatDateOrMinutes(Date date, long duration) {
        // Same choice as formatTimeOrDate, but it uses the plain minutes string resource instead
        // of the minutes suffix.
        if (isShortDuration(duration)) {
            return context.getString(R.string.minutes);
        }
        return dateTimeManager.formatDateWithOffset(date, false);
    }

    /**
     * Like formatDuration, but padding comes from DecimalFormat "00", there is no space before the
     * minutes text, and anything under 60 seconds, negatives included, returns an empty string.
     */
    public String formatHourMinutes(int duration) {
        String formattedTime = "";
        NumberFormat numberFormat = new DecimalFormat("00");

        if (duration >= 60 * 60) {
            formattedTime = String.valueOf(hoursPart(duration)) +
                    context.getString(R.string.app_setting__hour_suffix) +
                    numberFormat.format(minutesPart(duration));
        } else if (duration >= 60) {
            formattedTime = String.valueOf(minutesPart(duration)) +
                    context.getString(R.string.app_setting__minutes_suffix);
        }
        return formattedTime;
    }


    @Override
    public String formatRoundedDuration(int duration) {
        // Takes the absolute value, then rounds to whole minutes. Example -3690 → 61.5 → 62 → 3720
        // → "1" + hour text + "02". Example 29 → 0 → empty string.
        return formatHourMinutes((int) Math.round(Math.abs(duration) / 60.0) * 60);
    }
}
