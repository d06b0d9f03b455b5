/*
 * Holds the latest info text and event type for one trip, identified by its UUID and server id.
 * computeDelay copies both values from data whose id is this trip's UUID string and returns 0 on
 * every path, so the alert is always due immediately; Alert.run then posts it once and disables
 * it.
 */
package fr.ixsator.product.domain.eventbus.alert;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.TripInfoAlertData;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.type.TripEventType;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * Watch trip info.
 */
public class TripInfoAlert extends Alert<TripInfoAlertData> {

    private final UUID tripUuid;
    private final ServerTripId serverTripId;

    /**
     * Not final because computeDelay overwrites it with the matching data's info.
     */
    private String info;
    private TripEventType eventType;

    public TripInfoAlert(EventBus eventBus,
                         UUID tripUuid,
                         ServerTripId serverTripId,
                         String info,
                         TripEventType eventType) {
        super(eventBus);
        this.tripUuid = tripUuid;
        this.serverTripId = serverTripId;
        this.info = info;
        this.eventType = eventType;
    }

    @Override
    public long computeDelay(TripInfoAlertData data) {
        // TripInfoAlertData.getId is its UUID's string form, so only data for the same trip
        // updates the fields; other data leaves them unchanged yet still returns 0.
        if (getId().equals(data.getId())) {
            // update data
            info = data.getInfo();
            eventType = data.getEventType();
        }
        // always fires immediately
        return 0;
    }

    @Override
    public String getId() {
        return tripUuid.toString();
    }

    @Override
    public Type getDataType() {
        return TripInfoAlertData.class;
    }

    public ServerTripId getServerTripId() {
        return serverTripId;
    }

    public String getInfo() {
        return info;
    }

    public TripEventType getEventType() {
        return eventType;
    }
}
