/*
 * Turns an accessibility response into an AccessibilityType of four flags. Each flag is true only
 * when its response code equals 2, so any other code, such as 0 or 1, gives false.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.AccessibilityResponse;
import fr.ixsator.product.domain.AccessibilityType;

import javax.inject.Inject;

public class AccessibilityTranslator {

	
	private boolean isBlindAccess(int blindAccess)
	{
		return blindAccess == 2;
	}
	
	private boolean isDeafAccess(int deafAccess)
	{
		return deafAccess == 2;
	}
	
	private boolean isMentalIllnessAccess(int mentalIllnessAccess)
	{
		return mentalIllnessAccess == 2;
	}
	
	private boolean isWheelChairAccess(int wheelChairAccess)
	{
		return wheelChairAccess == 2;
	}
	
	@Inject
	public AccessibilityTranslator() {
	}
	
	/**
	 * The response must be non-null; the four flags are passed in the order blind, deaf, mental
	 * illness, wheelchair.
	 */
	public AccessibilityType translate(AccessibilityResponse accessibilityRespone)
	{
		
		boolean isBlindAccess = isBlindAccess(accessibilityRespone.blindAccess);
		boolean isDeafAccess = isDeafAccess(accessibilityRespone.deafAccess);
		boolean isMentalIllnessAccess = isMentalIllnessAccess(accessibilityRespone.mentalIllnessAccess);
		boolean isWheelChairAccess = isWheelChairAccess(accessibilityRespone.wheelChairAccess);
		
		return new AccessibilityType(isBlindAccess, isDeafAccess, isMentalIllnessAccess, isWheelChairAccess);
	}
	
	
	
}
