/*
 * Maps a full-security bike network preference to a value: true gives FULL_SECURITY with 2, false
 * gives NONE with 0.
 */
package fr.ixsator.product.domain.type;

public enum PreferBikeNetworkType {
	FULL_SECURITY(0, 2),
	NONE(1, 0);

	private final int index;
	private final int value;

	private PreferBikeNetworkType(final int index, final int value){
		this.index = index;
		this.value = value;
	}

	public static PreferBikeNetworkType fromBoolean(final boolean fullSecurity){
		return fullSecurity ? FULL_SECURITY : NONE;
	}

	public int getValue(){
		return value;
	}
}
