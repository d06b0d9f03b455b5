/*
 * Wraps a journey so that an arrival alert can match it by id and search its stop hours.
 */
package fr.ixsator.product.domain.eventbus.alert.data;

import fr.ixsator.product.domain.model.Journey;

public class IncomingTripSectionArrivalAlertData implements AlertData {

    private final Journey journey;

    public IncomingTripSectionArrivalAlertData(Journey journey) {
        this.journey = journey;
    }

    @Override
    public String getId() {
        // String.valueOf turns the journey id into the string that the alert compares with its
        // journey key.
        return String.valueOf(journey.getId());
    }

    public Journey getJourney() {
        return journey;
    }

    @Override
    public String toString() {
        // Only the journey id is printed, not the stop hours.
        final StringBuilder sb = new StringBuilder("IncomingTripArrivalAlertData{");
        sb.append("journeyId=").append(journey.getId());
        sb.append('}');
        return sb.toString();
    }
}
