/*
 * Represents one section of a trip result in three shapes, each set by its own constructor. The
 * first is a public-transport section with a line, real-time flags, points, direction and dates.
 * The second is a non-public section with only a duration, mode, label and operator name. The
 * third is a non-public section that also carries points and dates. Values a shape lacks get fixed
 * defaults, so readers can call any getter whichever constructor was used. The dates from the
 * second shape are null.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;

public class TripSectionResult {
	/**
	 * Both dates are set from this named null by the short constructor, so getStartDate and
	 * getEndDate return null for such sections.
	 */
	private static final Date NULL_DATE = null;
	private final int duration;
	private final TransportModeType transportMode;
	private final Line line;
	private final boolean departureRealTime;
	private final boolean arrivalRealTime;
	private final TripPoint fromPoint;
	private final TripPoint toPoint;
	private final boolean publicTransport;
	private final boolean disruption;
	private final String label;
	private final String operatorName;
	private final int direction;
	private final Date startDate;
	private final Date endDate;
	
	/**
	 * Direction and the two dates come after the disruption flag here, unlike the field order.
	 */
	public TripSectionResult(int duration, TransportModeType transportMode, Line line, boolean departureRealTime, boolean arrivalRealTime, TripPoint fromPoint, TripPoint toPoint, boolean disruption, int direction, Date startDate, Date endDate)
	{
		this.duration = duration;
		this.transportMode = transportMode;
		this.line = line;
		this.departureRealTime = departureRealTime;
		this.arrivalRealTime = arrivalRealTime;
		this.fromPoint = fromPoint;
		this.toPoint = toPoint;
		// publicTransport is true only in this constructor and false in the other two. Both labels default
		// to empty strings, not null.
		publicTransport = true;
		this.disruption = disruption;
		label = "";
		operatorName = "";
		this.direction = direction;
		this.startDate = startDate;
		this.endDate = endDate;
	}
	
	/**
	 * For sections with no line, points or dates: the line and both points take their shared
	 * defaults, direction is 0 and both dates are null.
	 */
	public TripSectionResult(int duration, TransportModeType transportMode, String label, String operatorName)
	{
		this.duration = duration;
		this.transportMode = transportMode;
		// Takes the line from Line.LineBuilder.DEFAULT instead of a caller value.
		line = Line.LineBuilder.DEFAULT.build();
		departureRealTime = false;
		arrivalRealTime = false;
		fromPoint = TripPoint.DEFAULT;
		toPoint = TripPoint.DEFAULT;
		publicTransport = false;
		disruption = false;
		this.label = label;
		this.operatorName = operatorName;
		direction = 0;
		this.startDate = NULL_DATE;
		this.endDate = NULL_DATE;
	}
	
	/**
	 * Same defaults as the short form, except that the caller supplies the points and dates.
	 * Direction stays 0 and both real-time flags stay false.
	 */
	public TripSectionResult(int duration, TransportModeType transportMode, String label, String operatorName, TripPoint fromPoint, TripPoint toPoint, Date startDate, Date endDate)
	{
		this.duration = duration;
		this.transportMode = transportMode;
		line = Line.LineBuilder.DEFAULT.build();
		departureRealTime = false;
		arrivalRealTime = false;
		this.fromPoint = fromPoint;
		this.toPoint = toPoint;
		publicTransport = false;
		disruption = false;
		this.label = label;
		this.operatorName = operatorName;
		direction = 0;
		this.startDate = startDate;
		this.endDate = endDate;
	}
	
	public int getDuration()
	{
		return duration;
	}
	
	public TransportModeType getTransportMode()
	{
		return transportMode;
	}
	
	public boolean isArrivalRealTime()
	{
		return arrivalRealTime;
	}
	
	public TripPoint getFromPoint()
	{
		return fromPoint;
	}
	
	public TripPoint getToPoint()
	{
		return toPoint;
	}
	
	public boolean isPublicTransport()
	{
		return publicTransport;
	}
	
	public boolean hasDisruption()
	{
		return disruption;
	}
	
	public Line getLine()
	{
		return line;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public String getOperatorName()
	{
		return operatorName;
	}
	
	public int getDirection()
	{
		return direction;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	
	public Date getEndDate() {
		return endDate;
	}
}
