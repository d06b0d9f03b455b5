package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.type.StopInfoViewModelType;

import java.util.List;

/**
 * The trip point info panel: the lines around the point (null when none could be loaded), why, and the transport mode of every line.
 */
public class TripInfoFragmentViewModel implements ViewModel {
    private final AroundMeViewModel aroundMeViewModel;
    private final StopInfoViewModelType stopInfoViewModelType;
    private final List<TransportModeType> everyLineTransportModeList;

    public TripInfoFragmentViewModel(AroundMeViewModel aroundMeViewModel, StopInfoViewModelType stopInfoViewModelType, List<TransportModeType> everyLineTransportModeList) {
        this.aroundMeViewModel = aroundMeViewModel;
        this.stopInfoViewModelType = stopInfoViewModelType;
        this.everyLineTransportModeList = everyLineTransportModeList;
    }

    public AroundMeViewModel getAroundMeViewModel() {
        return aroundMeViewModel;
    }

    public StopInfoViewModelType getStopInfoViewModelType() {
        return stopInfoViewModelType;
    }

    public List<TransportModeType> getEveryLineTransportModeList() {
        return everyLineTransportModeList;
    }
}
