/*
 * Holds one public-transport leg of a trip details result as a fixed set of values: timing,
 * distance, line and operator labels, end points, path geometry, steps, accessibility flags,
 * messages and diversion. The constructor sets every field once, and the getters hand the stored
 * values back unchanged. Some getters override TripDetailsSection and the rest belong to this
 * class only. equals and hashCode work on the same seventeen values, so two sections match as map
 * keys or set members whenever those values match.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TripDetailsSectionPublic implements TripDetailsSection
{
	private final SectionType sectionType;
	private final TransportModeType transportMode;
	private final int distance;
	private final int duration;
	private final Date startDate;
	private final Date endDate;
	private final int lineId;
	private final boolean departureRealTime;
	private final boolean arrivalRealTime;
	private final String lineName;
	private final String lineNumber;
	private final String lineColor;
	private final String lineOperatorName;
	private final int lineOperatorId;
	private final String lineOperatorCode;
	private final String journeyId;
	private final int direction;
	private final TripPoint fromPoint;
	private final TripPoint toPoint;
	/**
	 * Compared element by element and in order inside equals, because Objects.equals passes the
	 * call on to List.equals.
	 */
	private final List<List<Coordinate>> coordinates;
	private final List<Step> steps;
	private final boolean disabledFriendly;
	private final boolean bikeFriendly;
	/**
	 * getMessages returns this same object, so final only fixes which list is held; the list's
	 * contents can still change.
	 */
	private final ArrayList<Message> messages;
	private final String destinationName;
	private final boolean disruption;
	private final Diversion diversion;
	
	/**
	 * Many neighbouring parameters share a type (distance and duration, the String labels, lineOperatorId
	 * and direction), so a call with arguments in the wrong order still compiles. Note that lineId
	 * comes after the two flags here, unlike the field order.
	 */
	public TripDetailsSectionPublic(SectionType sectionType, TransportModeType transportMode, int distance, int duration, Date startDate, Date endDate, boolean departureRealTime, boolean arrivalRealTime,
			int lineId, String lineName, String lineNumber, String lineColor, String lineOperatorName, int lineOperatorId, String lineOperatorCode, String journeyId, int direction, TripPoint fromPoint, TripPoint toPoint,
			List<List<Coordinate>> coordinates, List<Step> steps, boolean disabledFriendly, boolean bikeFriendly, ArrayList<Message> messages, String destinationName, boolean disruption, Diversion diversion)
	{
		// Each argument is stored as given, with no null checks and no copies, so the Date, list
		// and point objects stay shared with the caller.
		this.sectionType = sectionType;
		this.transportMode = transportMode;
		this.distance = distance;
		this.duration = duration;
		this.startDate = startDate;
		this.endDate = endDate;
		this.lineId = lineId;
		this.departureRealTime = departureRealTime;
		this.arrivalRealTime = arrivalRealTime;
		this.lineName = lineName;
		this.lineNumber = lineNumber;
		this.lineColor = lineColor;
		this.lineOperatorName = lineOperatorName;
		this.lineOperatorId = lineOperatorId;
		this.lineOperatorCode = lineOperatorCode;
		this.journeyId = journeyId;
		this.direction = direction;
		this.fromPoint = fromPoint;
		this.toPoint = toPoint;
		this.coordinates = coordinates;
		this.steps = steps;
		this.disabledFriendly = disabledFriendly;
		this.bikeFriendly = bikeFriendly;
		this.messages = messages;
		this.destinationName = destinationName;
		this.disruption = disruption;
		this. diversion = diversion;
	}
	
	public boolean isArrivalRealTime() {
		return arrivalRealTime;
	}
	
	public String getDestinationName() {
		return destinationName;
	}
	
	@Override
	public int getDuration()
	{
		return duration;
	}
	
	@Override
	public int getDistance()
	{
		return distance;
	}
	
	@Override
	public Date getStartTime()
	{
		// Exposed as the start time through the interface, but the value is the startDate
		// constructor argument.
		return startDate;
	}
	
	@Override
	public Date getEndTime()
	{
		return endDate;
	}
	
	@Override
	public SectionType getSectionType()
	{
		return sectionType;
	}
	
	/**
	 * Only some fields count. lineId, departureRealTime, arrivalRealTime, the line colour, lineOperatorCode, journeyId, direction,
	 * messages, destinationName and disruption are ignored, so two sections that differ only in those are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Starts true so the identity case (this == o) skips every comparison and returns true.
		boolean equal = true;
		
		if (this != o)
		{
			// A getClass comparison rather than instanceof means a subclass instance never equals
			// a plain TripDetailsSectionPublic, which keeps equals symmetric.
			if (o == null || getClass() != o.getClass())
			{
				equal = false;
			}
			else
			{
				TripDetailsSectionPublic tdsp = (TripDetailsSectionPublic) o;
				// The int, boolean, section-type and transport-mode values are compared with !=.
				// The other values go through Objects.equals, so two nulls count as equal.
				// getLineOperatorId is boxed there but still compared by value, so 42 and 42
				// match.
				if (this.getDistance() != tdsp.getDistance() ||
						this.getDuration() != tdsp.getDuration() ||
						this.isDisabledFriendly() != tdsp.isDisabledFriendly() ||
						this.isBikeFriendly() != tdsp.isBikeFriendly() ||
						this.getSectionType() != tdsp.getSectionType() ||
						this.getTransportMode() != tdsp.getTransportMode() ||
						!Objects.equals(this.getStartTime(), tdsp.getStartTime()) ||
						!Objects.equals(this.getEndTime(), tdsp.getEndTime()) ||
						!Objects.equals(this.getLineName(), tdsp.getLineName()) ||
						!Objects.equals(this.getLineNumber(), tdsp.getLineNumber()) ||
						!Objects.equals(this.getLineOperatorName(), tdsp.getLineOperatorName()) ||
						!Objects.equals(this.getLineOperatorId(), tdsp.getLineOperatorId()) ||
						!Objects.equals(this.getFrom(), tdsp.getFrom()) ||
						!Objects.equals(this.getTo(), tdsp.getTo()) ||
						!Objects.equals(this.getCoordinates(), tdsp.getCoordinates()) ||
						!Objects.equals(this.getSteps(), tdsp.getSteps()) ||
						!Objects.equals(this.getDiversion(), tdsp.getDiversion()))
				{
					equal = false;
				}
			}
		}
		
		return equal;
	}
	
	@Override
	public TransportModeType getTransportMode()
	{
		return transportMode;
	}
	
	@Override
	public TripPoint getFrom()
	{
		return fromPoint;
	}
	
	@Override
	public TripPoint getTo()
	{
		return toPoint;
	}
	
	@Override
	public int hashCode()
	{
		// Hashes the same seventeen values that equals compares, in a different order. The order
		// does not matter, only that equal sections hash equally. Adding a value to one of the two
		// methods without the other breaks HashMap and HashSet lookups.
		return Objects.hash(getSectionType(), getTransportMode(), getDistance(), getDuration(), getStartTime(), getEndTime(), getLineName(), getLineNumber(), getLineOperatorName(), getLineOperatorId(), getFrom(), getTo(), getCoordinates(), getSteps(), isDisabledFriendly(), isBikeFriendly(), getDiversion());
	}
	
	@Override
	public String getLineNumber()
	{
		return lineNumber;
	}
	
	@Override
	public String getLineColor()
	{
		return lineColor;
	}
	
	@Override
	public List<List<Coordinate>> getCoordinates()
	{
		return coordinates;
	}
	
	@Override
	public Diversion getDiversion()
	{
		return diversion;
	}
	
	@Override
	public List<Step> getSteps()
	{
		return steps;
	}
	
	@Override
	public boolean isPublicTransport()
	{
		// Fixed at true for every instance, so code holding a TripDetailsSection can tell this
		// kind of section apart without a type check.
		return true;
	}
	
	@Override
	public boolean hasDisruption() {
		return this.disruption;
	}
	
	public int getLineId()
	{
		return lineId;
	}
	
	public String getLineName()
	{
		return lineName;
	}
	
	public String getLineOperatorName()
	{
		return lineOperatorName;
	}
	
	public int getLineOperatorId()
	{
		return lineOperatorId;
	}
	
	public String getNetworkName()
	{
		// Returns lineOperatorCode; the class has no separate network field.
		return lineOperatorCode;
	}
	
	public String getJourneyId()
	{
		return journeyId;
	}
	
	public int getDirection()
	{
		return direction;
	}
	
	public boolean isDisabledFriendly()
	{
		return disabledFriendly;
	}
	
	public boolean isBikeFriendly()
	{
		return bikeFriendly;
	}
	
	public ArrayList<Message> getMessages()
	{
		// Returns the same list object that was passed to the constructor.
		return messages;
	}
	
	public boolean isDepartureRealTime()
	{
		return departureRealTime;
	}
}
