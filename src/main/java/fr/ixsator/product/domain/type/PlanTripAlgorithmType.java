/*
 * Trip planning algorithms identified by the string codes "1" to "3".
 */
package fr.ixsator.product.domain.type;

public enum PlanTripAlgorithmType {
	FASTEST("1"),
	MIN_CHANGES("2"),
	SHORTEST("3");
	
	private final String code;
	
	private PlanTripAlgorithmType(final String code){
		this.code = code;
	}
	
	/**
	 * Compares exactly, so "2" gives MIN_CHANGES while null or "02" gives FASTEST.
	 */
	public static PlanTripAlgorithmType fromCode(final String code){
		for(PlanTripAlgorithmType algorithm: PlanTripAlgorithmType.values()){
			if(algorithm.code.equals(code)) return algorithm;
		}
		return FASTEST;
	}
	
	public String getCode(){
		return code;
	}

}
