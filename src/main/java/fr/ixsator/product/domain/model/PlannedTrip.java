/*
 * Ties a trip identifier to its details, its watchdog, its scheduled watchdog and its state.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.TripStateType;

import java.util.Objects;
import java.util.UUID;

public class PlannedTrip {

	private final UUID id;
	private final TripDetails details;
	private final Watchdog watchdog;
	private final ScheduledWatchdog scheduledWatchdog;
	private final TripStateType state;

	public PlannedTrip(UUID id, TripDetails details, Watchdog watchdog, ScheduledWatchdog scheduledWatchdog, TripStateType state) {
		this.id = id;
		this.details = details;
		this.watchdog = watchdog;
		this.scheduledWatchdog = scheduledWatchdog;
		this.state = state;
	}

	public UUID getId() {
		return id;
	}

	public TripDetails getDetails() {
		return details;
	}

	public Watchdog getWatchdog() {
		return watchdog;
	}

	public ScheduledWatchdog getScheduledWatchdog() {
		return scheduledWatchdog;
	}

	public TripStateType getState() {
		return state;
	}

	/**
	 * Equality and the hash use only the id and the details, so trips that differ just in state or
	 * watchdogs compare equal; TripDetails equality itself looks only at duration, ordinal, times
	 * and sections, so two instances with the same id and those values match even with different
	 * labels or messages.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PlannedTrip that = (PlannedTrip) o;
		return Objects.equals(getId(), that.getId()) &&
				Objects.equals(getDetails(), that.getDetails());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getId(), getDetails());
	}
}
