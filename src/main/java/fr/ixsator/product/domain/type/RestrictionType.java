/*
 * Entry and exit restrictions, each known by a string code and a label.
 */
package fr.ixsator.product.domain.type;

public enum RestrictionType {
	NONE("0", "None"),
	ENTRY_NOT_ALLOWED("1", "EntryNotAllowed"),
	EXIT_NOT_ALLOWED("2", "ExitNotAllowed");
	
	private final String code;
	private final String label;
	
	private RestrictionType(final String code, final String label){
		this.code = code;
		this.label = label;
	}
	
	/**
	 * Accepts either form for each constant, so "1" and "EntryNotAllowed" both give
	 * ENTRY_NOT_ALLOWED; matching is case-sensitive, and null or unknown text gives NONE.
	 */
	public static RestrictionType fromCodeOrLabel(final String codeOrLabel){
		for(final RestrictionType restrictionType: RestrictionType.values()){
			if(restrictionType.label.equals(codeOrLabel) || restrictionType.code.equals(codeOrLabel)) return restrictionType;
		}
		return NONE;
	}
	
	/* GETTERS & SETTERS */
	public String getCode(){ return this.code; }
}
