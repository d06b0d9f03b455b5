/*
 * Display model for a bike station in the around-me list: counts of free bikes and free places,
 * distance, icon and trip point. The clicked flag is the only mutable field, and it starts false.
 * The id is kept as a String and used as-is for the map marker id; getId parses it to an int.
 * Entries are ordered by ascending distance, while equality and hashing use id, name and locality.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.Objects;

public class BikeStationAroundItemViewModel implements AroundMeItemViewModel, TripPointEntity {

	private final String id;
	private final String name;
	private final String localityName;
	private final String status;
	private final int numberFreeBike;
	private final int numberFreePlace;
	private final int distance;
	private final CategoryIcon categoryIcon;
	private final TripPoint tripPoint;
	private boolean isClicked;

	public BikeStationAroundItemViewModel(String id, String name, String localityName, String status, int numberFreeBike, int numberFreePlace, int distance, CategoryIcon categoryIcon, TripPoint tripPoint) {
		this.id = id;
		this.name = name;
		this.localityName = localityName;
		this.status = status;
		this.numberFreeBike = numberFreeBike;
		this.numberFreePlace = numberFreePlace;
		this.distance = distance;
		this.categoryIcon = categoryIcon;
		this.tripPoint = tripPoint;
		this.isClicked = false;
	}

	@Override
	public CategoryIcon getCategoryIcon() {
		return categoryIcon;
	}

	@Override
	public int getDistance() {
		return distance;
	}

	@Override
	public int getId() {
		// The string is parsed on every call. A non-numeric id throws NumberFormatException here
		// and, through this call, in equals and hashCode.
		return Integer.valueOf(id);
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
	public int compareTo(AroundMeItemViewModel aroundMeViewModel) {
		// Negative when this entry is nearer, e.g. 120 vs 450 → -330, so sorting puts the closest
		// entries first.
		return this.distance - aroundMeViewModel.getDistance();
	}

	@Override
	public AroundMeType getAroundMeType() {
		return AroundMeType.BIKE_STATION;
	}

	@Override
	public boolean isClicked() {
		return isClicked;
	}

	@Override
	public void setClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}

	@Override
	public String getMapMarkerId() {
		return id;
	}

	@Override
	public TripPoint getTripPoint() {
		return tripPoint;
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance is never equal to a subclass instance.
        if ((o == null) || (getClass() != o.getClass())) return false;
        BikeStationAroundItemViewModel that = (BikeStationAroundItemViewModel) o;
        // Distance, status and the two counts are ignored, so two snapshots of the same station
        // with different free-bike counts are equal.
        return Objects.equals(getId(), that.getId()) &&
               Objects.equals(getName(), that.getName()) &&
               Objects.equals(getLocalityName(), that.getLocalityName());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, which keeps the two consistent.
        return Objects.hash(getId(), getName(), getLocalityName());
    }

}
