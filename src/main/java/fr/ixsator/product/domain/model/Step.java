/*
 * Describes one step of a route between two trip points, with a relative direction, a distance and
 * the coordinates as nested lists.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.RelativeDirectionType;

import java.util.List;
import java.util.Objects;

public class Step {

	private final TripPoint from;
	private final TripPoint to;
	private final RelativeDirectionType direction;
	private final int distance;
	private final List<List<Coordinate>> coordinates;

	public Step(TripPoint from, TripPoint to, RelativeDirectionType direction, int distance, List<List<Coordinate>> coordinates) {
		this.from = from;
		this.to = to;
		this.direction = direction;
		this.distance = distance;
		this.coordinates = coordinates;
	}

	public TripPoint getFrom() {
		return from;
	}

	public TripPoint getTo() {
		return to;
	}

	public RelativeDirectionType getDirection() {
		return direction;
	}

	public int getDistance() {
		return distance;
	}

	public List<List<Coordinate>> getCoordinates() {
		return coordinates;
	}

	/**
	 * Equality and the hash ignore the coordinates, so two steps with the same endpoints,
	 * direction and distance match even when their geometry differs; the direction is an enum and
	 * is compared by identity. TripDetailsSectionPersonal relies on this when it compares its step
	 * lists.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Step step = (Step) o;
		return getDistance() == step.getDistance() &&
				Objects.equals(getFrom(), step.getFrom()) &&
				Objects.equals(getTo(), step.getTo()) &&
				getDirection() == step.getDirection();

	}

	@Override
	public int hashCode() {
		return Objects.hash(getFrom(), getTo(), getDirection(), getDistance());
	}
}
