package fr.ixsator.product.domain.model;

/**
 * Plain value holder with no checks on direction, speed or delay. The position is kept as the
 * reference passed in.
 */
public class Vehicle
{
	private final int id;
	private final int lineId;
	private final int direction;
	private final Coordinate position;
	private final float speed;
	private final int delay;
	
	public Vehicle(int id, int lineId, int direction, Coordinate position, float speed, int delay)
	{
		this.id = id;
		this.lineId = lineId;
		this.direction = direction;
		this.position = position;
		this.speed = speed;
		this.delay = delay;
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
	
	public float getSpeed()
	{
		return speed;
	}
	
	public int getDelay()
	{
		return delay;
	}
}
