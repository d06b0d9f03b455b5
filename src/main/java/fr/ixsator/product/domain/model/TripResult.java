/*
 * Bundles one trip result: its UUID, a server-side trip id, start and end dates, the list of
 * section results, two counters, kept-sections duration, and three flags plus a label. Everything
 * is fixed at construction and returned unchanged.
 */
package fr.ixsator.product.domain.model;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TripResult
{
	private final UUID id;
	private final ServerTripId serverTripId;
	private final int countC;
	private final int keptSectionsDuration;
	private final int countF;
	private final Date startDate;
	private final Date endDate;
	private final List<TripSectionResult> sections;
	private final boolean flagI;
	private final boolean realTime;
	private final boolean shortened;
	private final String label;
	
	/**
	 * The argument order puts sections before the two dates, unlike the field order. All values
	 * are stored as given, and the sections list stays shared with the caller.
	 */
	public TripResult(UUID id, ServerTripId serverTripId, int countC, int keptSectionsDuration, int countF, List<TripSectionResult> sections, Date startDate, Date endDate, boolean flagI, boolean realTime, boolean shortened, String label)
	{
		this.id = id;
		this.serverTripId = serverTripId;
		this.countC = countC;
		this.keptSectionsDuration = keptSectionsDuration;
		this.countF = countF;
		this.startDate = startDate;
		this.endDate = endDate;
		this.sections = sections;
		this.flagI = flagI;
		this.realTime = realTime;
		this.shortened = shortened;
		this.label = label;
	}
	
	/**
	 * Returns countC under the name getNumber.
	 */
	public int getNumber()
	{
		return countC;
	}
	
	public int getKeptSectionsDuration()
	{
		return keptSectionsDuration;
	}
	
	public List<TripSectionResult> getSections()
	{
		return sections;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	
	public Date getEndDate() {
		return endDate;
	}
	
	/**
	 * Returns countF under the name getDistance.
	 */
	public int getDistance()
	{
		return countF;
	}
	
	public UUID getId()
	{
		return id;
	}
	
	/**
	 * Returns flagI under the name isCarpooling.
	 */
	public boolean isCarpooling()
	{
		return flagI;
	}
	
	public boolean isRealTime()
	{
		return realTime;
	}
	
	public ServerTripId getServerTripId()
	{
		return serverTripId;
	}
	
	public boolean isShortened()
	{
		return shortened;
	}
	
	public String getLabel()
	{
		return label;
	}
}
