/*
 * Turn directions, each with a numeric code and a label equal to its constant name, looked up by
 * label.
 */
package fr.ixsator.product.domain.type;

public enum RelativeDirectionType {
	UNKNOWN(0, "UNKNOWN"),
	HARD_LEFT(1, "HARD_LEFT"),
	START(2, "START"),
	HARD_RIGHT(3, "HARD_RIGHT"),
	LEFT(4, "LEFT"),
	RIGHT(5, "RIGHT"),
	LIGHT_LEFT(6, "LIGHT_LEFT"),
	CONTINUE(7, "CONTINUE"),
	LIGHT_RIGHT(8, "LIGHT_RIGHT");
	
	private int code;
	private final String label;
	
	private RelativeDirectionType(final int code, final String label){
		this.code = code;
		this.label = label;
	}

    /**
     * Find relative direction type from label
     * @param label (LIGHT_RIGHT, ...)
     * @return #RelativeDirectionType
     */
    public static RelativeDirectionType fromLabel(final String label) {
        // Exact, case-sensitive match, so "LEFT" gives LEFT but "left" or null gives UNKNOWN,
        // whose code is 0.
        for (final RelativeDirectionType item : RelativeDirectionType.values()) {
            if (item.label.equals(label))
                return item;
        }
        return UNKNOWN;
    }

    public int getCode(){ return this.code; }
}
