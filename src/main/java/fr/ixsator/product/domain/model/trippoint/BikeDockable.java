/*
 * A dock for a bike station: it holds free places, free bikes and a status whose name serves as
 * the status label.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.BikeStationStatusType;

public class BikeDockable implements Dockable
{
	private final int freePlaces;
	private final int freeBikes;
	private final BikeStationStatusType status;
	
	public BikeDockable(int freePlaces, int freeBikes, BikeStationStatusType status)
	{
		this.freePlaces = freePlaces;
		this.freeBikes = freeBikes;
		this.status = status;
	}
	
	@Override
	public int getFreePlaces()
	{
		return freePlaces;
	}
	
	@Override
	public int getFreeSlots()
	{
		// getFreeSlots reports the freeBikes count.
		return freeBikes;
	}
	
	@Override
	public String getStatusLabel()
	{
		// Calls getStatusName on status directly, so status must be non-null here; a null status
		// throws NullPointerException.
		return status.getStatusName();
	}
}
