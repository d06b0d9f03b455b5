/*
 * Defines one leg of a trip's details: its timing, distance, section type and transport mode, its
 * end points, line number and colour, coordinates, steps and diversion, and whether it is public
 * transport or disrupted. TripDetails holds an ordered list of these.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;
import java.util.List;

public interface TripDetailsSection {

	public int getDuration();

	public int getDistance();

	public Date getStartTime();

	public Date getEndTime();

	public SectionType getSectionType();

	public TransportModeType getTransportMode();

	public TripPoint getFrom();

	public TripPoint getTo();

	public String getLineNumber();

	public String getLineColor();

	public List<List<Coordinate>> getCoordinates();

	public Diversion getDiversion();

	public List<Step> getSteps();

	public boolean isPublicTransport();

	public boolean hasDisruption();
}
