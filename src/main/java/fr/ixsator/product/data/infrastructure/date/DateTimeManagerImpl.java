/*
 * Implements the app's date services in the time zone and locale built from DateConfig: parsing
 * and formatting of several string forms, day arithmetic and durations. The current time comes
 * from now(), which prefers a server time reference when UserPreferences says one is stored. That
 * reference is read from TimeReferenceDataReader and advanced by device elapsed time. The loaded
 * reference is cached in the mutable fields referenceDate and referenceElapsedTime. Formatters are
 * created fresh per call and given the configured zone, except in formatDateInLocale and
 * parseDateTime. Parses with configured patterns log failures and fall back instead of throwing.
 */
package fr.ixsator.product.data.infrastructure.date;

import android.os.SystemClock;
import android.text.format.DateUtils;

import com.google.common.primitives.Ints;

import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;
import fr.ixsator.product.data.database.model.TimeReferenceDataBaseObject;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DateTimeManagerImpl implements DateTimeManager {

    public static final String LOG_TAG = "MTX" + DateTimeManagerImpl.class.getSimpleName();
    /**
     * Captured once at class load, so a later device locale change is not seen; only
     * formatDateInLocale and formatMonthName use it instead of the configured locale.
     */
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    private final DateConfig dateConfig;
    private final UserPreferences userPreferences;
    private final TimeUnitConverter timeUnitConverter;
    private final LoggerWrapper logger;
    private final TimeReferenceDataReader timeReferenceReader;

    private final TimeZone timeZone;
    private final Locale locale;
    private final DateFormatFactory dateFormatFactory;
    private Date referenceDate;
    private long referenceElapsedTime;

    @Inject
    public DateTimeManagerImpl(DateConfig dateConfig, UserPreferences userPreferences, TimeUnitConverter timeUnitConverter, LoggerWrapper loggerWrapper, TimeReferenceDataReader timeReferenceReader, DateFormatFactory dateFormatFactory) {
        this.dateConfig = dateConfig;
        this.userPreferences = userPreferences;
        this.timeUnitConverter = timeUnitConverter;
        this.logger = loggerWrapper;
        this.timeReferenceReader = timeReferenceReader;

        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so a bad zone id
        // shifts every zoned value.
        timeZone = TimeZone.getTimeZone(dateConfig.getTimeZoneId());
        locale = new Locale(dateConfig.getLanguage(), dateConfig.getCountry());
        this.dateFormatFactory = dateFormatFactory;

        referenceDate = dateConfig.getDefaultReferenceDate();
        // Starting at 0 makes the first getServerDate call load the stored reference whenever the
        // flag is set.
        referenceElapsedTime = 0;
    }

    /**
     * Returns null when the server time reference flag is off or no time reference is stored. The reference is
     * cached and reloaded only when DateConfig rejects the date or the elapsed time is 0.
     */
    private Date getServerDate() {

        Calendar calendar = Calendar.getInstance(timeZone, locale);
        if (userPreferences.isServerTimeReferenceStored()) {
            // A stored phoneElapsedTime of 0 leaves the cache looking empty, so the reader is
            // queried again on every call.
            if (!dateConfig.isValid(referenceDate) || referenceElapsedTime == 0) {
                TimeReferenceDataBaseObject timeReference = timeReferenceReader.getTimeReference();
                if (timeReference == null) {
                    return null;
                }
                referenceDate = timeReference.serverTime;
                referenceElapsedTime = timeReference.phoneElapsedTime;
            }
            // Treats phoneElapsedTime as an elapsedRealtimeNanos reading; the nanosecond gap is
            // truncated to millis and added to the server time. Example: 90 500 000 000 ns after a
            // 10:00:00.000 reference gives 10:01:30.500.
            long subElapsedTime = SystemClock.elapsedRealtimeNanos() - referenceElapsedTime;
            long subElapsedTimeInMillis = TimeUnit.MILLISECONDS.convert(subElapsedTime, TimeUnit.NANOSECONDS);
            calendar.setTimeInMillis(referenceDate.getTime() + subElapsedTimeInMillis);
            return calendar.getTime();
        }
        return null;
    }

    @Override
    public long durationBetween(String time, String referenceTime) {

        // Both values must be in "/Date(millis+0100)/" or "+0200" form, otherwise
        // NumberFormatException. The result is positive when time is later than referenceTime.
        long d1 = parseJsonDate(time).getTime();
        long d2 = parseJsonDate(referenceTime).getTime();
        return d1 - d2;
    }

    @Override
    public String formatMinutes(int totalMinutes) {

        // Examples: 125 gives "2h 05 min", 45 gives "45 min", 60 gives "1h " with a trailing
        // space, and 0 or any negative total gives "" because both parts fail the > 0 checks.
        String result = "";
        int hour = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        if (hour > 0) {
            result = hour + "h ";
        }

        if (minutes > 0) {
            result += String.format(locale, "%02d", minutes) + " min";
        }

        return result;
    }

    @Override
    public String formatMinutesWithLabels(int totalMinutes, String minuteText, String minutesText) {
        // Labels are appended with no space: 61 gives "1h01" + minuteText, 125 gives "2h05" +
        // minutesText, 120 gives "2h"; minuteText is used only when the remainder is exactly 1.
        String result = "";
        int hour = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        if (hour > 0) {
            result = hour + "h";
        }

        if (minutes > 0) {
            result += String.format(locale, "%02d", minutes);
            if (minutes == 1) {
                result += minuteText;
            } else {
                result += minutesText;
            }
        }

        return result;
    }

    @Override
    public String formatJsonDate(Date date) {

        Calendar result = Calendar.getInstance(timeZone, locale);
        result.setTime(date);

        // Example output: "/Date(1700000000000+0100)/". The millis are UTC epoch. The suffix is
        // only ever +0200 (daylight time in timeZone) or +0100, the two that parseJsonDate
        // strips.
        return "/Date(" + result.getTimeInMillis() +
                ((timeZone.inDaylightTime(date)) ? "+0200" : "+0100") +
                ")/";
    }

    @Override
    public String formatDateInLocale(Date date, String connectWordTemplate, String todayName) {

        // Uses the device default locale and, since no zone is set on df, the device default time
        // zone; the time part from formatHourMinute uses the configured zone.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, DEFAULT_LOCALE);

        // Use 2 digits for the year pattern
        if (df instanceof SimpleDateFormat) {
            SimpleDateFormat shortFormatTwoDigitYear = (SimpleDateFormat) df;
            // Any run of y collapses to two, e.g. "M/d/yyyy" becomes "M/d/yy".
            String pattern = shortFormatTwoDigitYear.toPattern().replaceAll("y+", "yy");
            shortFormatTwoDigitYear.applyPattern(pattern);
        }

        String dateString = df.format(date);
        // DateUtils.isToday checks against the device clock and zone. connectWordTemplate must
        // take two string arguments: the date text (or todayName), then the hour and minute.
        if (DateUtils.isToday(date.getTime())) {
            dateString = todayName;
        }

        return String.format(connectWordTemplate, dateString, formatHourMinute(date));
    }

    @Override
    public String formatDateWithOffset(Date date, boolean uppercase) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(dateConfig.getOffsetDatePattern(), locale);
        outputFormat.setTimeZone(timeZone);

        String dateBase = outputFormat.format(date);
        // Lowercase applies whenever uppercase is false or the text is empty; both conversions use
        // the default locale.
        if (!dateBase.isEmpty() && uppercase) {
            dateBase = dateBase.toUpperCase();
        } else {
            dateBase = dateBase.toLowerCase();
        }

        return dateBase;
    }

    @Override
    public Date now() {
        // Falls back to the device clock when no reference is stored or the reader returns none.
        Date now = getServerDate();
        return now == null ? deviceNow() : now;
    }

    @Override
    public Date addMinutesToMidnight(int minutes, Date day) {

        Calendar result;

        if (dateConfig.isValid(day)) {
            result = Calendar.getInstance(timeZone, locale);
            result.setTime(day);
        } else {
            result = getCalendar();
        }

        // Only hour and minute are cleared, so the seconds and milliseconds of day (or of now(),
        // when day fails isValid) carry through. Example: 90 on a day at 14:20:05 gives 01:30:05
        // that day; 1500 rolls over to 01:00:05 the next day.
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.add(Calendar.MINUTE, minutes);

        return result.getTime();
    }

    @Override
    public Date fromMillis(long millis) {
        // The calendar does not change the instant: the result holds exactly millis since the UTC
        // epoch.
        Calendar result = Calendar.getInstance(timeZone, locale);
        result.setTimeInMillis(millis);

        return result.getTime();
    }

    @Override
    public Date addMillis(long millis, Date reference) {
        long currentMillis;
        // An invalid reference falls back to now(). millis may be negative to go back in time.
        if (dateConfig.isValid(reference)) {
            currentMillis = reference.getTime();
        } else {
            currentMillis = now().getTime();
        }
        currentMillis += millis;

        return fromMillis(currentMillis);
    }

    @Override
    public Date parseSlashDateTime(String value) {
        DateFormat formatter = dateFormatFactory.createFormat("dd/MM/yyyy HH:mm:ss", locale);
        Date result;
        try {
            formatter.setTimeZone(timeZone);
            // On failure the error is logged and the formatter calendar's time is returned, so
            // callers never get null. The same applies to parseShortDate, parseRequestDateTime and
            // parseIso8601.
            result = formatter.parse(value);
        } catch (ParseException e) {
            logger.logException(LOG_TAG, "error in getDateFromStringSlashFormat", e);
            result = formatter.getCalendar().getTime();
        }

        return result;
    }

    @Override
    public String formatShortWeekDay(int dayOfWeek) {
        // dayOfWeek is a Calendar.DAY_OF_WEEK constant (SUNDAY=1 … SATURDAY=7). Returns its short
        // name in the configured locale.
        Calendar weekDay = new GregorianCalendar(timeZone);
        weekDay.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return weekDay.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
    }

    @Override
    public String formatMillis(long millis) {

        // Minutes are truncated: 150000 ms gives 2, then "02 min", and 59999 ms gives "".
        // Ints.checkedCast throws IllegalArgumentException if the minute count exceeds int range.
        return formatMinutes(Ints.checkedCast(millis / 60000));
    }

    @Override
    public String formatSlashDateTime(Date date) {
        DateFormat df = dateFormatFactory.createFormat("dd/MM/yyyy HH:mm:ss", locale);
        df.setTimeZone(timeZone);
        return df.format(date);
    }

    @Override
    public Date deviceNow() {
        // Always the raw device clock, ignoring any server time reference.
        return new Date();
    }

    @Override
    public Date parseShortDate(String value) {
        DateFormat formatter = dateFormatFactory.createFormat(dateConfig.getShortDatePattern(), locale);
        Date result;
        try {
            formatter.setTimeZone(timeZone);
            result = formatter.parse(value);
        } catch (ParseException e) {
            logger.logException(LOG_TAG, "error in getDateFromStringSlashFormat", e);
            result = formatter.getCalendar().getTime();
        }

        return result;
    }

    @Override
    public Date parseDateTime(String dateSource, String format) {
        Date outputDate;
        // Uses Locale.US and the device default time zone, and a failed parse returns now()
        // without logging. An invalid pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.US);
        try {
            outputDate = df.parse(dateSource);
        } catch (ParseException e) {
            outputDate = now();
        }

        return outputDate;
    }

    @Override
    public String formatShortDate(Date date) {
        DateFormat formatter = dateFormatFactory.createFormat(dateConfig.getShortDatePattern(), locale);
        formatter.setTimeZone(timeZone);

        return formatter.format(date);
    }

    @Override
    public Calendar getCalendar() {
        // Set to now(), so it reflects the server reference when one is in use.
        Calendar result = Calendar.getInstance(timeZone, locale);
        result.setTime(now());
        return result;
    }

    @Override
    public Date parseJsonDate(String date) {

        // Example: "/Date(1700000000000+0100)/" leaves "1700000000000". The offset is dropped, not
        // applied; any other offset or extra text stays in the string, so Long.parseLong throws
        // NumberFormatException.
        long time = Long.parseLong(date
                .replace("/Date(", "")
                .replace("+0100", "")
                .replace("+0200", "")
                .replace(")/", ""));

        return fromMillis(time);
    }

    @Override
    public String formatLongDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateConfig.getLongDateDisplayPattern(), locale);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    @Override
    public Date startOfToday() {
        // Midnight, in the configured zone, of the day now() falls on.
        Calendar result = getCalendar();
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }

    @Override
    public Date parseRequestDateTime(String value) {
        DateFormat formatter = dateFormatFactory.createFormat(dateConfig.getRequestDateTimePattern(), locale);
        Date result;
        try {
            formatter.setTimeZone(timeZone);
            result = formatter.parse(value);
        } catch (ParseException e) {
            logger.logException(LOG_TAG, "error in getDateFromStringSlashFormat", e);
            result = formatter.getCalendar().getTime();
        }

        return result;
    }

    @Override
    public String formatRequestDateTime(Date date) {
        DateFormat df = dateFormatFactory.createFormat(dateConfig.getRequestDateTimePattern(), locale);
        df.setTimeZone(timeZone);

        return df.format(date);
    }

    @Override
    public Date parseIso8601(String value) {
        DateFormat formatter = dateFormatFactory.createFormat(dateConfig.getIso8601ParsePattern(), locale);
        formatter.setTimeZone(timeZone);
        Date result;
        try {
            result = formatter.parse(value);
        } catch (ParseException e) {
            logger.logException(LOG_TAG, "error in getDateFromIso8601String", e);
            result = formatter.getCalendar().getTime();
        }

        return result;
    }

    @Override
    public List<Integer> getWeekDays() {
        // Monday-first order of the Calendar constants, so the values read 2, 3, 4, 5, 6, 7, 1.
        return Arrays.asList(
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
                Calendar.SUNDAY);
    }

    @Override
    public String getLanguage() {
        return dateConfig.getLanguage();
    }

    @Override
    public String formatDisplayTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(dateConfig.getDisplayTimePattern(), locale);
        df.setTimeZone(timeZone);

        return df.format(date);
    }

    @Override
    public Date parseJsonDateOrNow(String jsonDate) {
        if (jsonDate == null) {
            return now();
        }

        int indexStart = jsonDate.indexOf("(") + 1;
        int indexEnd = jsonDate.indexOf(")");
        if (indexStart == -1 || indexEnd == -1) {
            return now();
        }

        String dateWithTimeZone = jsonDate.substring(indexStart, indexEnd);
        // The lookahead split keeps the sign with the offset: "1700000000000+0100" gives
        // ["1700000000000", "+0100"]. A value with no offset yields one part and returns now();
        // the offset is ignored, and a non-numeric first part throws NumberFormatException.
        String[] parts = dateWithTimeZone.split("(?=\\+)|(?=\\-)");

        if (parts.length != 2) {
            return now();
        }

        return fromMillis(Long.parseLong(parts[0]));
    }

    @Override
    public String toMinutesText(String time) {

        // Every '-' is removed, so the sign is lost (isNegativeTime reports it). Seconds are
        // dropped: "-01:30:45" gives "90". Input that does not split into exactly three parts
        // gives "0".
        String shortTime = time.replace("-", "");
        String[] timeChunks = shortTime.split(":");
        if (timeChunks.length != 3) {
            return "0";
        }

        return String.valueOf((Integer.parseInt(timeChunks[0]) * 60) +
                (Integer.parseInt(timeChunks[1])));
    }

    @Override
    public String formatIsoDate(Date date) {
        // Supplies the date part of the request ref built by UserRequestRefProvider.
        SimpleDateFormat formatter = new SimpleDateFormat(dateConfig.getIsoDatePattern(), locale);
        formatter.setTimeZone(timeZone);

        return formatter.format(date);
    }

    @Override
    public String formatHourMinute(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateConfig.getHourMinutePattern(), locale);
        formatter.setTimeZone(timeZone);

        return formatter.format(date);
    }

    @Override
    public boolean isNegativeTime(String time) {
        return time.contains("-");
    }

    @Override
    public String formatWithSeconds(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateConfig.getTimeWithSecondsPattern(), locale);
        formatter.setTimeZone(timeZone);

        return formatter.format(date);
    }

    @Override
    public String formatDayOfMonth(Date date) {
        Calendar c = getCalendar();
        c.setTime(date);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public String formatMonthName(Date date) {
        Calendar c = getCalendar();
        c.setTime(date);
        // The month is taken in the configured zone but named in the device default locale.
        return c.getDisplayName(Calendar.MONTH, Calendar.LONG, DEFAULT_LOCALE);
    }

    @Override
    public long minutesUntil(Date end) {
        Date start = now();
        // Negative once end has passed; the millisecond gap is turned into minutes by
        // timeUnitConverter.
        long diffInMillis = end.getTime() - start.getTime();
        return timeUnitConverter.millisToMinutes(diffInMillis);
    }

    @Override
    public long secondsUntil(Date end) {
        Calendar startCalendar = getCalendar();

        Calendar endCalendar = Calendar.getInstance(timeZone, locale);
        endCalendar.setTime(end);

        long diffInMillis = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
        return timeUnitConverter.millisToSeconds(diffInMillis);
    }

    @Override
    public boolean isBeforeNow(Date date) {
        return date.before(now());
    }

    @Override
    public Date nextMidnight(Date date) {

        final Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        // Start of the day after date in the configured zone; Calendar.add rolls months and years,
        // e.g. 31 Jan 15:00 gives 1 Feb 00:00.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, 1);

        return c.getTime();
    }

    @Override
    public Date previousMidnight(Date date) {
        final Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        // Gives the midnight that starts the day before date, e.g. 10 Mar 15:00 gives 9 Mar 00:00.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -1);

        return c.getTime();
    }

    @Override
    public boolean isToday(Date date) {

        Date startOfToday = startOfToday();

        // Both sides are truncated to midnight in the configured zone and compared as instants, so
        // any time on the current configured-zone day matches.
        final Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime().equals(startOfToday);
    }
}
