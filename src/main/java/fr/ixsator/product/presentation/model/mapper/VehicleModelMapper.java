/*
 * Converts a domain vehicle into a map view model. The id is turned into a string, and the
 * latitude and longitude are unwrapped to doubles and passed to PositionFactory. The line,
 * direction and bearing are passed through unchanged.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.model.Vehicle;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.model.VehicleViewModel;

import javax.inject.Inject;

public class VehicleModelMapper {
    private final PositionFactory positionFactory;

    @Inject
    public VehicleModelMapper(PositionFactory positionFactory) {
        this.positionFactory = positionFactory;
    }

    public VehicleViewModel translate(Vehicle model) {
        return new VehicleViewModel(String.valueOf(model.getId()), model.getLineId(), model.getDirection(),
                positionFactory.createPosition(model.getPosition().getLatitude().doubleValue(), model.getPosition().getLongitude().doubleValue()), model.getBearing());
    }
}
