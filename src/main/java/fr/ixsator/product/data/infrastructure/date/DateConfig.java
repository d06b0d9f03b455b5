package fr.ixsator.product.data.infrastructure.date;

import android.content.Context;

import fr.ixsator.product.data.R;

import java.util.Date;

/**
 * Time zone, locale and date patterns of the network, read from the generated resources, plus the
 * "no date" marker. The marker is one shared instance: callers compare it by reference.
 */
public class DateConfig {

    private static final Date NO_DATE = new Date(0L);

    private static final String LONG_DATE_DISPLAY_PATTERN = "EEEE d MMMM yyyy";
    private static final String OFFSET_DATE_PATTERN = "EEE d MMM";
    private static final String HOUR_MINUTE_PATTERN = "HH:mm";
    private static final String TIME_WITH_SECONDS_PATTERN = "HH:mm:ss";

    private final Context context;

    public DateConfig(Context context) {
        this.context = context;
    }

    public String getTimeZoneId() {
        return context.getString(R.string.generated__timezone);
    }

    public String getLanguage() {
        return context.getString(R.string.generated__language);
    }

    public String getCountry() {
        return context.getString(R.string.generated__country);
    }

    /**
     * Date only, as sent in requests and read by parseShortDate ("yyyy-MM-dd").
     */
    public String getShortDatePattern() {
        return context.getString(R.string.generated__year_month_day_date_format);
    }

    /**
     * Date and time as sent in requests ("yyyy-MM-dd'T'HH:mm:ss").
     */
    public String getRequestDateTimePattern() {
        return context.getString(R.string.generated__date_time_dashes_format);
    }

    public String getIso8601ParsePattern() {
        return context.getString(R.string.generated__date_time_dashes_format);
    }

    public String getIsoDatePattern() {
        return context.getString(R.string.generated__date_time_dashes_format);
    }

    /**
     * Time of day as shown to the user ("HH:mm "): the trailing space parts it from a day
     * written after it.
     */
    public String getDisplayTimePattern() {
        return context.getString(R.string.generated__date_time_format);
    }

    public String getLongDateDisplayPattern() {
        return LONG_DATE_DISPLAY_PATTERN;
    }

    public String getOffsetDatePattern() {
        return OFFSET_DATE_PATTERN;
    }

    public String getHourMinutePattern() {
        return HOUR_MINUTE_PATTERN;
    }

    public String getTimeWithSecondsPattern() {
        return TIME_WITH_SECONDS_PATTERN;
    }

    /**
     * The device's current date, to which passing times in minutes after midnight are added.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getNoDate() {
        return NO_DATE;
    }

    /**
     * The reference date before any server time is known: the "no date" marker, which isValid
     * rejects.
     */
    public Date getDefaultReferenceDate() {
        return NO_DATE;
    }

    public boolean isValid(Date date) {
        return date != null && date != NO_DATE;
    }
}
