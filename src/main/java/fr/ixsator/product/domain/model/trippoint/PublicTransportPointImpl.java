/*
 * A fixed PublicTransportPoint that holds a transport mode, an accessibility list and a list of
 * line ids. The two lists are stored and returned as the same objects passed to the constructor,
 * so the caller and later readers share them.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.List;

public class PublicTransportPointImpl implements PublicTransportPoint
{
	private final TransportModeType transportMode;
	private final List<AccessibilityType> accessibilities;
	private final List<Integer> lineIds;
	
	public PublicTransportPointImpl(TransportModeType transportMode, List<AccessibilityType> accessibilities, List<Integer> lineIds)
	{
		this.transportMode = transportMode;
		this.accessibilities = accessibilities;
		this.lineIds = lineIds;
	}
	
	@Override
	public TransportModeType getTransportMode()
	{
		return transportMode;
	}
	
	@Override
	public List<AccessibilityType> getAccessibilities()
	{
		return accessibilities;
	}
	
	@Override
	public List<Integer> getLineIds()
	{
		return lineIds;
	}
}
