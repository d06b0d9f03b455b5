/*
 * Converts a VehicleResponse into a Vehicle domain object, taking the position from latitude and
 * longitude and the next stop from the first stop time.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.VehicleResponse;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Vehicle;

import javax.inject.Inject;

public class VehicleTranslator {

    @Inject
    public VehicleTranslator() {

    }

    public Vehicle toVehicle(VehicleResponse vehicleResponse) {
        // -1 marks "no next stop" when stopTimes is null or empty; otherwise the first entry's
        // pointId is used, so the order of stopTimes decides the result.
        int nextPointId = -1;
        if (vehicleResponse.stopTimes != null && !vehicleResponse.stopTimes.isEmpty()) {
            nextPointId = vehicleResponse.stopTimes.get(0).pointId;
        }
        return new Vehicle(vehicleResponse.vehicleJourneyId, vehicleResponse.lineId, vehicleResponse.direction, new Coordinate(vehicleResponse.latitude, vehicleResponse.longitude), vehicleResponse.bearing, nextPointId);
    }
}
