/*
 * A dock for a parking: it holds free places, capacity and an optional status whose label serves
 * as the status label.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.model.ParkingStatusType;

public class ParkingDockable implements Dockable
{
	/**
	 * This placeholder uses -1 for both counts and a null status.
	 */
	public static final ParkingDockable EMPTY3 = new ParkingDockable(-1, -1, null);
	
	private final int freePlaces;
	private final int capacity;
	private final ParkingStatusType status;
	
	public ParkingDockable(int freePlaces, int capacity, ParkingStatusType status)
	{
		this.freePlaces = freePlaces;
		this.capacity = capacity;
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
		// getFreeSlots reports the capacity value.
		return capacity;
	}
	
	@Override
	public String getStatusLabel()
	{
		// A null status gives a null label, as Dockable.EMPTY does, instead of throwing.
		return status == null ? null : status.getLabel();
	}
}
