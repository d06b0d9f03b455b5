package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.StationType;

/**
 * Airport entry in a single-station schedules list. Its type is fixed to AIRPORT, so
 * this class always reports that type.
 */
public class AirportSchedulesItemViewModel implements SingleStationSchedulesRealItemViewModel {

    private final int physicalId;
    private final String name;
    private final String locality;
    private final int distance;
    private final TripPointViewModel tripPointViewModel;

    public AirportSchedulesItemViewModel(int physicalId, String name, String locality, int distance, TripPointViewModel tripPointViewModel) {
        this.physicalId = physicalId;
        this.name = name;
        this.locality = locality;
        this.distance = distance;
        this.tripPointViewModel = tripPointViewModel;
    }

    /**
     * Returned exactly as given to the constructor. No unit conversion happens here.
     */
    public int getDistance() {
        return distance;
    }

    public String getLocality() {
        return locality;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPhysicalId() {
        return physicalId;
    }

    @Override
    public TripPointViewModel getTripPointViewModel() {
        return tripPointViewModel;
    }

    @Override
    public StationType getType() {
        return StationType.AIRPORT;
    }
}
