/*
 * Derives accessibility and amenity types from server responses. Accessibility flags are added to
 * a caller's list when their code equals 2, and amenities are found by asking an AccessibilityType
 * constant whether it matches an amenity's name and value. getAmenityTypes runs the six amenity
 * checks and collects the matches in a fixed order.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.AccessibilityResponse;
import fr.ixsator.product.data.http.response.AmenitiesResponse;
import fr.ixsator.product.domain.type.AccessibilityType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AmenitiesTranslator {

	/**
	 * Stops at the first matching amenity; a null list counts as having no amenities and returns
	 * false.
	 */
	private boolean hasAmenity(List<AmenitiesResponse> amenities, AccessibilityType accessibilityType)
	{
		if(amenities != null)
		{
			for(AmenitiesResponse amenity : amenities)
			{
				if(accessibilityType.matches(amenity.name, amenity.value))
					return true;
			}
		}
		
		return false;
	}
	
	@Inject
	public AmenitiesTranslator() {
	}
	
	/**
	 * Appends to the given list instead of building a new one, so earlier entries and duplicates
	 * stay; the response must be non-null.
	 */
	public void addAccessibilityTypes(List<AccessibilityType> results, AccessibilityResponse accessibilityRespone)
	{
		if(accessibilityRespone.blindAccess == 2) 
			results.add(AccessibilityType.BLIND_ACCESS);

		if(accessibilityRespone.deafAccess == 2) 
			results.add(AccessibilityType.DEAF_ACCESS);
		
		if(accessibilityRespone.mentalIllnessAccess == 2) 
			results.add(AccessibilityType.MENTAL_ILLNESS_ACCESS);
		
		if(accessibilityRespone.wheelChairAccess == 2) 
			results.add(AccessibilityType.WHEEL_CHAIR_ACCESS);
	}
	
	public boolean hasBike(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.BIKE);
	}
	
	public boolean hasDisabled(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.DISABLED);
	}
	
	public boolean hasShelter(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.SHELTER);
	}
	
	public boolean hasBench(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.BENCH);
	}
	
	public boolean hasWashroom(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.WASHROOM);
	}
	
	public boolean hasBikeRack(List<AmenitiesResponse> amenities)
	{
		return hasAmenity(amenities, AccessibilityType.BIKERACK);
	}
	
	/**
	 * Each check rescans the whole list, and results follow the order bench, washroom, bike rack,
	 * shelter, bike, disabled whatever the input order; for example, amenities matching bike and
	 * bench give [BENCH, BIKE].
	 */
	public List<AccessibilityType> getAmenityTypes(List<AmenitiesResponse> amenities)
	{
		List<AccessibilityType> results = new ArrayList<AccessibilityType>();
		
		if(hasBench(amenities))
			results.add(AccessibilityType.BENCH);

		if(hasWashroom(amenities))
			results.add(AccessibilityType.WASHROOM);
		
		if(hasBikeRack(amenities))
			results.add(AccessibilityType.BIKERACK);
		
		if(hasShelter(amenities))
			results.add(AccessibilityType.SHELTER);
		
		if(hasBike(amenities))
			results.add(AccessibilityType.BIKE);
		
		if(hasDisabled(amenities))
			results.add(AccessibilityType.DISABLED);
		
		return results;
	}
}
