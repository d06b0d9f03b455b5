/*
 * Describes a public-transport point by its transport mode, accessibility list and line ids, with
 * EMPTY as a placeholder that uses TransportModeType.UNKNOWN.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.List;

public interface PublicTransportPoint
{
	PublicTransportPoint EMPTY = new PublicTransportPoint()
	{
		// EMPTY returns this one list from every call, so its contents are shared by all users of
		// EMPTY. getLineIds, by contrast, builds a new list on each call.
		private final List<AccessibilityType> accessibilities = new ArrayList<>();
		
		@Override
		public TransportModeType getTransportMode()
		{
			return TransportModeType.UNKNOWN;
		}
		
		@Override
		public List<AccessibilityType> getAccessibilities()
		{
			return accessibilities;
		}
		
		@Override
		public List<Integer> getLineIds()
		{
			return new ArrayList<>();
		}
	};
	
	TransportModeType getTransportMode();
	
	List<AccessibilityType> getAccessibilities();
	
	List<Integer> getLineIds();
}
