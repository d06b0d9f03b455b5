/*
 * Contract for turning distances, durations, counts and dates into display text.
 * MeasureUnitProvider in this package implements it with Android resources and a DateTimeManager.
 */
package fr.ixsator.product.presentation.infrastructure.unit;

import java.util.Date;

public interface UnitProvider {

    String formatDistance(int distance);

    String formatTimeOrDate(Date startDate, long duration);

    String formatDisplayTime(Date startTime, long duration, boolean hasToDisplayRemainingTimeInMinutes);

    String formatDuration(int duration);

    String formatQuantity(long quantity);

    String formatDateOrMinutes(Date date, long duration);

    String formatRoundedDuration(int duration);
}
