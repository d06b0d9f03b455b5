/*
 * Keeps a station schedule list split into an airport section and a train-station section, each
 * headed by a header item, and rebuilds the combined list from the two sections whenever it is
 * read. Callers fill the sections through the two setters. getStationSchedulesViewModelList then
 * overwrites the combined list with the airport items followed by the train items. The copy
 * constructor copies all three lists into fresh lists. The list constructor adopts the given list
 * as storage for the combined list and leaves both sections empty.
 */
package fr.ixsator.product.presentation.model;

import com.google.common.collect.Lists;

import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.List;

public class AllStationsSchedulesViewModel implements ViewModel {

    private final List<SingleStationSchedulesItemViewModel> stationSchedulesViewModelList;
    private final List<SingleStationSchedulesItemViewModel> airportStation;
    private final List<SingleStationSchedulesItemViewModel> trainStation;

    public AllStationsSchedulesViewModel(AllStationsSchedulesViewModel allStationsSchedulesViewModel) {
        this.stationSchedulesViewModelList = Lists.newArrayList();
        this.airportStation = Lists.newArrayList();
        this.trainStation = Lists.newArrayList();
        // Calling this getter on the source also rebuilds the source's combined list as a side
        // effect. The items themselves are shared, not copied.
        this.stationSchedulesViewModelList.addAll(allStationsSchedulesViewModel.getStationSchedulesViewModelList());
        this.airportStation.addAll(allStationsSchedulesViewModel.getAirportStationSchedulesViewModelList());
        this.trainStation.addAll(allStationsSchedulesViewModel.getTrainStationSchedulesViewModelList());
    }

    public AllStationsSchedulesViewModel(List<SingleStationSchedulesItemViewModel> stationSchedulesViewModelList) {
        // The caller's list is stored, not copied. clear() and every combined read mutate it, and
        // its starting contents are discarded on the first read.
        this.stationSchedulesViewModelList = stationSchedulesViewModelList;
        this.airportStation = Lists.newArrayList();
        this.trainStation = Lists.newArrayList();
    }

    /**
     * Also removes the header items, so the sections stay empty until their setters run again.
     */
    public void clear() {
        this.stationSchedulesViewModelList.clear();
        this.airportStation.clear();
        this.trainStation.clear();
    }

    public List<SingleStationSchedulesItemViewModel> getAirportStationSchedulesViewModelList() {
        return this.airportStation;
    }

    public List<SingleStationSchedulesItemViewModel> getStationSchedulesViewModelList() {
        // Example: the airport setter with 2 stations gives 3 items and the train setter with 1
        // station gives 2 items, so the result has 5. If neither setter has run, the result is
        // empty.
        this.stationSchedulesViewModelList.clear();
        this.stationSchedulesViewModelList.addAll(airportStation);
        this.stationSchedulesViewModelList.addAll(trainStation);
        return this.stationSchedulesViewModelList;
    }

    public List<SingleStationSchedulesItemViewModel> getTrainStationSchedulesViewModelList() {
        return this.trainStation;
    }

    public void setAitportStationList(List<SingleStationSchedulesItemViewModel> airportStation) {
        this.airportStation.clear();
        // The header is inserted even when the input is empty, leaving a section that holds only
        // its header.
        this.airportStation.add(new SingleStationSchedulesHeaderItemViewModel(StationType.AIRPORT_HEADER));
        this.airportStation.addAll(airportStation);
    }

    public void setTrainStation(List<SingleStationSchedulesItemViewModel> trainStations) {
        this.trainStation.clear();
        this.trainStation.add(new SingleStationSchedulesHeaderItemViewModel(StationType.TRAINSTATION_HEADER));
        this.trainStation.addAll(trainStations);
    }
}
