/*
 * Maps stop data into PhysicalStopMapEntity values for map display. The source is either a
 * TripPoint, read through its geo point and stop, or a StopHourViewModel. The list methods run the
 * single-item method on each element and wrap each result in a PhysicalStopMapViewModel, keeping
 * input order. The mapper holds no state.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicalStopModelMapper {

    @Inject
    public PhysicalStopModelMapper(){ }

    public PhysicalStopMapEntity translate(final TripPoint from){
        // The entity takes the geo point's id first and the stop's id second, followed by
        // latitude, longitude, name and city.
        return new PhysicalStopMapEntity(from.getGeoPoint().getId(),
                from.getStop().getId(),
                from.getGeoPoint().getLatitude(),
                from.getGeoPoint().getLongitude(),
                from.getGeoPoint().getName(),
                from.getGeoPoint().getCity());
    }

    public List<PhysicalStopMapViewModel> translate(final List<TripPoint> fromList){
        List<PhysicalStopMapViewModel> to = new ArrayList<>();

        PhysicalStopMapViewModel internalViewModel;
        PhysicalStopMapEntity physicalStopEntity;
        for (TripPoint from: fromList) {
            physicalStopEntity = translate(from);
            // Every wrapped view model is created with its boolean argument set to false.
            internalViewModel = new PhysicalStopMapViewModel(physicalStopEntity, false);
            to.add(internalViewModel);
        }

        return to;
    }

    public PhysicalStopMapEntity translateStopHour(final StopHourViewModel from){
        // Mirrors translate: the stop id fills the slot that takes the geo point id, and the
        // logical stop id fills the stop id slot.
        return new PhysicalStopMapEntity(from.getStopId(),
                from.getLogicalStopId(),
                from.getLatitude(),
                from.getLongitude(),
                from.getStopName(),
                from.getLocalityName());
    }

    public List<PhysicalStopMapViewModel> translateStopHours(final List<StopHourViewModel> fromList){
        List<PhysicalStopMapViewModel> to = new ArrayList<>();

        PhysicalStopMapViewModel internalViewModel;
        PhysicalStopMapEntity physicalStopEntity;
        for (StopHourViewModel from: fromList) {
            physicalStopEntity = translateStopHour(from);
            internalViewModel = new PhysicalStopMapViewModel(physicalStopEntity, false);
            to.add(internalViewModel);
        }

        return to;
    }
}
