/*
 * Answer carrying the UUID of the planned trip that was deleted.
 */
package fr.ixsator.product.domain.eventbus.answer;

import java.util.UUID;

public class DeletePlannedTripAnswer {
    private final UUID tripUuid;

    public DeletePlannedTripAnswer( UUID tripUuid ) {
        this.tripUuid = tripUuid;
    }

    public UUID getTripUuid() {
        return tripUuid;
    }
}
