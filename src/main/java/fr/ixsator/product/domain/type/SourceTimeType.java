/*
 * Labels where a time comes from and which of those sources count as live.
 */
package fr.ixsator.product.domain.type;

public enum SourceTimeType {
	THEORICAL(0, "THEORICAL"),
	PREDICTED(1, "PREDICTED"),
	REALTIME(2, "REALTIME"),
	HISTORIZED(3, "HISTORIZED"),
	DEFAULT(4, "DEFAULT"),
	PRECALCULATED(5, "PRECALCULATED");
	
	private final int code;
	private final String label;
	
	private SourceTimeType(final int code, final String label){
		this.code = code;
		this.label = label;
	}
	
	/**
	 * True only for REALTIME and PREDICTED; null and the other four constants give false.
	 */
	public static boolean isLive(SourceTimeType sourceTimeType) {
		return sourceTimeType == SourceTimeType.REALTIME || sourceTimeType == SourceTimeType.PREDICTED;
	}
	
	/**
	 * Exact, case-sensitive match; null or unknown text gives THEORICAL.
	 */
	public static SourceTimeType fromLabel(final String label){
		for(final SourceTimeType sourceTimeType : SourceTimeType.values()){
			if(sourceTimeType.label.equals(label)) return sourceTimeType;
		}
		return THEORICAL;
	}
}
