package fr.ixsator.product.presentation.model;

/**
 * A station row of the all-stations schedules list (an airport or a train station), which opens
 * the schedules of its trip point.
 */
public interface SingleStationSchedulesRealItemViewModel extends SingleStationSchedulesItemViewModel {
    String getName();

    int getPhysicalId();

    TripPointViewModel getTripPointViewModel();
}
