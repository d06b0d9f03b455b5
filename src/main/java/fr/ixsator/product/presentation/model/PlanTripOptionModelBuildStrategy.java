/*
 * Contract for building PlanTripOptionViewModel instances. init receives every value the model
 * holds, getCurrentPlanTripOptionViewModel returns the latest model, and each on* method applies
 * one user change and returns the resulting model. Methods that take a value carry the new
 * setting, while the no-argument click methods carry the chosen option in their name.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.view.adapter.type.BikeSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StopToPlaceCarTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.WalkingSpeedTypeAdapter;

import java.util.List;

/**
 * Holds the trip option model and gives a new one for every option the user changes.
 */
public interface PlanTripOptionModelBuildStrategy {
    PlanTripOptionViewModel getCurrentPlanTripOptionViewModel();

    /**
     * init takes the same seventeen values as the PlanTripOptionViewModel constructor, but in
     * another order. Here the two "all checked" Booleans come before the adapters and
     * preferBikeOnNetworkClicked comes before takeBikeOnTransitClicked. The constructor puts the
     * adapters first and takeBikeOnTransitClicked before preferBikeOnNetworkClicked, so passing
     * values across by position would swap them.
     */
    PlanTripOptionViewModel init(List<TransportModeEntity> transportModeEntities, List<TransitProviderEntity> transitProviderEntities, Boolean allTransitProviderChecked, Boolean allTransportModeChecked, TravelModeOptionTypeAdapter travelModeOptionTypeAdapter, WalkingSpeedTypeAdapter walkingSpeedTypeAdapter, BikeSpeedTypeAdapter bikeSpeedTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceCarTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceBicycleTypeAdapter, Boolean preferBikeOnNetworkClicked, Boolean takeBikeOnTransitClicked, int bikeMaxDistance, int carMaxDistance, int walkMaxDistance, boolean isAccessible, boolean hasToShowTransitProvider, boolean hasToShowTransitMode);

    PlanTripOptionViewModel onAccessibilityChecked(boolean isAccessible);

    PlanTripOptionViewModel onAllTransitProviderChecked(boolean allTransitProviderChecked);

    PlanTripOptionViewModel onAllTransportModeChecked(boolean allTransportModeChecked);

    /**
     * This click method takes no argument. Parking at the park versus at the stop is chosen by
     * calling one method or the other, not by passing a value.
     */
    PlanTripOptionViewModel onBicycleParkAtParkClicked();

    PlanTripOptionViewModel onBicycleParkAtStopClicked();

    PlanTripOptionViewModel onBikeSpeedAverageClicked();

    PlanTripOptionViewModel onBikeSpeedFastClicked();

    PlanTripOptionViewModel onBikeSpeedSlowClicked();

    /**
     * The new maximum is passed as a plain int; nothing in this interface states its unit or
     * range.
     */
    PlanTripOptionViewModel onMaxBikeDistanceChanged(int maxBikeDistance);

    PlanTripOptionViewModel onMaxCarDistanceChanged(int maxCarDistance);

    PlanTripOptionViewModel onMaxWalkDistanceChanged(int maxWalkDistance);

    PlanTripOptionViewModel onParkArParkClicked();

    PlanTripOptionViewModel onParkAtGreenPClicked();

    PlanTripOptionViewModel onParkAtStopClicked();

    PlanTripOptionViewModel onPreferBikeClicked(boolean preferBikeClicked);

    PlanTripOptionViewModel onTakeBikeOnTransitClicked(boolean takeBikeClicked);

    /**
     * The selected travel mode is passed as the adapter value itself, the same type that init
     * receives and the model stores.
     */
    PlanTripOptionViewModel onTravelModeSelected(TravelModeOptionTypeAdapter travelModeOptionTypeAdapter);

    PlanTripOptionViewModel onWalkingSpeedAverageClicked();

    PlanTripOptionViewModel onWalkingSpeedFastClicked();

    PlanTripOptionViewModel onWalkingSpeedSlowClicked();
}
