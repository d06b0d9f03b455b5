/*
 * Implements Stop with an id and a name fixed at construction, kept alongside a latitude and
 * longitude.
 */
package fr.ixsator.product.domain.model.trippoint;

public class StopImpl implements Stop
{
	private final int id;
	private final String name;
	private final double latitude;
	private final double longitude;
	
	public StopImpl(int id, String name, double latitude, double longitude)
	{
		this.id = id;
		this.name = name;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public int getId()
	{
		return id;
	}
	
	@Override
	public String getName()
	{
		return name;
	}
}
