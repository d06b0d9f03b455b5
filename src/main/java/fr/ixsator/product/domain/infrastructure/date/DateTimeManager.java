/*
 * Declares the date service used by the domain. Format methods turn a Date, a millisecond count or
 * a minute count into a String, and parse methods turn Strings back into Dates. The remaining
 * methods build Dates, or compare them against the current time or midnight. Callers depend only
 * on these signatures.
 */
package fr.ixsator.product.domain.infrastructure.date;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Formatting, parsing and calendar arithmetic on java.util.Date. Patterns, locale and time zone
 * come from the implementation, except parseDateTime, which takes its pattern as an argument.
 */
public interface DateTimeManager {

    String formatShortDate(Date date);

    String formatMonthName(Date date);

    String formatDayOfMonth(Date date);

    String formatLongDate(Date date);

    String formatRequestDateTime(Date date);

    String formatDisplayTime(Date date);

    String formatJsonDate(Date date);

    String formatSlashDateTime(Date date);

    /**
     * Takes a Calendar.DAY_OF_WEEK constant.
     */
    String formatShortWeekDay(int dayOfWeek);

    String formatIsoDate(Date date);

    String formatHourMinute(Date date);

    String formatMillis(long millis);

    String formatMinutes(int totalMinutes);

    String formatWithSeconds(Date date);

    /**
     * The connecting word template and the name used for today come from the caller, not from the
     * implementation.
     */
    String formatDateInLocale(Date date, String connectWordTemplate, String todayName);

    String formatDateWithOffset(Date date, boolean uppercase);

    /**
     * The caller supplies the minute and minutes labels as plain strings.
     */
    String formatMinutesWithLabels(int totalMinutes, String minuteText, String minutesText);

    Date parseShortDate(String shortDate);

    Date parseDateTime(String dateSource, String format);

    Date parseJsonDateOrNow(String jsonDate);

    Date parseJsonDate(String jsonDate);

    Date parseRequestDateTime(String requestDateTime);

    Date parseSlashDateTime(String slashDateTime);

    Date parseIso8601(String isoDateTime);

    Calendar getCalendar();

    Date fromMillis(long millis);

    String toMinutesText(String time);

    /**
     * Unlike addMillis, the offset is an int number of minutes, counted from the midnight of the
     * given day rather than from an arbitrary reference.
     */
    Date addMinutesToMidnight(int minutes, Date day);

    Date addMillis(long millis, Date reference);

    long durationBetween(String time, String referenceTime);

    Date deviceNow();

    Date startOfToday();

    Date now();

    boolean isBeforeNow(Date date);

    List<Integer> getWeekDays();

    long minutesUntil(Date end);

    String getLanguage();

    boolean isNegativeTime(String time);

    long secondsUntil(Date end);

    Date nextMidnight(Date date);

    Date previousMidnight(Date date);

    boolean isToday(Date date);
}
