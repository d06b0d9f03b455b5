/*
 * Represents one parking item in an around-me list: string id, name, locality, status text, car
 * capacity, free places, distance and a category icon, plus the TripPoint behind it. Items sort by
 * distance, are equal by id, name and locality, and carry one mutable clicked flag that takes no
 * part in equality.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.Objects;

public class ParkingAroundItemViewModel implements AroundMeItemViewModel, TripPointEntity {

    private final String id;
    private final String name;
    private final String localityName;
    private final String status;
    private final int carCapacity;
    private final int freePlace;
    private final int distance;
    private final CategoryIcon categoryIcon;
    private final TripPoint tripPoint;
    private boolean isClicked;

    public ParkingAroundItemViewModel(String id,
                                      String name,
                                      String localityName,
                                      String status,
                                      int carCapacity,
                                      int freePlace,
                                      int distance,
                                      CategoryIcon categoryIcon,
                                      final TripPoint tripPoint) {
        this.id = id;
        this.name = name;
        this.localityName = localityName;
        this.status = status;
        this.carCapacity = carCapacity;
        this.freePlace = freePlace;
        this.distance = distance;
        this.categoryIcon = categoryIcon;
        this.tripPoint = tripPoint;
        isClicked = false;
    }

    @Override
    public int compareTo(AroundMeItemViewModel another) {
        // Sorts ascending by distance: 120 against 300 gives -180, so the 120 item comes first;
        // any AroundMeItemViewModel compares by the same rule.
        return this.distance - another.getDistance();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParkingAroundItemViewModel that = (ParkingAroundItemViewModel) o;
        // Compares the numeric id from getId, so ids "7" and "07" both parse to 7 and count as
        // equal when name and locality also match.
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getLocalityName(), that.getLocalityName());
    }

    @Override
    public AroundMeType getAroundMeType() {
        return AroundMeType.PARKING;
    }

    public int getCarCapacity() {
        return carCapacity;
    }

    @Override
    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    public int getFreePlace() {
        return freePlace;
    }

    @Override
    public int getId() {
        // Parses the stored string on each call with Integer.valueOf, which throws
        // NumberFormatException when the id is not a decimal integer; equals and hashCode both go
        // through here.
        return Integer.valueOf(id);
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    @Override
    public String getMapMarkerId() {
        // The marker id is the raw string, unparsed, so it keeps forms such as leading zeros that
        // getId drops.
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public TripPoint getTripPoint() {
        return tripPoint;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName(), getLocalityName());
    }

    @Override
    public boolean isClicked() {
        return isClicked;
    }

    /**
     * The clicked flag is the only field that changes after construction; it starts false.
     */
    @Override
    public void setClicked(boolean clicked) {
        this.isClicked = clicked;
    }
}
