/*
 * Immutable display model for a bike station in the favourites list, holding counts, distance,
 * icon, trip point and a real-time availability flag. The id is stored as an int, and
 * getIdFavorite returns its decimal text. There is no equals override, so instances compare by
 * identity.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

public class BikeStationFavoriteViewModel  implements FavoriteItemViewModel, TripPointEntity {

	private final int id;
	private final String name;
	private final String localityName;
	private final String status;
	private final int numberFreeBike;
	private final int numberFreePlace;
	private final int distance;
	private final CategoryIcon categoryIcon;
	private final TripPoint tripPoint;
	private final boolean hasRealTime;

	public BikeStationFavoriteViewModel(int id, String name, String localityName, String status, int numberFreeBike, int numberFreePlace, int distance, CategoryIcon categoryIcon, TripPoint tripPoint, boolean hasRealTime) {
		this.id = id;
		this.name = name;
		this.localityName = localityName;
		this.status = status;
		this.numberFreeBike = numberFreeBike;
		this.numberFreePlace = numberFreePlace;
		this.distance = distance;
		this.categoryIcon = categoryIcon;
		this.tripPoint = tripPoint;
		this.hasRealTime = hasRealTime;
	}

	@Override
	public CategoryIcon getCategoryIcon() {
		return categoryIcon;
	}

	public int getDistance() {
		return distance;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getIdFavorite() {
		// Decimal text of the int id, e.g. 42 → "42".
		return String.valueOf(id);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLocalityName() {
		return localityName;
	}

	public String getStatus() {
		return status;
	}

	public int getNumberFreeBike() {
		return numberFreeBike;
	}

	public int getNumberFreePlace() {
		return numberFreePlace;
	}

	@Override
	public FavoriteEntityType getFavoriteType() {
		return FavoriteEntityType.BIKE_STATION;
	}

	@Override
	public TripPoint getTripPoint() {
		return tripPoint;
	}

	public boolean hasRealTime() {
		return hasRealTime;
	}

}
