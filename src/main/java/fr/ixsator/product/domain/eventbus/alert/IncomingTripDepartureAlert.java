/*
 * Works out when to remind about one planned trip's departure and carries the trip's UUID, server
 * id and label for whoever handles the alert. computeDelay only acts on data whose id is this
 * trip's UUID string; it reads the trip's start time through dateTimeManager.secondsUntil and
 * returns the wait until the lead time is reached, 0 when just inside it, or -1 when the alert no
 * longer applies. Once scheduled, the inherited Alert.run posts the alert on the event bus,
 * notifies observers and then disables itself, so each alert fires at most once.
 */
package fr.ixsator.product.domain.eventbus.alert;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripDepartureAlertData;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ServerTripId;

import java.lang.reflect.Type;
import java.util.UUID;

public class IncomingTripDepartureAlert extends Alert<IncomingTripDepartureAlertData> {

    /**
     * Margin below the lead time within which the alert still fires immediately.
     */
    private static final long leadTimeAccuracyInMinutes = 60;

    private final DateTimeManager dateTimeManager;
    private final long leadTime;
    private final UUID tripUuid;
    private final ServerTripId serverTripId;
    private final String label;

    public IncomingTripDepartureAlert(EventBus eventBus,
                                      DateTimeManager dateTimeManager,
                                      long leadTime, UUID tripUuid,
                                      ServerTripId serverTripId,
                                      String label) {
        super(eventBus);
        this.dateTimeManager = dateTimeManager;
        this.leadTime = leadTime;
        this.tripUuid = tripUuid;
        this.serverTripId = serverTripId;
        this.label = label;
        // Arms the alert; Alert.run sets disabled back to true after its single firing.
        disabled = false;
    }

    @Override
    public long computeDelay(IncomingTripDepartureAlertData data) {
        // IncomingTripDepartureAlertData.getId returns the planned trip's id as a string, so only
        // data for this same trip is matched; any other data yields -1.
        if (data.getId().equals(tripUuid.toString())) {
            PlannedTrip plannedTrip = data.getPlannedTrip();
            long plannedTripDepartureInEpochDays = dateTimeManager.secondsUntil(plannedTrip.getDetails().getStartTime());
            if (plannedTripDepartureInEpochDays > 0) {
                // secondsUntil's result is compared to leadTime directly, so both are in the same
                // unit. With leadTime 1800 and a departure 5000 away, this returns 3200.
                if (plannedTripDepartureInEpochDays > leadTime) {
                    return plannedTripDepartureInEpochDays - leadTime;
                }
                // The alert still fires at once inside a narrow band below the lead time: with
                // leadTime 1800, a remaining 1750 is above 1740 and returns 0, while 1000 falls
                // through to -1.
                if (plannedTripDepartureInEpochDays > leadTime - leadTimeAccuracyInMinutes) {
                    // fire immediately
                    return 0;
                }
            }
        }
        return -1;
    }

    @Override
    public String getId() {
        return tripUuid.toString();
    }

    @Override
    public Type getDataType() {
        return IncomingTripDepartureAlertData.class;
    }

    public UUID getTripUuid() {
        return tripUuid;
    }

    public ServerTripId getServerTripId() {
        return serverTripId;
    }

    public String getLabel() {
        return label;
    }
}
