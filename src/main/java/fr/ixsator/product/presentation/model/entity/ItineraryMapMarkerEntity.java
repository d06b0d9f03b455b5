/*
 * Map marker for one itinerary point, made of a position and a MapItineraryType that also supplies
 * its id. Selection and visibility are fixed: it always reports unselected and visible, and both
 * setters do nothing.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public class ItineraryMapMarkerEntity implements MapMarkerEntity {

    private LatLng position;
    private MapItineraryType mapItineraryType;

    public ItineraryMapMarkerEntity(LatLng position, MapItineraryType mapItineraryType) {
        this.position = position;
        this.mapItineraryType = mapItineraryType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItineraryMapMarkerEntity that = (ItineraryMapMarkerEntity) o;

        if (position != null ? !position.equals(that.position) : that.position != null) return false;
        // Equality uses only the position and the type, the type compared by reference.
        return mapItineraryType == that.mapItineraryType;
    }

    public MapItineraryType getMapItineraryType() {
        return mapItineraryType;
    }

    @Override
    public String getMapMarkerId() {
        // The marker id comes from the type, so two markers of the same type share an id; a null
        // type, which equals and hashCode tolerate, throws here.
        return mapItineraryType.getId();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public AroundMeType getType() {
        return AroundMeType.ITINERARY_ITEM;
    }

    @Override
    public int hashCode() {
        int result = position != null ? position.hashCode() : 0;
        result = 31 * result + (mapItineraryType != null ? mapItineraryType.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Ignored; isSelected keeps returning false.
     */
    @Override
    public void setSelected(boolean selected) {

    }

    /**
     * Ignored; isVisible keeps returning true.
     */
    @Override
    public void setVisibility(boolean visible) {

    }
}
