/*
 * A fixed Favorite built from an id and the two type values, with an optional name.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

public class FavoriteImpl implements Favorite
{
	private final int id;
	private final FavoriteType favoriteType;
	private final SpecificFavoriteType specificFavoriteType;
	private final String name;
	
	/**
	 * Without a name argument the name becomes the empty string, the same as Favorite.EMPTY's
	 * name, rather than null.
	 */
	public FavoriteImpl(int id, FavoriteType favoriteType, SpecificFavoriteType specificFavoriteType)
	{
		this.id = id;
		this.favoriteType = favoriteType;
		this.specificFavoriteType = specificFavoriteType;
		this.name = "";
	}
	
	/**
	 * The name is stored exactly as passed; no check is made, so null is kept as null.
	 */
	public FavoriteImpl(int id, String name, FavoriteType favoriteType, SpecificFavoriteType specificFavoriteType)
	{
		this.id = id;
		this.name = name;
		this.favoriteType = favoriteType;
		this.specificFavoriteType = specificFavoriteType;
	}
	
	@Override
	public int getId()
	{
		return id;
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	
	@Override
	public FavoriteType getFavoriteType()
	{
		return favoriteType;
	}
	
	@Override
	public SpecificFavoriteType getSpecificFavoriteType()
	{
		return specificFavoriteType;
	}
}
