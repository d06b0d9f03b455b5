/*
 * Works out when to warn of a journey's arrival at one stop and carries the line id, direction and
 * destination name for whoever handles the alert. computeDelay accepts only data whose id equals
 * journeyKey, looks up the stop's next passing time in the journey's stop hours, and turns the
 * time left into a delay before the lead time, 0 when just inside it, or -1. Equality and hashing
 * use the journey key, stop point and lead time only, so alerts for the same stop and lead time
 * count as duplicates. Alert.run fires the alert once, then disables it.
 */
package fr.ixsator.product.domain.eventbus.alert;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripSectionArrivalAlertData;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.JourneyStopHour;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;

import java.lang.reflect.Type;
import java.util.Objects;

public class IncomingTripSectionArrivalAlert extends Alert<IncomingTripSectionArrivalAlertData> {

    private final DateTimeManager dateTimeManager;
    private final String journeyKey;
    /**
     * Its id picks the stop hour in findPassingTime; equals compares this object by reference.
     */
    private final GeoLocalizablePoint stopPoint;
    private final int lineId;
    private final int direction;
    private final String destinationName;
    /**
     * Compared directly with secondsUntil's result in computeDelay, so it uses the same unit.
     */
    private final long leadTime;

    public IncomingTripSectionArrivalAlert(EventBus eventBus,
                                           DateTimeManager dateTimeManager,
                                           String journeyKey,
                                           GeoLocalizablePoint stopPoint,
                                           int lineId,
                                           int direction,
                                           String destinationName,
                                           long leadTime) {
        super(eventBus);
        this.dateTimeManager = dateTimeManager;
        this.journeyKey = journeyKey;
        this.stopPoint = stopPoint;
        this.lineId = lineId;
        this.direction = direction;
        this.destinationName = destinationName;
        this.leadTime = leadTime;
        // Arms the alert; Alert.run disables it again after one firing.
        disabled = false;
    }

    /**
     * Scans the stop hours in order and returns the next passing time of the first one whose trip
     * point's geo point id matches stopId; later stops with the same id are never reached. Returns
     * null when no stop matches, which computeDelay turns into -1.
     */
    private NextPassingTimeHours findPassingTime(Journey journey, int stopId) {
        for (JourneyStopHour stopHour : journey.getStopHours()) {
            if (stopHour.getTripPoint().getGeoPoint().getId() == stopId) {
                return stopHour.getNextPassingTime();
            }
        }
        return null;
    }

    /**
     * Compute event's delay
     *
     * @param data The alert's data.
     * @return The delay, or a negative value if the alert is not relevant anymore.
     */
    @Override
    public long computeDelay(IncomingTripSectionArrivalAlertData data) {
        // The data's id is String.valueOf of the journey id, so journeyKey must hold that same
        // string form to match.
        if (journeyKey.equals(data.getId())) {
            Journey journey = data.getJourney();
            NextPassingTimeHours nextPassingTime = findPassingTime(journey, stopPoint.getId());
            if (nextPassingTime != null) {
                long arrivalInEpochDays =
                        dateTimeManager.secondsUntil(nextPassingTime.getTime());
                if (arrivalInEpochDays > 0) {
                    // Example: leadTime 600 and an arrival 900 away give a delay of 300.
                    if (arrivalInEpochDays > leadTime) {
                        return arrivalInEpochDays - leadTime;
                    }
                    // With leadTime 600, a remaining 541 to 600 returns 0 and fires at once; 540
                    // or less, or an arrival already passed, gives -1.
                    if (arrivalInEpochDays > leadTime - 60) {
                        // fire immediately
                        return 0;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // The same key computeDelay matches against the data's id.
        return journeyKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Type getDataType() {
        return IncomingTripSectionArrivalAlertData.class;
    }

    /**
     * Stop point to track arrival at.
     *
     * @return The stop point.
     */
    public GeoLocalizablePoint getStopPoint() {
        return stopPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IncomingTripSectionArrivalAlert that = (IncomingTripSectionArrivalAlert) o;

        // The stop point is compared by reference. Only leadTime and journeyKey are compared
        // besides it. Alerts differing only in line id, direction or destination name are
        // equal.
        return getStopPoint() == that.getStopPoint()
                && leadTime == that.leadTime
                && Objects.equals(journeyKey, that.journeyKey);
    }

    public int getLineId() {
        return lineId;
    }

    public int getDirection() {
        return direction;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    /**
     * Uses the same three fields as equals; two alerts with the same stop point reference also
     * share its hash, so equal alerts hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(journeyKey, getStopPoint(), leadTime);
    }

    public String getDestinationName() {
        return destinationName;
    }
}
