package fr.ixsator.product.domain.model;

/**
 * Plain value holder with no checks on direction, bearing or next stop id. The position is kept as the
 * reference passed in.
 */
public class Vehicle
{
	private final int id;
	private final int lineId;
	private final int direction;
	private final Coordinate position;
	private final float bearing;
	private final int nextStopId;
	
	public Vehicle(int id, int lineId, int direction, Coordinate position, float bearing, int nextStopId)
	{
		this.id = id;
		this.lineId = lineId;
		this.direction = direction;
		this.position = position;
		this.bearing = bearing;
		this.nextStopId = nextStopId;
	}
	
	public int getId()
	{
		return id;
	}
	
	public int getDirection()
	{
		return direction;
	}
	
	public int getLineId()
	{
		return lineId;
	}
	
	public Coordinate getPosition()
	{
		return position;
	}
	
	public float getBearing()
	{
		return bearing;
	}
	
	public int getNextStopId()
	{
		return nextStopId;
	}
}
