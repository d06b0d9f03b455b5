package fr.ixsator.product.domain.repository;

import java.util.Date;

/**
 * The request time is a Date while the server time is a raw long.
 */
public interface TimeReferenceRepository {

    /**
     * Set the time reference at the request execution date, and the server time.
     * @param requestTime request execution date
     * @param serverTime  server time
     */
    public void saveTimeReference(Date requestTime, long serverTime);
}
