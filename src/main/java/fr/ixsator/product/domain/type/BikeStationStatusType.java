/*
 * Reads a station status text into one of four constants.
 */
package fr.ixsator.product.domain.type;

public enum BikeStationStatusType {
	UNKNOWN(0, "UNKNOWN"),
	OPEN(0, "OPEN"),
	CLOSED(0, "CLOSED"),
	NOT_PUBLIC(0, "NOT_PUBLIC");
	
	private final int code;
	private final String statusName;

	private BikeStationStatusType(final int code, final String statusName){
		this.code = code;
		this.statusName = statusName;
	}
	
	/**
	 * Null gives NOT_PUBLIC; otherwise the first constant whose name contains the text wins, so
	 * "CLOS" gives CLOSED, while "CLOSED_TODAY" is contained in no name and gives OPEN.
	 */
	public static BikeStationStatusType fromStatusText(final String statusText){
		if(statusText == null) return NOT_PUBLIC;
		for(BikeStationStatusType bikeStationStatusType : BikeStationStatusType.values()) {
			if(bikeStationStatusType.getStatusName().contains(statusText)) return bikeStationStatusType;
		}
		return OPEN;
	}
	
	public String getStatusName() {
		return statusName;
	}
}
