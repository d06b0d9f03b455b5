/*
 * Builds each alert data type from the model object it wraps, one method per type.
 */
package fr.ixsator.product.domain.eventbus.alert.data;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.type.TripEventType;

import java.util.UUID;

public class AlertDataFactory {

    public IncomingTripDepartureAlertData createTripDepartureData(PlannedTrip plannedTrip) {
        return new IncomingTripDepartureAlertData(plannedTrip);
    }

    public IncomingTripSectionArrivalAlertData createSectionArrivalData(Journey journey) {
        return new IncomingTripSectionArrivalAlertData(journey);
    }

    public TripInfoAlertData createTripInfoData(UUID tripUuid, String info, TripEventType eventType) {
        // The constructor expects the event type before the info, so the arguments are reordered
        // here.
        return new TripInfoAlertData(tripUuid,eventType,info);
    }
}
