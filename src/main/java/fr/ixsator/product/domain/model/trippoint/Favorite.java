/*
 * Describes a favourite by id, name, favourite type and specific favourite type, with EMPTY as a
 * shared placeholder.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

public interface Favorite
{
	Favorite EMPTY = new Favorite()
	{
		@Override
		public int getId()
		{
			// The placeholder values are id -1, an empty name, FavoriteType.LINE and
			// SpecificFavoriteType.NONE.
			return -1;
		}
		
		@Override
		public String getName()
		{
			return "";
		}
		
		@Override
		public FavoriteType getFavoriteType()
		{
			return FavoriteType.LINE;
		}
		
		@Override
		public SpecificFavoriteType getSpecificFavoriteType()
		{
			return SpecificFavoriteType.NONE;
		}
	};
	
	int getId();
	
	String getName();
	
	FavoriteType getFavoriteType();
	
	SpecificFavoriteType getSpecificFavoriteType();
}
