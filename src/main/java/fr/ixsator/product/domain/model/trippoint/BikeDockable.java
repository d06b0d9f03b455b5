package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.BikeStationStatusType;

public class BikeDockable implements Dockable
{
	private final int id;
	private final int freeSlots;
	private final BikeStationStatusType status;
	
	public BikeDockable(int id, int freeSlots, BikeStationStatusType status)
	{
		this.id = id;
		this.freeSlots = freeSlots;
		this.status = status;
	}
	
	@Override
	public int getId()
	{
		return id;
	}
	
	@Override
	public int getFreeSlots()
	{
		return freeSlots;
	}
	
	/**
	 * Delegates to the status object, so a BikeDockable built with a null status throws
	 * NullPointerException here.
	 */
	@Override
	public String getStatusLabel()
	{
		return status.getStatusName();
	}
}
