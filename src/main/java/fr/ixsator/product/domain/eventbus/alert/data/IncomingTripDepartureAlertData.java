/*
 * Wraps a planned trip so that a departure alert can match it by id and read its start time.
 */
package fr.ixsator.product.domain.eventbus.alert.data;

import fr.ixsator.product.domain.model.PlannedTrip;

public class IncomingTripDepartureAlertData implements AlertData {

    private final PlannedTrip plannedTrip;

    public IncomingTripDepartureAlertData(PlannedTrip plannedTrip) {
        this.plannedTrip = plannedTrip;
    }

    @Override
    public String getId() {
        // The string form of the planned trip's id, compared with the alert's trip UUID string.
        return plannedTrip.getId().toString();
    }

    public PlannedTrip getPlannedTrip() {
        return plannedTrip;
    }
}
