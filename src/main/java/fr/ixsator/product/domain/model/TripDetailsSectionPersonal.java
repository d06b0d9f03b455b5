/*
 * Fills the section contract from constructor values for timing, distance, type, mode, end points,
 * coordinates and steps, and adds a token, a note and a TodInformation that only this class
 * exposes. Those three are outside the interface, so code holding a TripDetailsSection must cast
 * to read them.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A section the traveller covers alone. Line number, line colour, diversion, isPublicTransport and
 * hasDisruption all return fixed values.
 */
public class TripDetailsSectionPersonal implements TripDetailsSection {

	private final SectionType sectionType;
	private final TransportModeType transportMode;
	private final int duration;
	private final int distance;
	private final Date startTime;
	private final Date endTime;
	private final TripPoint from;
	private final TripPoint to;
	private final List<List<Coordinate>> coordinates;
	private final List<Step> steps;
	private final String token;
	private final String note;
	private final TodInformation todInformation;

	/**
	 * The destination parameter comes before the origin, to before from, though each is stored in
	 * its matching field; both are TripPoints, so passing them in from-to order compiles and
	 * silently swaps the two ends.
	 */
	public TripDetailsSectionPersonal(SectionType sectionType, TransportModeType transportMode, int duration, int distance,
			Date startTime, Date endTime, TripPoint to, TripPoint from, List<List<Coordinate>> coordinates, List<Step> steps, String token, String note, TodInformation todInformation) {
		this.sectionType = sectionType;
		this.transportMode = transportMode;
		this.duration = duration;
		this.distance = distance;
		this.startTime = startTime;
		this.endTime = endTime;
		this.from = from;
		this.to = to;
		this.coordinates = coordinates;
		this.steps = steps;
		this.token = token;
		this.note = note;
		this.todInformation = todInformation;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public int getDistance() {
		return distance;
	}

	@Override
	public Date getStartTime() {
		return startTime;
	}

	@Override
	public Date getEndTime() {
		return endTime;
	}

	@Override
	public SectionType getSectionType() {
		return sectionType;
	}

	/**
	 * Compares every stored field, the extras included, and hashCode hashes the same thirteen
	 * values, so the two stay consistent. Coordinate lists are compared element by element through
	 * List equality, while the step lists use Step equality, which ignores each step's own
	 * coordinates.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TripDetailsSectionPersonal that = (TripDetailsSectionPersonal) o;
		return getDuration() == that.getDuration() &&
				getDistance() == that.getDistance() &&
				getSectionType() == that.getSectionType() &&
				getTransportMode() == that.getTransportMode() &&
				Objects.equals(getStartTime(), that.getStartTime()) &&
				Objects.equals(getEndTime(), that.getEndTime()) &&
				Objects.equals(getFrom(), that.getFrom()) &&
				Objects.equals(getTo(), that.getTo()) &&
				Objects.equals(getCoordinates(), that.getCoordinates()) &&
				Objects.equals(getSteps(), that.getSteps()) &&
				Objects.equals(getToken(), that.getToken()) &&
				Objects.equals(getNote(), that.getNote()) &&
				Objects.equals(getTodInformation(), that.getTodInformation());
	}

	@Override
	public TransportModeType getTransportMode() {
		return transportMode;
	}

	@Override
	public TripPoint getFrom() {
		return from;
	}

	@Override
	public TripPoint getTo() {
		return to;
	}

	@Override
	public int hashCode() {
		return Objects.hash(getSectionType(), getTransportMode(), getDuration(), getDistance(), getStartTime(), getEndTime(),
				getFrom(), getTo(), getCoordinates(), getSteps(), getToken(), getNote(), getTodInformation());
	}

	@Override
	public String getLineNumber() {
		// Always an empty string, never null; getLineColor() and getDiversion() return null
		// instead.
		return "";
	}

	@Override
	public String getLineColor() {
		return null;
	}

	@Override
	public List<List<Coordinate>> getCoordinates() {
		return coordinates;
	}

	@Override
	public Diversion getDiversion() {
		return null;
	}

	@Override
	public List<Step> getSteps() {
		return steps;
	}

	/**
	 * Returns false for every instance, whatever transport mode was passed to the constructor.
	 */
	@Override
	public boolean isPublicTransport() {
		return false;
	}

	/**
	 * Also fixed at false, so no constructor argument can mark a personal section as disrupted.
	 */
	@Override
	public boolean hasDisruption() {
		return false;
	}

	/**
	 * Token, note and TodInformation are returned as stored, null included, and each takes part in
	 * equality above.
	 */
	public String getToken() {
		return token;
	}

	public String getNote() {
		return note;
	}

	public TodInformation getTodInformation() {
		return todInformation;
	}

}
