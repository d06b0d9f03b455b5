/*
 * Holds one computed itinerary for a trip: total duration, ordinal, ordered sections, start and
 * end times, realtime and cancellable flags, messages, a label, and the server key and index,
 * which the constructor also combines into a ServerTripId. EMPTY supplies a placeholder with no
 * trip.
 */
package fr.ixsator.product.domain.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TripDetails {

	public static final String NO_SERVER_KEY = null;


	/**
	 * EMPTY has no trip, times or messages, and its duration and server index are zero. Its
	 * section list is a single ArrayList that every user of this constant shares.
	 */
	public static final TripDetails EMPTY = new TripDetails(null, 0, 0, new ArrayList<>(), null, null, false, false, null, NO_SERVER_KEY, 0, false, "");

	private final int duration;
	private final int ordinal;
	private final List<TripDetailsSection> sections;
	private final Date departureTime;
	private final Date endTime;
	private final Trip trip;
	private final boolean realtime;
	private final boolean cancellable;
	private final List<Message> messages;
	private final String serverKey;
	private final int serverIndex;
	private final boolean partial;
	private final ServerTripId serverId;
	private final String label;

	public TripDetails(Trip trip, int duration, int ordinal, List<TripDetailsSection> sections, Date departureTime, Date endTime
			, boolean realtime, boolean cancellable, List<Message> messages, String serverKey, int serverIndex, boolean partial, String label) {
		this.duration = duration;
		// An ordinal of 0 becomes 1, so EMPTY reports 1; any other value, negatives included, is
		// kept as given.
		this.ordinal = ordinal == 0 ? 1 : ordinal;
		this.sections = sections;
		this.departureTime = departureTime;
		this.endTime = endTime;
		this.trip = trip;
		this.realtime = realtime;
		this.cancellable = cancellable;
		this.messages = messages;
		this.serverKey = serverKey;
		this.serverIndex = serverIndex;
		this.partial = partial;
		// Built even when the key is null, as it is for EMPTY, whose id then prints as null|0 and
		// parses back to a null key.
		this.serverId = new ServerTripId(serverKey, serverIndex);
		this.label = label;
	}

	public int getDuration() {
		return duration;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public List<TripDetailsSection> getSections() {
		return sections;
	}

	public Date getStartTime() {
		return departureTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Equality and the hash cover only duration, ordinal, both times and the sections; the trip,
	 * flags, messages, server fields and label are ignored, and PlannedTrip equality depends on
	 * this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TripDetails that = (TripDetails) o;
		return getDuration() == that.getDuration() &&
				getOrdinal() == that.getOrdinal() &&
				Objects.equals(getStartTime(), that.getStartTime()) &&
				Objects.equals(getEndTime(), that.getEndTime()) &&
				Objects.equals(getSections(), that.getSections());
	}

	public Trip getTrip() {
		return this.trip;
	}

	public boolean getRealtime() {
		return this.realtime;
	}

	public boolean getCancellable() {
		return this.cancellable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(getDuration(), getOrdinal(), getStartTime(), getEndTime(), getSections());
	}

	public List<Message> getMessages() { return messages; }

	public ServerTripId getServerId() {
		return serverId;
	}

	public String getServerKey() {
		return serverKey;
	}


	public int getServerIndex() {
		return serverIndex;
	}

	public boolean getPartial(){
		return partial;
	}

	public String getLabel() {
		return label;
	}
}
