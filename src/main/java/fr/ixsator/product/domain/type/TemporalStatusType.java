package fr.ixsator.product.domain.type;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import java.util.Date;

public enum TemporalStatusType {
    PAST,
    CURRENT,
    FUTURE;

    /**
     * Only whether each date falls today is checked; the two dates are never compared with each
     * other.
     */
    public static TemporalStatusType fromDates(Date startDate, Date endDate, DateTimeManager dateTimeManager) {
        if (!dateTimeManager.isToday(startDate)) {
            return FUTURE;
        } else if (dateTimeManager.isToday(endDate)) {
            return PAST;
        }
        return CURRENT;
    }
}
