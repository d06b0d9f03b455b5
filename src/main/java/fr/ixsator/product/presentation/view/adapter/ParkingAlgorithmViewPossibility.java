/*
 * Turns a parking's capacity and free place count, where -1 marks an unknown value, into
 * visibilities for a container and its two figures.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;

public enum ParkingAlgorithmViewPossibility {
	NOTHING(View.GONE, View.GONE, View.GONE),
	ONLY_CAPACITY(View.VISIBLE, View.VISIBLE, View.GONE),
	ONLY_FREEPLACE(View.VISIBLE, View.GONE, View.VISIBLE),
	ALL(View.VISIBLE, View.VISIBLE, View.VISIBLE);
	public final int containerVisibility, capacityVisibility, freePlaceVisibility;

	ParkingAlgorithmViewPossibility(int containerVisibility, int capacityVisibility, int freePlaceVisibility) {
		this.containerVisibility = containerVisibility;
		this.capacityVisibility = capacityVisibility;
		this.freePlaceVisibility = freePlaceVisibility;
	}
	/**
	 * Either known value shows the container. For example, capacity 40 with free places -1 gives
	 * ONLY_CAPACITY, and both at -1 gives NOTHING. Only -1 counts as unknown.
	 */
	public static ParkingAlgorithmViewPossibility forAvailability(int capacity, int freePlaceCount) {
		return capacity == -1 && freePlaceCount == -1
				? NOTHING
				: capacity != -1 && freePlaceCount != -1
				? ALL
				: capacity != -1
				? ONLY_CAPACITY
				: ONLY_FREEPLACE;
	}
}
