/*
 * Map marker for a bike station holding its id, name, free bike and free place counts, position
 * and server status, plus mutable selection and visibility flags. Equality and hashing cover only
 * the six constructor values, so flipping selection or visibility never changes how a marker
 * compares or where it sits in a hash-based collection.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public class BikeStationMapMarkerEntity implements MapMarkerEntity {
    private final String id;
    private final String name;
    private final int numberFreeBikeValue;
    private final int numberFreePlaceValue;

    private final LatLng position;
    private final String serverStatus;
    private boolean isSelected;
    private boolean isVisible;

    public BikeStationMapMarkerEntity(String id, String name, int numberFreeBikeValue,
                                      int numberFreePlaceValue, LatLng position, String serverStatus) {
        this.id = id;
        this.name = name;
        this.numberFreeBikeValue = numberFreeBikeValue;
        this.numberFreePlaceValue = numberFreePlaceValue;
        this.position = position;
        this.serverStatus = serverStatus;
        // A new marker starts unselected and visible.
        this.isSelected = false;
        this.isVisible = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BikeStationMapMarkerEntity that = (BikeStationMapMarkerEntity) o;

        // The int counts are compared first; each nullable reference then counts as equal only
        // when both sides are null or equals agrees.
        if (numberFreeBikeValue != that.numberFreeBikeValue) return false;
        if (numberFreePlaceValue != that.numberFreePlaceValue) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (serverStatus != null ? !serverStatus.equals(that.serverStatus) : that.serverStatus != null)
            return false;
        return position != null ? position.equals(that.position) : that.position == null;
    }

    @Override
    public String getMapMarkerId() {
        // The station id doubles as the map marker id.
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberFreeBikeValue() {
        return numberFreeBikeValue;
    }

    public int getNumberFreePlaceValue() {
        return numberFreePlaceValue;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    @Override
    public AroundMeType getType() {
        // Every instance reports the BIKE_STATION type.
        return AroundMeType.BIKE_STATION;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares with the multiply-by-31 scheme, a null
        // counting as 0, so equal markers get equal hashes; int overflow just wraps around.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + numberFreeBikeValue;
        result = 31 * result + numberFreePlaceValue;
        result = 31 * result + (serverStatus != null ? serverStatus.hashCode() : 0);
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
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setVisibility(boolean visible) {
        isVisible = visible;
    }
}
