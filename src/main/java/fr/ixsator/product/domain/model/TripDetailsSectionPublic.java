package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Immutable only in its references: the constructor stores the given dates and lists as passed, so
 * later changes made by the caller show through the getters.
 */
public class TripDetailsSectionPublic implements TripDetailsSection
{
	private final SectionType sectionType;
	private final TransportModeType transportMode;
	private final int departureOffset;
	private final int arrivalOffset;
	private final Date startDate;
	private final Date endDate;
	private final int rank;
	private final boolean flagG;
	private final boolean flagH;
	private final String labelJ;
	private final String labelK;
	private final String labelL;
	private final String labelM;
	private final int countN;
	private final String labelO;
	private final String labelP;
	private final int countQ;
	private final TripPoint fromPoint;
	private final TripPoint toPoint;
	private final List<List<Coordinate>> coordinates;
	private final List<Step> steps;
	private final boolean flagV;
	private final boolean flagW;
	private final ArrayList<Message> messages;
	private final String labelY;
	private final boolean flagZ;
	private final Diversion diversion;
	
	/**
	 * Many neighbouring parameters share a type (the two int offsets, the String labels, countN
	 * and countQ), so a call with arguments in the wrong order still compiles. Note that rank
	 * comes after the two flags here, unlike the field order.
	 */
	public TripDetailsSectionPublic(SectionType sectionType, TransportModeType transportMode, int departureOffset, int arrivalOffset, Date startDate, Date endDate, boolean flagG, boolean flagH,
			int rank, String labelJ, String labelK, String labelL, String labelM, int countN, String labelO, String labelP, int countQ, TripPoint fromPoint, TripPoint toPoint,
			List<List<Coordinate>> coordinates, List<Step> steps, boolean flagV, boolean flagW, ArrayList<Message> messages, String labelY, boolean flagZ, Diversion diversion)
	{
		this.sectionType = sectionType;
		this.transportMode = transportMode;
		this.departureOffset = departureOffset;
		this.arrivalOffset = arrivalOffset;
		this.startDate = startDate;
		this.endDate = endDate;
		this.rank = rank;
		this.flagG = flagG;
		this.flagH = flagH;
		this.labelJ = labelJ;
		this.labelK = labelK;
		this.labelL = labelL;
		this.labelM = labelM;
		this.countN = countN;
		this.labelO = labelO;
		this.labelP = labelP;
		this.countQ = countQ;
		this.fromPoint = fromPoint;
		this.toPoint = toPoint;
		this.coordinates = coordinates;
		this.steps = steps;
		this.flagV = flagV;
		this.flagW = flagW;
		this.messages = messages;
		this.labelY = labelY;
		this.flagZ = flagZ;
		this. diversion = diversion;
	}
	
	public boolean hasLabelFlag() {
		return flagH;
	}
	
	public String getDestinationName() {
		return labelY;
	}
	
	@Override
	public int getDuration()
	{
		return arrivalOffset;
	}
	
	@Override
	public int getDistance()
	{
		return departureOffset;
	}
	
	@Override
	public Date getStartTime()
	{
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
	 * Only some fields count. rank, flagG, flagH, the description, labelO, labelP, countQ,
	 * messages, labelY and flagZ are ignored, so two sections that differ only in those are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean equal = true;
		
		if (this != o)
		{
			if (o == null || getClass() != o.getClass())
			{
				equal = false;
			}
			else
			{
				TripDetailsSectionPublic tdsp = (TripDetailsSectionPublic) o;
				// Objects.equals lets null dates, labels, points, lists and diversion match
				// another null, with no exception.
				if (this.getDistance() != tdsp.getDistance() ||
						this.getDuration() != tdsp.getDuration() ||
						this.isDisabledFriendly() != tdsp.isDisabledFriendly() ||
						this.isBikeFriendly() != tdsp.isBikeFriendly() ||
						this.getSectionType() != tdsp.getSectionType() ||
						this.getTransportMode() != tdsp.getTransportMode() ||
						!Objects.equals(this.getStartTime(), tdsp.getStartTime()) ||
						!Objects.equals(this.getEndTime(), tdsp.getEndTime()) ||
						!Objects.equals(this.getLineName(), tdsp.getLineName()) ||
						!Objects.equals(this.getInstructions(), tdsp.getInstructions()) ||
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
	
	/**
	 * Hashes exactly the fields that equals compares. Adding a field to one but not the other
	 * breaks HashMap and HashSet lookups of equal sections.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(getSectionType(), getTransportMode(), getDistance(), getDuration(), getStartTime(), getEndTime(), getLineName(), getInstructions(), getLineOperatorName(), getLineOperatorId(), getFrom(), getTo(), getCoordinates(), getSteps(), isDisabledFriendly(), isBikeFriendly(), getDiversion());
	}
	
	@Override
	public String getInstructions()
	{
		return labelK;
	}
	
	@Override
	public String getDescription()
	{
		return labelL;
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
	public boolean getDiverted()
	{
		return true;
	}
	
	@Override
	public boolean getRealtime() {
		return this.flagZ;
	}
	
	public int getRank()
	{
		return rank;
	}
	
	public String getLineName()
	{
		return labelJ;
	}
	
	public String getLineOperatorName()
	{
		return labelM;
	}
	
	public int getLineOperatorId()
	{
		return countN;
	}
	
	public String getNetworkName()
	{
		return labelO;
	}
	
	public String getJourneyId()
	{
		return labelP;
	}
	
	public int getDirection()
	{
		return countQ;
	}
	
	public boolean isDisabledFriendly()
	{
		return flagV;
	}
	
	public boolean isBikeFriendly()
	{
		return flagW;
	}
	
	/**
	 * Returns the stored ArrayList itself, not a copy.
	 */
	public ArrayList<Message> getMessages()
	{
		return messages;
	}
	
	public boolean isDepartureRealTime()
	{
		return flagG;
	}
}
