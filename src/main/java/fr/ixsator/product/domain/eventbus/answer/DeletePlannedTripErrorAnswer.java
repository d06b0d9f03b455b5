/*
 * Error answer holding the UUID of the planned trip whose deletion failed.
 */
package fr.ixsator.product.domain.eventbus.answer;

import java.util.UUID;

/**
 * Delete trip error answer.
 */
public class DeletePlannedTripErrorAnswer {
    private final UUID tripUuid;
    public DeletePlannedTripErrorAnswer( UUID tripUuid) {
        this.tripUuid = tripUuid;
    }
}
