/*
 * Classifies disruption messages by numeric codes 1 to 15, converted by getCode and fromCode.
 */
package fr.ixsator.product.domain.type;

public enum DisruptionType {
	INFORMATION(1),
	DISRUPTION(2),
	REAL_TIME(3),
	ROAD_DISRUPTION(4),
	WEATHER(5),
	DISRUPTION_START(6),
	DISRUPTION_END(7),
	ITINERARY_MODIFICATION(8),
	CONSTRUCTION(9),
	ACCIDENT(10),
	STRIKE(11),
	DEMONSTRATION(12),
	EVENT(13),
	TIMETABLE(14),
	OBSTACLE(15);
	
	private final int code;
	
	private DisruptionType(final int code){
		this.code = code;
	}

	/**
	 * fromCode(11) gives STRIKE; any code without a constant, such as 0 or 16, falls back to
	 * INFORMATION.
	 */
	public static DisruptionType fromCode(final int code){
		for(final DisruptionType disruptionType : DisruptionType.values()){
			if(disruptionType.code == code) return disruptionType;
		}
		return INFORMATION;
	}
	
	public int getCode(){
		return code;
	}
}
