/*
 * Pairs arrival and departure with string codes that fromCode reads back.
 */
package fr.ixsator.product.domain.type;

public enum PlanTripDateType {
	ARRIVAL("Arrival", "65"),
	DEPARTURE("Departure", "68");

	private final String label;
	private final String code;

	private PlanTripDateType(final String label, final String code){
		this.label = label;
		this.code = code;
	}

	/**
	 * String.valueOf turns null into "null", which matches no code, so null and any code other
	 * than "68" give ARRIVAL.
	 */
	public static PlanTripDateType fromCode(final String codeStr){
		final String code = String.valueOf(codeStr);
		for(PlanTripDateType date: PlanTripDateType.values()){
			if(date.getCode().equals(code)) return date;
		}
		return ARRIVAL;
	}

	public String getCode(){
		return code;
	}
}
