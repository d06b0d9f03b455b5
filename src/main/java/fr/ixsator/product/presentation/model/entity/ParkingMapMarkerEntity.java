/*
 * Describes a parking lot shown as a map marker. Identity, name, car capacity, free places,
 * parking type and position are fixed at construction. Selection and visibility are mutable flags
 * toggled through the marker interface. Equality and hashing use the fixed data only, so toggling
 * a marker does not change how it compares.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public class ParkingMapMarkerEntity implements MapMarkerEntity {

    private final String id;
    private final String name;
    private final int carCapacity;
    private final int freePlaces;
    private final int parkingType;
    private final LatLng position;

    private boolean isSelected;
    private boolean isVisible;


    public ParkingMapMarkerEntity(final String id, final String name, final int carCapacity, final int freePlaces,
                                  final LatLng position, final int parkingType) {

        this.id = id;
        this.name = name;
        this.carCapacity = carCapacity;
        this.freePlaces = freePlaces;
        this.position = position;
        this.parkingType = parkingType;

        // A new marker starts unselected and visible.
        isSelected = false;
        isVisible = true;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

            else if (o == null || getClass() != o.getClass()) {

            return false;
        }

        ParkingMapMarkerEntity that = (ParkingMapMarkerEntity) o;

        // The three int fields are compared directly. The id, name and position are compared
        // null-safely: two nulls match, while one null and one value do not.
        return carCapacity == that.carCapacity && freePlaces == that.freePlaces && parkingType == that.parkingType
                && !(id != null ? !id.equals(that.id) : that.id != null) && !(name != null ? !name.equals(that.name) : that.name != null)
                && !(position != null ? !position.equals(that.position) : that.position != null);
    }

    public int getCarCapacity() {
        return carCapacity;
    }

    public int getFreePlaces() {
        return freePlaces;
    }

    @Override
    public String getMapMarkerId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParkingType() {
        return parkingType;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Always PARKING, whatever the parkingType value.
     */
    @Override
    public AroundMeType getType() {
        return AroundMeType.PARKING;
    }

    @Override
    public int hashCode() {

        // Combines id, name, car capacity, free places and position with a multiplier of 31,
        // counting a null as 0. Equal markers agree on all of these fields, so their hashes match.
        int result = id != null ? id.hashCode() : 0;

        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + carCapacity;
        result = 31 * result + freePlaces;
        result = 31 * result + (position != null ? position.hashCode() : 0);

        return result;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setVisibility(final boolean isVisible) {
        this.isVisible = isVisible;
    }
}
