/*
 * Carries the fields of one pushed trip notification. The constructor sets each field once and its
 * getter returns it unchanged; no field is checked or converted.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.Date;

/**
 * Data part of a pushed trip notification. The trip UUIDs are kept as received: null or empty
 * when the payload has none.
 */
public class NotificationData {

    private final String serverEventName;
    private final String tripId;
    /**
     * A primitive int, so it cannot be null, unlike the String and object fields around it.
     */
    private final int tripIndex;
    private final TripPoint tripPoint;
    private final Date date;
    private final String localAlertTitle;
    private final String tripUuid;
    private final String plannedTripUuid;

    public NotificationData(String serverEventName, String tripId, int tripIndex, TripPoint tripPoint, Date date,
                            String localAlertTitle, String tripUuid, String plannedTripUuid) {
        this.serverEventName = serverEventName;
        this.tripId = tripId;
        this.tripIndex = tripIndex;
        this.tripPoint = tripPoint;
        // The Date reference is stored as passed, and getDate returns it without a copy.
        this.date = date;
        this.localAlertTitle = localAlertTitle;
        // tripUuid and plannedTripUuid are separate values, and neither getter falls back to the
        // other when one is null or empty.
        this.tripUuid = tripUuid;
        this.plannedTripUuid = plannedTripUuid;
    }

    public String getServerEventName() {
        return serverEventName;
    }

    public String getTripId() {
        return tripId;
    }

    public int getTripIndex() {
        return tripIndex;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public Date getDate() {
        return date;
    }

    public String getLocalAlertTitle() {
        return localAlertTitle;
    }

    public String getTripUuid() {
        return tripUuid;
    }

    public String getPlannedTripUuid() {
        return plannedTripUuid;
    }
}
