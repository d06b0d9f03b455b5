/*
 * Classifies location points by numeric code, text label and rank, with lookups from each that
 * return UNKNOW when nothing matches.
 */
package fr.ixsator.product.domain.type;

public enum PointType {
	UNKNOW(-1, "", -1),
	POI(0, "Poi", 1),
	BOARDING_POSITION(1, "Boarding_Position", 2),
	QUAY(2, "Quay", 2),
	ADDRESS(3,"Address", 3),
	STOP_PLACE(4, "Stop_Place", 4),
	COMMERCIAL_STOP_POINT(5, "Commercial_Stop_Point", 4),
	ROAD_LINK(6, "Road_Link", 7);
	
	private final int code;
	private final String label;
	private final int rank;
	
	private PointType(final int code, final String label, final int rank){
		this.code = code;
		this.label = label;
		this.rank = rank;
	}
	
	public static PointType fromCode(final int code){
		for(PointType pointType: PointType.values()){
			if(pointType.getCode() == code) return pointType;
		}
		return UNKNOW;
	}
	
	/**
	 * Comparison ignores case, so "quay" and "QUAY" both give QUAY.
	 */
	public static PointType fromLabel(final String label){
		if(label == null) return UNKNOW;
		for(PointType pointType : PointType.values()) {
			if(pointType.getLabel().equalsIgnoreCase(label.toLowerCase())) {
				return pointType;
			}
		}
		return UNKNOW;
	}
	
	/**
	 * A code sent as text is either a label or a code written in decimal. Anything else gives
	 * UNKNOW.
	 */
	public static PointType fromCode(final String code){
		if(code == null) return UNKNOW;
		// Text that parses as an integer is looked up only by code, so " 3 " gives ADDRESS after
		// trimming and "9" gives UNKNOW with no label lookup, while "Quay" fails parsing and goes
		// to fromLabel.
		try {
			return fromCode(Integer.parseInt(code.trim()));
		} catch (NumberFormatException e) {
			return fromLabel(code.trim());
		}
	}
	
	/**
	 * Returns the first constant in declaration order with that rank; ranks 2 and 4 are each
	 * shared, so 2 always gives BOARDING_POSITION and 4 STOP_PLACE, and QUAY and
	 * COMMERCIAL_STOP_POINT never come back from here.
	 */
	public static PointType fromRank(final int rank){
		for(final PointType pointType: PointType.values()){
			if(pointType.getRank() == rank) return pointType;
		}
		return UNKNOW;
	}
    
	public int getCode() {
		return code;
	}
	
	public String getLabel() {
		return label;
	}

	public int getRank() {
		return rank;
	}
}
