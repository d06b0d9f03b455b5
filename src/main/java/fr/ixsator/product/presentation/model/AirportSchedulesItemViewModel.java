package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * Airport entry in a single-station schedules list: the same values as a train-station entry,
 * but its type is fixed to AIRPORT, so this class always reports that type.
 */
public class AirportSchedulesItemViewModel extends TrainStationSchedulesItemViewModel {

    public AirportSchedulesItemViewModel(int physicalId, String name, String locality, int distance, TripPointViewModel tripPointViewModel) {
        super(physicalId, name, locality, distance, tripPointViewModel);
    }

    @Override
    public StationType getType() {
        return StationType.AIRPORT;
    }
}
