/*
 * Links each plan-trip algorithm to a tab index, a label string resource and an argument key. The
 * two static lookups go from an index or an algorithm type to a constant, and the getters return
 * the linked values.
 */
package fr.ixsator.product.presentation.view.adapter;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;

public enum PlanTripAlgorithmVisualType {
	FASTEST(PlanTripAlgorithmType.FASTEST, 0, R.string.plan_trip_result_algorithm_fastest, "FASTEST_PLAN_TRIP_ARGUMENT"),
	MIN_CHANGES(PlanTripAlgorithmType.MIN_CHANGES, 1, R.string.plan_trip_result_algorithm_min_changes, "MIN_CHANGES_PLAN_TRIP_ARGUMENT"),
	SHORTEST(PlanTripAlgorithmType.SHORTEST, 2, R.string.plan_trip_result_algorithm_shortest, "SHORTEST_PLAN_TRIP_ARGUMENT");

	private final PlanTripAlgorithmType algorithmType;
	private final int index, labelResId;
	private final String argument;

	PlanTripAlgorithmVisualType(PlanTripAlgorithmType algorithmType, int index, int labelResId, String argument) {
		this.algorithmType = algorithmType;
		this.index = index;
		this.labelResId = labelResId;
		this.argument = argument;
	}

	/**
	 * A linear search over the three constants. An index outside 0 to 2, such as 5 or -1, returns
	 * FASTEST instead of failing.
	 */
	public static PlanTripAlgorithmVisualType fromIndex(int index) {
		for (PlanTripAlgorithmVisualType visualType: values()) {
			if (visualType.index == index)
				return visualType;
		}
		return FASTEST;
	}

	/**
	 * equals is called on each constant's own type, so a null argument returns FASTEST without
	 * throwing, and so does an unmatched type.
	 */
	public static PlanTripAlgorithmVisualType fromAlgorithmType(PlanTripAlgorithmType algorithmType) {
		for (PlanTripAlgorithmVisualType visualType: values()) {
			if (visualType.algorithmType.equals(algorithmType))
				return visualType;
		}
		return FASTEST;
	}

	public String getArgument() {
		return argument;
	}

	public PlanTripAlgorithmType getAlgorithmType() {
		return algorithmType;
	}

	public int getLabelResId() {
		return labelResId;
	}
}
