/*
 * Marks a favorite as home, work or neither, stored as a numeric value.
 */
package fr.ixsator.product.domain.type;

public enum SpecificFavoriteType {
	NONE(0, 0, "None"),
	HOME(1, 1, "Home"),
	WORK(2, 2, "Work");
	
	private final int index;
	private final int value;
	private final String label;
	
	private SpecificFavoriteType(final int index, final int value, final String label) {
		this.index = index;
		this.value = value;
		this.label = label;
	}
	
	/**
	 * Values 1 and 2 give HOME and WORK; 0 and any unlisted value give NONE.
	 */
	public static SpecificFavoriteType fromValue(final int value) {
		for(SpecificFavoriteType specificFavoriteType: SpecificFavoriteType.values()){
			if(specificFavoriteType.value == value) return specificFavoriteType;
		}
		return NONE;
	}

	public int getValue() {
		return value;
	}
}
