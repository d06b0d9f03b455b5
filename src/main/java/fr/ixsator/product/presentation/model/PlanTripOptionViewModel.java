/*
 * Immutable value holding every trip option setting shown on the option screen. Its seventeen
 * fields are set once by the constructor and returned unchanged by the getters, so applying a
 * change means building a new instance. The two lists are stored and returned as given, not
 * copied.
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
 * What the trip option screen shows; the build strategy makes a new one for every change.
 */
public class PlanTripOptionViewModel implements ViewModel {
    /**
     * Kept as given; if the caller mutates this list after construction, this model reports the
     * change.
     */
    private final List<TransportModeEntity> transportModeEntities;
    private final List<TransitProviderEntity> transitProviderEntities;
    private final TravelModeOptionTypeAdapter travelModeOptionTypeAdapter;
    private final WalkingSpeedTypeAdapter walkingSpeedTypeAdapter;
    private final BikeSpeedTypeAdapter bikeSpeedTypeAdapter;
    /**
     * The car and the bicycle stop-to-place choices share the type StopToPlaceCarTypeAdapter, so
     * the compiler will not catch the two being swapped.
     */
    private final StopToPlaceCarTypeAdapter stopToPlaceCarTypeAdapter;
    private final StopToPlaceCarTypeAdapter stopToPlaceBicycleTypeAdapter;
    /**
     * These four flags are boxed Booleans and may be null. Unboxing one directly, for example in
     * an if test, throws NullPointerException when it is null.
     */
    private final Boolean allTransitProviderChecked;
    private final Boolean allTransportModeChecked;
    private final Boolean takeBikeOnTransitClicked;
    private final Boolean preferBikeOnNetworkClicked;
    /**
     * The three maximum distances are stored with no range check; they are exactly what the caller
     * passed.
     */
    private final int bikeMaxDistance;
    private final int carMaxDistance;
    private final int walkMaxDistance;
    /**
     * Unlike the four boxed flags above, accessibility and the two show flags are primitives, so
     * they are never null and default to whatever the caller passed.
     */
    private final boolean accessible;
    private final boolean hasToShowTransitProvider;
    private final boolean hasToShowTransitMode;

    /**
     * The order here is takeBikeOnTransitClicked, then preferBikeOnNetworkClicked. This differs
     * from PlanTripOptionModelBuildStrategy.init, which takes them the other way round and places
     * the two "all checked" flags before the adapters.
     */
    public PlanTripOptionViewModel(List<TransportModeEntity> transportModeEntities, List<TransitProviderEntity> transitProviderEntities, TravelModeOptionTypeAdapter travelModeOptionTypeAdapter, WalkingSpeedTypeAdapter walkingSpeedTypeAdapter, BikeSpeedTypeAdapter bikeSpeedTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceCarTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceBicycleTypeAdapter, Boolean allTransitProviderChecked, Boolean allTransportModeChecked, Boolean takeBikeOnTransitClicked, Boolean preferBikeOnNetworkClicked, int bikeMaxDistance, int carMaxDistance, int walkMaxDistance, boolean accessible, boolean hasToShowTransitProvider, boolean hasToShowTransitMode) {
        this.transportModeEntities = transportModeEntities;
        this.transitProviderEntities = transitProviderEntities;
        this.travelModeOptionTypeAdapter = travelModeOptionTypeAdapter;
        this.walkingSpeedTypeAdapter = walkingSpeedTypeAdapter;
        this.bikeSpeedTypeAdapter = bikeSpeedTypeAdapter;
        this.stopToPlaceCarTypeAdapter = stopToPlaceCarTypeAdapter;
        this.stopToPlaceBicycleTypeAdapter = stopToPlaceBicycleTypeAdapter;
        this.allTransitProviderChecked = allTransitProviderChecked;
        this.allTransportModeChecked = allTransportModeChecked;
        this.takeBikeOnTransitClicked = takeBikeOnTransitClicked;
        this.preferBikeOnNetworkClicked = preferBikeOnNetworkClicked;
        this.bikeMaxDistance = bikeMaxDistance;
        this.carMaxDistance = carMaxDistance;
        this.walkMaxDistance = walkMaxDistance;
        this.accessible = accessible;
        this.hasToShowTransitProvider = hasToShowTransitProvider;
        this.hasToShowTransitMode = hasToShowTransitMode;
    }

    public List<TransportModeEntity> getTransportModeEntities() {
        return transportModeEntities;
    }

    public List<TransitProviderEntity> getTransitProviderEntities() {
        return transitProviderEntities;
    }

    public TravelModeOptionTypeAdapter getTravelModeOptionTypeAdapter() {
        return travelModeOptionTypeAdapter;
    }

    public WalkingSpeedTypeAdapter getWalkingSpeedTypeAdapter() {
        return walkingSpeedTypeAdapter;
    }

    public BikeSpeedTypeAdapter getBikeSpeedTypeAdapter() {
        return bikeSpeedTypeAdapter;
    }

    public StopToPlaceCarTypeAdapter getStopToPlaceCarTypeAdapter() {
        return stopToPlaceCarTypeAdapter;
    }

    public StopToPlaceCarTypeAdapter getStopToPlaceBicycleTypeAdapter() {
        return stopToPlaceBicycleTypeAdapter;
    }

    /**
     * This returns the boxed value, so it can be null despite the is prefix.
     */
    public Boolean isAllTransitProviderChecked() {
        return allTransitProviderChecked;
    }

    public Boolean isAllTransportModeChecked() {
        return allTransportModeChecked;
    }

    public Boolean isTakeBikeOnTransitClicked() {
        return takeBikeOnTransitClicked;
    }

    public Boolean isPreferBikeOnNetworkClicked() {
        return preferBikeOnNetworkClicked;
    }

    public int getBikeMaxDistance() {
        return bikeMaxDistance;
    }

    public int getCarMaxDistance() {
        return carMaxDistance;
    }

    public int getWalkMaxDistance() {
        return walkMaxDistance;
    }

    public boolean isAccessible() {
        return accessible;
    }

    /**
     * These two flags say whether the transit provider section and the transit mode section are
     * shown.
     */
    public boolean isHasToShowTransitProvider() {
        return hasToShowTransitProvider;
    }

    public boolean isHasToShowTransitMode() {
        return hasToShowTransitMode;
    }
}
