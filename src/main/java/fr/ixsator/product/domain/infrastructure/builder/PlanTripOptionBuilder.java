/*
 * Collects trip-planning options through chained setters and turns them into one PlanTripOption.
 * Each setter stores its argument and returns this, so calls can be chained in any order and a
 * later call for the same field overwrites the earlier value. Fields that are never set reach the
 * PlanTripOption constructor as null. Only setTransportModes reshapes its input: it turns
 * transport mode values into code strings before storing them. build() reads the current fields
 * without resetting them, so it can be called again after further setters.
 */
package fr.ixsator.product.domain.infrastructure.builder;

import fr.ixsator.product.domain.model.PlanTripOption;
import fr.ixsator.product.domain.type.StopToPlaceCarType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TravelModeType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlanTripOptionBuilder {
    private TravelModeType[] travelModes;
    private Integer maxDuration;
    private Integer maxTransfers;
    private StopToPlaceCarType startStopType;
    private StopToPlaceCarType endStopType;
    private List<String> lineIds;
    /**
     * Holds code strings derived from transport mode values, not the values themselves. Only
     * setTransportModes fills it.
     */
    private Set<String> modeCodes;
    private Boolean allowWalk;
    private Boolean allowBike;
    private Boolean allowCar;
    private Boolean allowTaxi;
    private Integer walkSpeed;
    private Integer bikeSpeed;
    private Integer carSpeed;
    private String language;

    public PlanTripOptionBuilder setStartStopType(StopToPlaceCarType startStopType) {
        this.startStopType = startStopType;
        return this;
    }

    public PlanTripOptionBuilder setAllowWalk(Boolean allowWalk) {
        this.allowWalk = allowWalk;
        return this;
    }

    public PlanTripOptionBuilder setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public PlanTripOptionBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * The raw HashSet is cast unchecked to HashSet<String>, so an element that is not a String
     * fails inside the loop with ClassCastException. A null argument throws NullPointerException
     * when the loop starts. The previous modeCodes set is replaced, not merged. Because the result
     * is a set, two input values that resolve to the same code leave a single entry.
     */
    public PlanTripOptionBuilder setTransportModes(HashSet transportModes) {
        Set<String> modeCodes = new HashSet<>();

        for (String transportMode : (HashSet<String>) transportModes) {
            TransportModeType modeFromApi = TransportModeType.fromValue(transportMode);

            // Converts each value to its enum through TransportModeType.fromValue, then keeps
            // String.valueOf of that enum's code.
            modeCodes.add(String.valueOf(modeFromApi.getCode()));
        }
        this.modeCodes = modeCodes;
        return this;
    }

    public PlanTripOptionBuilder setLineIds(List<String> lineIds) {
        this.lineIds = lineIds;
        return this;
    }

    public PlanTripOptionBuilder setTravelModes(TravelModeType[] travelModes) {
        this.travelModes = travelModes;
        return this;
    }

    /**
     * The constructor arguments are positional and several share a type: four Boolean flags and
     * five Integer fields. Swapping two of them would still compile, so the order here must match
     * the PlanTripOption constructor exactly.
     */
    public PlanTripOption build() {
        return new PlanTripOption(
                travelModes,
                maxDuration,
                maxTransfers,
                startStopType,
                endStopType,
                lineIds,
                modeCodes,
                allowWalk,
                allowBike,
                allowCar,
                allowTaxi,
                walkSpeed,
                bikeSpeed,
                carSpeed,
                language);
    }

    public PlanTripOptionBuilder setEndStopType(StopToPlaceCarType endStopType) {
        this.endStopType = endStopType;
        return this;
    }

    public PlanTripOptionBuilder setAllowBike(Boolean allowBike) {
        this.allowBike = allowBike;
        return this;
    }

    public PlanTripOptionBuilder setMaxTransfers(Integer maxTransfers) {
        this.maxTransfers = maxTransfers;
        return this;
    }

    public PlanTripOptionBuilder setAllowCar(Boolean allowCar) {
        this.allowCar = allowCar;
        return this;
    }

    public PlanTripOptionBuilder setWalkSpeed(Integer walkSpeed) {
        this.walkSpeed = walkSpeed;
        return this;
    }

    public PlanTripOptionBuilder setAllowTaxi(Boolean allowTaxi) {
        this.allowTaxi = allowTaxi;
        return this;
    }

    public PlanTripOptionBuilder setBikeSpeed(Integer bikeSpeed) {
        this.bikeSpeed = bikeSpeed;
        return this;
    }

    public PlanTripOptionBuilder setCarSpeed(Integer carSpeed) {
        this.carSpeed = carSpeed;
        return this;
    }
}
