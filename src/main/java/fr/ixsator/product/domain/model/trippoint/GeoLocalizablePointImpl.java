/*
 * A fixed GeoLocalizablePoint whose values are copied from a GeoLocalizablePointBuilder at
 * construction. The only value changed on the way is the category type, which is forced for
 * address points. Every getter returns its copied field.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;

public class GeoLocalizablePointImpl implements GeoLocalizablePoint
{
	private final int id;
	private final String name;
	private final double latitude;
	private final double longitude;
	private final String city;
	private final PointType pointType;
	private final CategoryType categoryType;
	private final int distance;
	private final String address;
	private final boolean hasCoordinates;
	private final int roadLength;
	private final int roadStartNumber;
	private final int roadEndNumber;
	
	public GeoLocalizablePointImpl(GeoLocalizablePointBuilder builder)
	{
		this.id = builder.getId();
		this.name = builder.getName();
		this.latitude = builder.getLatitude();
		this.longitude = builder.getLongitude();
		
		this.city = builder.getCity();
		this.pointType = builder.getPointType();
		// Address points always get CategoryType.ROAD, whatever category the builder held. For
		// example, a builder with pointType ADDRESS and category UNKNOWN yields ROAD. Other point
		// types keep the builder's category.
		this.categoryType = this.pointType == PointType.ADDRESS ? CategoryType.ROAD : builder.getCategoryType();
		this.distance = builder.getDistance();
		this.address = builder.getAddress();
		// Taken from the builder rather than recomputed, so it follows the builder's zero test on
		// latitude and longitude.
		this.hasCoordinates = builder.hasCoordinates();
		this.roadLength = builder.getRoadLength();
		this.roadStartNumber = builder.getRoadStartNumber();
		this.roadEndNumber = builder.getRoadEndNumber();
	}
	
	@Override
	public int getId()
	{
		return this.id;
	}
	
	@Override
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public double getLatitude()
	{
		return this.latitude;
	}
	
	@Override
	public double getLongitude()
	{
		return this.longitude;
	}
	
	@Override
	public String getCity()
	{
		return this.city;
	}
	
	@Override
	public PointType getPointType()
	{
		return this.pointType;
	}
	
	@Override
	public CategoryType getCategoryType()
	{
		return this.categoryType;
	}
	
	@Override
	public int getDistance()
	{
		return this.distance;
	}
	
	@Override
	public String getAddress()
	{
		return this.address;
	}
	
	@Override
	public int getRoadLength() {
		return this.roadLength;
	}
	
	@Override
	public int getRoadStartNumber()
	{
		return this.roadStartNumber;
	}
	
	@Override
	public int getRoadEndNumber()
	{
		return this.roadEndNumber;
	}

	@Override
	public boolean hasCoordinates()
	{
		return this.hasCoordinates;
	}
}
