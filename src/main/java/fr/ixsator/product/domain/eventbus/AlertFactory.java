/*
 * Creates three alert kinds and injects the event bus into each. The two incoming alerts also get
 * the date time manager, so callers pass only alert-specific values. Each call returns a new
 * alert, and the factory keeps no state beyond those two shared collaborators.
 */
package fr.ixsator.product.domain.eventbus;

import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripSectionArrivalAlert;
import fr.ixsator.product.domain.eventbus.alert.TripInfoAlert;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.type.TripEventType;

import java.util.UUID;

public class AlertFactory {

    private final EventBus eventBus;
    private final DateTimeManager dateTimeManager;

    /**
     * Both collaborators are stored as given, without null checks, and shared by every alert this
     * factory creates.
     */
    public AlertFactory(EventBus eventBus, DateTimeManager dateTimeManager) {
        this.eventBus = eventBus;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * triggerTime comes first here, while the section arrival alert takes its leadTime last. Check
     * the order at each call.
     */
    public IncomingTripDepartureAlert createIncomingTripDepartureAlert(long triggerTime, UUID tripId, ServerTripId serverTripId, String label) {
        return new IncomingTripDepartureAlert(eventBus, dateTimeManager, triggerTime, tripId, serverTripId, label);
    }

    /**
     * lineId and direction are adjacent ints, so swapping them compiles without error.
     */
    public IncomingTripSectionArrivalAlert createIncomingTripSectionArrivalAlert(String alertKey, GeoLocalizablePoint destination, int lineId, int direction, String destinationName, long leadTime) {
        return new IncomingTripSectionArrivalAlert(eventBus, dateTimeManager, alertKey, destination, lineId, direction, destinationName, leadTime);
    }

    /**
     * Receives only the event bus; unlike the incoming alerts it takes no DateTimeManager and no
     * time value.
     */
    public TripInfoAlert createTripInfoAlert(UUID tripId, ServerTripId serverTripId, String description, TripEventType eventType) {
        return new TripInfoAlert(eventBus, tripId, serverTripId, description, eventType);
    }

}
