/*
 * Recognises accessibility attributes, given as a label plus a code, through matches.
 */
package fr.ixsator.product.domain.type;

public enum AccessibilityType {
	BIKE("BIKEONBOARD", "1", true),
	DISABLED("PMR", "0", false),
	SHELTER("shelter", "1", true),
	WASHROOM("washroom", "1", true),
	BENCH("bench", "1", true),
	BIKERACK("bike_rack", "1", true),
	BLIND_ACCESS("blindAccess", "2", true),
	DEAF_ACCESS("deaf_access", "2", true),
	MENTAL_ILLNESS_ACCESS("mental_illness_access", "2", true),
	WHEEL_CHAIR_ACCESS("wheel_chair", "2", true),
	NO_ACCESSIBILITY("no_accessibility", "0", true);
	
	private final String label;
	private final String code;
	private final boolean flag;
	
	private AccessibilityType(final String label, final String code, final boolean flag){
		this.label = label;
		this.code = code;
		this.flag = flag;
	}
	
	/**
	 * The label must match exactly, and the code test flips on flag: a flagged constant needs the
	 * same code, while DISABLED, the only unflagged one, needs a different code, so ("PMR","1")
	 * matches DISABLED but ("PMR","0") does not.
	 */
	public boolean matches(final String label, final String code){
		return this.label.equals(label) && this.flag == this.code.equals(code);
	}
}
