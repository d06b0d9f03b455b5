/*
 * Describes favorite kinds, each with a numeric code and a type name.
 */
package fr.ixsator.product.domain.type;

public enum FavoriteType {
	
	LINE(0, 11, "FavoriteLine"),
	ITINERARY(1, 10, "FavoriteJourney"),
	ADDRESS(2, 3, "FavoriteAddress"),
	POI(3, 1, "FavoritePoi"),
	STOP(4, 4, "FavoriteStop");
	
	private final int index;
	private final int code;
	private final String typeName;
	
	private FavoriteType(final int index, final int code, final String typeName){
		this.index = index;
		this.code = code;
		this.typeName = typeName;
	}
	
	/**
	 * Codes do not follow declaration order, so fromCode(10) gives ITINERARY and fromCode(3) gives
	 * ADDRESS; an unlisted code such as 2 falls back to POI.
	 */
	public static FavoriteType fromCode(final int code){
		for(final FavoriteType favorite: FavoriteType.values()){
			if(favorite.code == code) return favorite;
		}
		return POI;
	}

	public int getCode() {
		return code;
	}

	public String getTypeName(){
		return typeName;
	}
}
