package fr.ixsator.product.domain.type;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import java.util.Date;

public enum TemporalStatusType {
    PAST,
    CURRENT,
    FUTURE;

    /**
     * Only whether each date is before now is checked; the two dates are never compared with each
     * other.
     */
    public static TemporalStatusType fromDates(Date startDate, Date endDate, DateTimeManager dateTimeManager) {
        if (!dateTimeManager.isBeforeNow(startDate)) {
            return FUTURE;
        } else if (dateTimeManager.isBeforeNow(endDate)) {
            return PAST;
        }
        return CURRENT;
    }
}
