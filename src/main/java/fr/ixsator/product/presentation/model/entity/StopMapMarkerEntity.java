/*
 * Map marker model for a transit stop, with a fixed id, name, position and transport mode and
 * mutable selection and visibility flags that map code toggles through the MapMarkerEntity
 * setters. Every instance reports the STOP_ITEM type. Equality and hashing rest on the id whenever
 * one is present.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public class StopMapMarkerEntity implements MapMarkerEntity {
    private final String id;
    private final String name;
    private final LatLng position;
    private final TransportModeType transportModeType;
    /**
     * Starts false, while isVisible starts true; both change only through setSelected and
     * setVisibility.
     */
    private boolean isSelected;
    private boolean isVisible;

    public StopMapMarkerEntity(String id, String name, LatLng position, TransportModeType transportModeType) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.transportModeType = transportModeType;
        this.isSelected = false;
        this.isVisible = true;
    }

    @Override
    public String getMapMarkerId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public AroundMeType getType() {
        return AroundMeType.STOP_ITEM;
    }

    /**
     * Built from the id alone, or from the transport mode when the id is null, so the selection and
     * visibility flags never change the hash.
     */
    @Override
    public int hashCode() {
        if (id != null) return id.hashCode();
        return transportModeType != null ? transportModeType.hashCode() : 0;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Two markers with a non-null id are equal when their ids match, whatever their flags. When
     * this id is null, the other id must also be null, and both the transport mode and the
     * selection flag must match. For example, two id-less markers with the same mode are equal
     * only while both are selected or both are unselected.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        StopMapMarkerEntity stopMapMarkerEntity = (StopMapMarkerEntity) obj;
        if (id != null)
            return id.equals(stopMapMarkerEntity.id);
        else if (stopMapMarkerEntity.id != null || transportModeType != stopMapMarkerEntity.transportModeType
                || this.isSelected != stopMapMarkerEntity.isSelected) return false;
        else
            return true;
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
