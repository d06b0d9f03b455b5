/*
 * Carries the constraints for a trip search: allowed travel modes, duration and transfer limits,
 * car handling at each end, excluded lines and operators, per-mode permissions, walking distance
 * bounds and a result count. The constructor sets each value once and the getters read it back,
 * with no checks, defaults or copying in between.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.StopToPlaceCarType;
import fr.ixsator.product.domain.type.TravelModeType;

import java.util.List;
import java.util.Set;

public class PlanTripOption {

	/**
	 * Every numeric and Boolean option is boxed, so any of them may be null; nothing here supplies
	 * a default, so readers must test for null before unboxing or a NullPointerException follows.
	 */
	private final TravelModeType[] travelModes;
	private final Integer maxDuration;
	private final Integer maxTransfers;
	private final StopToPlaceCarType originStopToCar;
	private final StopToPlaceCarType destinationStopToCar;
	private final List<String> excludedLines;
	private final Set<String> excludedOperators;
	private final Boolean allowBike;
	private final Boolean allowCar;
	private final Boolean allowWalk;
	private final Boolean allowTaxi;
	private final Integer maxWalkDistance;
	private final Integer minWalkDistance;
	private final Integer resultCount;
	private final String comment;

	/**
	 * Arguments are stored in the order given; the four Boolean flags and the five Integers share
	 * types, so swapped arguments compile without complaint.
	 */
	public PlanTripOption(TravelModeType[] travelModes, Integer maxDuration, Integer maxTransfers,
						  StopToPlaceCarType originStopToCar, StopToPlaceCarType destinationStopToCar, List<String> excludedLines,
						  Set<String> excludedOperators, Boolean allowBike, Boolean allowCar, Boolean allowWalk, Boolean allowTaxi,
						  Integer maxWalkDistance, Integer minWalkDistance, Integer resultCount, String comment) {
		this.travelModes = travelModes;
		this.maxDuration = maxDuration;
		this.maxTransfers = maxTransfers;
		this.originStopToCar = originStopToCar;
		this.destinationStopToCar = destinationStopToCar;
		this.excludedLines = excludedLines;
		this.excludedOperators = excludedOperators;
		this.allowBike = allowBike;
		this.allowCar = allowCar;
		this.allowWalk = allowWalk;
		this.allowTaxi = allowTaxi;
		this.maxWalkDistance = maxWalkDistance;
		this.minWalkDistance = minWalkDistance;
		this.resultCount = resultCount;
		this.comment = comment;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this option's modes.
	 */
	public TravelModeType[] getTravelModes() {
		return travelModes;
	}

	public Integer getMaxDuration() {
		return maxDuration;
	}

	public Integer getMaxTransfers() {
		return maxTransfers;
	}

	public StopToPlaceCarType getOriginStopToCar() {
		return originStopToCar;
	}

	public StopToPlaceCarType getDestinationStopToCar() {
		return destinationStopToCar;
	}

	/**
	 * The list returned here and the set returned below are the constructor's own objects, so
	 * changes through them reach this option.
	 */
	public List<String> getExcludedLines() {
		return excludedLines;
	}

	public Set<String> getExcludedOperators() {
		return excludedOperators;
	}

	public Boolean getAllowBike() {
		return allowBike;
	}

	public Boolean getAllowCar() {
		return allowCar;
	}

	public Boolean getAllowWalk() {
		return allowWalk;
	}

	public Boolean getAllowTaxi() {
		return allowTaxi;
	}

	public Integer getMaxWalkDistance() {
		return maxWalkDistance;
	}

	public Integer getMinWalkDistance() {
		return minWalkDistance;
	}

	public Integer getResultCount() {
		return resultCount;
	}

	public String getComment() {
		return comment;
	}
}
