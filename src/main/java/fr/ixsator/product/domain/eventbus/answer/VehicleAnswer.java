/*
 * Event-bus answer wrapping one vehicle, stored and returned as the same reference.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Vehicle;

public class VehicleAnswer {
    private final Vehicle vehicle;

    public VehicleAnswer(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
