package fr.ixsator.product.domain;

/**
 * Accessibility of a line: blind, deaf, mental illness and wheelchair access. Not to be confused
 * with the amenity enum fr.ixsator.product.domain.type.AccessibilityType.
 */
public class AccessibilityType {

	/**
	 * No access of any kind; used when the server sends no accessibility.
	 */
	public static final AccessibilityType DEFAULT = new AccessibilityType(false, false, false, false);

	/**
	 * No access known; a line built without accessibility carries it.
	 */
	public static final AccessibilityType UNKNOWN = new AccessibilityType(false, false, false, false);

	private final boolean blindAccess;
	private final boolean deafAccess;
	private final boolean mentalIllnessAccess;
	private final boolean wheelChairAccess;

	public AccessibilityType(boolean blindAccess, boolean deafAccess, boolean mentalIllnessAccess, boolean wheelChairAccess) {
		this.blindAccess = blindAccess;
		this.deafAccess = deafAccess;
		this.mentalIllnessAccess = mentalIllnessAccess;
		this.wheelChairAccess = wheelChairAccess;
	}

	public boolean hasBlindAccess() {
		return blindAccess;
	}

	public boolean hasDeafAccess() {
		return deafAccess;
	}

	public boolean hasMentalIllnessAccess() {
		return mentalIllnessAccess;
	}

	public boolean hasWheelChairAccess() {
		return wheelChairAccess;
	}

	/**
	 * Whether the line is shown as disabled friendly, that is whether it has wheelchair access.
	 */
	public boolean getAccessibilityStatus() {
		return wheelChairAccess;
	}
}
