/*
 * Holds trip planner results together with the server message, the fare lists and whether to show
 * a disclaimer. It is not parcelable. The first constructor builds a new instance from an existing
 * one, keeping its results and message while replacing the fares and the disclaimer flag.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;

import java.util.List;

public class TripPlannerResultViewModel implements ViewModel {

    private final List<TripResultEntity> tripResult;
    private final String serverMessage;
    private final List<FaresWithServerMessage> fares;
    private final boolean displayDisclaimer;

    /**
     * Takes the trip result and server message references from the given model, so both instances
     * share the same result list. The given model must be non-null.
     */
    public TripPlannerResultViewModel(TripPlannerResultViewModel tripPlannerResultViewModel, List<FaresWithServerMessage> fares, boolean displayDisclaimer) {
        this.tripResult = tripPlannerResultViewModel.getTripResult();
        this.serverMessage = tripPlannerResultViewModel.getServerMessage();
        this.fares = fares;
        this.displayDisclaimer = displayDisclaimer;
    }

    /**
     * Stores all four values as given, without copying either list.
     */
    public TripPlannerResultViewModel(List<TripResultEntity> tripResult, String serverMessage, List<FaresWithServerMessage> fares, boolean displayDisclaimer) {
        this.tripResult = tripResult;
        this.serverMessage = serverMessage;
        this.fares = fares;
        this.displayDisclaimer = displayDisclaimer;
    }

    public List<FaresWithServerMessage> getFares() {
        return fares;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public List<TripResultEntity> getTripResult() {
        return tripResult;
    }

    public boolean isDisplayDisclaimer() {
        return displayDisclaimer;
    }
}
