/*
 * Records a traffic disruption with an identifier, title, description, a point given as latitude
 * and longitude, start and end dates and a specific type.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.TrafficDisruptionSpecificType;

import java.util.Date;

public class TrafficDisruption {

	private final String id;
	private final String title;
	private final String description;
	private final double latitude;
	private final double longitude;
	private final Date startDate;
	private final Date endDate;
	private final TrafficDisruptionSpecificType specificType;

	/**
	 * Latitude comes before longitude here, and both are doubles, so swapping them compiles
	 * without error. The dates are stored and returned as the same mutable Date objects, so a
	 * change made through a getter alters this disruption.
	 */
	public TrafficDisruption(String id, String title, String description, double latitude, double longitude, Date startDate, Date endDate, TrafficDisruptionSpecificType specificType) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.latitude = latitude;
		this.longitude = longitude;
		this.startDate = startDate;
		this.endDate = endDate;
		this.specificType = specificType;
	}

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public TrafficDisruptionSpecificType getSpecificType() {
		return specificType;
	}
}
