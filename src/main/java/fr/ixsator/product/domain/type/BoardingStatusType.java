/*
 * Turns a boarding label into a status, defaulting to DEPARTURE.
 */
package fr.ixsator.product.domain.type;

public enum BoardingStatusType {
	DEPARTURE("Departure"),
	ARRIVAL("Arrival"),
	CANCELLED("Cancelled");

	private final String label;

	private BoardingStatusType(final String label){
		this.label = label;
	}

	/**
	 * Exact, case-sensitive match: "Cancelled" and "Arrival" map to their constants, anything else
	 * to DEPARTURE; a null label throws NullPointerException at the first equals call.
	 */
	public static BoardingStatusType fromLabel(final String label){
		for(final BoardingStatusType boardingStatus : values()){
			if(label.equals(CANCELLED.getLabel())) return CANCELLED;
			if(label.equals(ARRIVAL.getLabel())) return ARRIVAL;
		}
		return DEPARTURE;
	}

	public String getLabel() {
		return label;
	}
}
