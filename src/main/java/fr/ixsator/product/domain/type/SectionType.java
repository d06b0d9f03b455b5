/*
 * Classifies the sections of a journey path and records whether a section ends the journey.
 */
package fr.ixsator.product.domain.type;

public enum SectionType {
	DEPARTURE(0, false),
	STEP(1, false),
	ARRIVAL(2, true),
	DEPARTURE_AND_ARRIVAL(3, true),
	STOPOVER(4, false);
	
	private final int index;
	private final boolean endsJourney;
	
	private SectionType(final int index, final boolean endsJourney){
		this.index = index;
		this.endsJourney = endsJourney;
	}

    /**
     * Find section type from section index
     * @param index (0, 1, 2, ...)
     * @return #SectionType
     */
    public static SectionType fromIndex(final int index) {
        // Starts from STEP, so an index without a constant, such as 9, returns STEP.
        SectionType sectionType = STEP;
        for (final SectionType item : SectionType.values()) {
            if (item.index == index) {
                sectionType = item; break;
            }
        }
        return sectionType;
    }

    /**
     * Checks run in order: a single path means DEPARTURE_AND_ARRIVAL, then VIA mode means STOPOVER
     * even at either end, then first and last index; with pathCount 4, index 0 gives DEPARTURE, 3
     * gives ARRIVAL, 1 gives STEP, and a VIA section at 3 gives STOPOVER.
     */
    public static SectionType fromPosition(final int index, final int pathCount, final TransportModeType transportMode) {
        return (pathCount == 1) ? DEPARTURE_AND_ARRIVAL :
                (transportMode == TransportModeType.VIA)  ? STOPOVER :
                        (index == 0) ? DEPARTURE :
                                (index == pathCount - 1) ? ARRIVAL :
                                        STEP;
    }
	
	/* GETTERS & SETTERS */
	public int getIndex(){ return this.index; }
	public boolean isEndsJourney(){ return this.endsJourney; }
}
