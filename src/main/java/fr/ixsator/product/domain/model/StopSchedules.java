/*
 * Pairs a stop identifier with the next passing time for that stop, both set once and read back
 * through getters.
 */
package fr.ixsator.product.domain.model;

public class StopSchedules {

	private final String stopId;
	private final NextPassingTimeHours nextPassingTime;

	public StopSchedules(String stopId, NextPassingTimeHours nextPassingTime)
	{
		this.stopId = stopId;
		this.nextPassingTime = nextPassingTime;
	}

	public String getStopId() {
		return stopId;
	}

	public NextPassingTimeHours getNextPassingTime() {
		return nextPassingTime;
	}
}
