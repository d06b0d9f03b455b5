/*
 * Carries one trip's UUID, event type and info text; TripInfoAlert copies the last two when the
 * ids match.
 */
package fr.ixsator.product.domain.eventbus.alert.data;

import fr.ixsator.product.domain.type.TripEventType;

import java.util.UUID;

public class TripInfoAlertData implements AlertData {

    private final UUID tripUuid;
    private final TripEventType eventType;
    private final String info;

    public TripInfoAlertData(UUID tripUuid, TripEventType eventType, String info) {
        this.tripUuid = tripUuid;
        this.eventType = eventType;
        this.info = info;
    }

    @Override
    public String getId() {
        // The UUID's string form, which TripInfoAlert compares with its own UUID string.
        return tripUuid.toString();
    }

    public String getInfo() {
        return info;
    }

    public TripEventType getEventType() {
        return eventType;
    }
}
