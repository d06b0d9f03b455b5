/*
 * A fixed PublicAttributes that pairs an int code with a string value, both stored as given.
 */
package fr.ixsator.product.domain.model.trippoint;

public class PlacePublicAttributesObject implements PublicAttributes
{
	private final int code;
	private final String value;
	
	public PlacePublicAttributesObject(int code, String value)
	{
		this.code = code;
		this.value = value;
	}
	
	@Override
	public int getCode()
	{
		return code;
	}
	
	@Override
	public String getValue()
	{
		return value;
	}
}
