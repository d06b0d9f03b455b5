/*
 * Describes a requested journey from an origin to a destination, possibly through a via point,
 * with an algorithm, a date type, a transfer count and a linked favorite. The constructor builds a
 * text key from the geo points' addresses and names plus the algorithm code. The constructor is
 * package-private, and TripBuilder in the same package calls it.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.Favorite;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;

public class Trip implements Favorizable {

	private final int transferCount;

	private final PlanTripAlgorithmType algorithm;
	private final String key;
	private final TripPoint origin;
	private final TripPoint destination;
	private final TripPoint via;
	private final Favorite favorite;
	private final PlanTripDateType dateType;

	/**
	 * origin, destination, via and algorithm must be non-null, as must each point's geo point, or
	 * a NullPointerException is thrown here.
	 */
	Trip(TripPoint origin, TripPoint destination, TripPoint via, int transferCount, PlanTripAlgorithmType algorithm, PlanTripDateType dateType, Favorite favorite) {
		this.transferCount = transferCount;
		this.algorithm = algorithm;
		this.dateType = dateType;

		GeoLocalizablePoint going = origin.getGeoPoint();
		GeoLocalizablePoint arrival = destination.getGeoPoint();
		GeoLocalizablePoint stopArrival = via.getGeoPoint();
		// A via geo point id of -1 leaves the via out of the key. Example: origin address A with
		// name B, destination C with name D and algorithm code X give AB-CD-X; a via E with name F
		// gives AB-EF-CD-X. A null address or name goes into the key as the text null.
		if (via.getGeoPoint().getId() != -1) {
			key = going.getAddress() + going.getName() + "-" + stopArrival.getAddress() + stopArrival.getName() + "-" + arrival.getAddress() + arrival.getName() + "-" + algorithm.getCode();
		} else {
			key = going.getAddress() + going.getName() + "-" + arrival.getAddress() + arrival.getName() + "-" + algorithm.getCode();
		}

		this.origin = origin;
		this.destination = destination;
		this.via = via;
		this.favorite = favorite;
	}

	public TripPoint getOrigin() {
		return origin;
	}

	public TripPoint getDestination() {
		return destination;
	}

	public String getKey() {
		return key;
	}

	public Favorite getFavorite() {
		return favorite;
	}

	public PlanTripAlgorithmType getAlgorithm() {
		return algorithm;
	}

	/**
	 * Compares the key, all three points, the favorite, the algorithm and the date type but not
	 * the transfer count, so trips that differ only in transfers are equal; hashCode combines the
	 * same fields with a multiplier of 31.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof Trip)) {
			return false;
		} else {
			Trip trip = (Trip) o;
			return (this.key != null ? this.key.equals(trip.key) : trip.key == null) &&
					(this.origin != null ? this.origin.equals(trip.origin) : trip.origin == null) &&
					(this.destination != null ? this.destination.equals(trip.destination) : trip.destination == null) &&
					(this.via != null ? this.via.equals(trip.via) : trip.via == null) &&
					(this.favorite != null ? this.favorite.equals(trip.favorite) : trip.favorite == null) &&
					this.algorithm == trip.algorithm &&
					this.dateType == trip.dateType;
		}
	}

	public PlanTripDateType getDateType() {
		return this.dateType;
	}

	public TripPoint getVia() {
		return this.via;
	}

	public int getTransferCount() {
		return this.transferCount;
	}

	@Override
	public int hashCode() {
		int result = this.key != null ? this.key.hashCode() : 0;
		result = 31 * result + (this.origin != null ? this.origin.hashCode() : 0);
		result = 31 * result + (this.destination != null ? this.destination.hashCode() : 0);
		result = 31 * result + (this.via != null ? this.via.hashCode() : 0);
		result = 31 * result + (this.favorite != null ? this.favorite.hashCode() : 0);
		result = 31 * result + (this.algorithm != null ? this.algorithm.hashCode() : 0);
		return 31 * result + (this.dateType != null ? this.dateType.hashCode() : 0);
	}
}
