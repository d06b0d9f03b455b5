/*
 * Two line directions stored as the values 1 and 2.
 */
package fr.ixsator.product.domain.type;

public enum LineDirectionType {
	FIRST_DIRECTION(1),
	SECOND_DIRECTION(2);

	private int value;

	private LineDirectionType(int value) {
		this.value = value;
	}

	/**
	 * Any value other than 1 or 2, such as 0, is read as FIRST_DIRECTION.
	 */
	public static LineDirectionType fromValue(final int value){
		for(final LineDirectionType lineDirectionType : LineDirectionType.values()){
			if(lineDirectionType.getValue() == value) return lineDirectionType;
		}

		return FIRST_DIRECTION;
	}

	public int getValue() {
		return value;
	}

}
