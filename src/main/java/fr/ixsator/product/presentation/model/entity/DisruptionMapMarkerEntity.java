/*
 * Map marker for a traffic disruption carrying an id, type name, description, start and end times,
 * position and a type icon, with mutable selection and visibility flags. Equality and hashing use
 * only the id, type name, description, position and icon, so two markers that differ only in their
 * times or display flags compare equal.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

public class DisruptionMapMarkerEntity implements MapMarkerEntity {

    private final String id;
    private final String typeName;
    private final String description;
    private final String startTime;
    private final String endTime;
    private final LatLng position;
    private final TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon;
    /**
     * The constructor sets neither flag, so both start false: a new marker is unselected and not
     * visible until setVisibility(true) is called, unlike the bike station marker.
     */
    private boolean isSelected;
    private boolean isVisible;

    public DisruptionMapMarkerEntity(String id, String typeName, String description, String startTime,
                                     String endTime, LatLng position, TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon) {
        this.id = id;
        this.typeName = typeName;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
        this.trafficDisruptionSpecificTypeIcon = trafficDisruptionSpecificTypeIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisruptionMapMarkerEntity that = (DisruptionMapMarkerEntity) o;

        // Each nullable field counts as equal only when both sides are null or equals agrees.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (position != null ? !position.equals(that.position) : that.position != null) return false;
        // The icon is compared by reference, so a null icon equals only another null.
        return trafficDisruptionSpecificTypeIcon == that.trafficDisruptionSpecificTypeIcon;

    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getMapMarkerId() {
        // Returns the same value as getId; the disruption id doubles as the marker id.
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getStartTime() {
        return startTime;
    }

    public TrafficDisruptionSpecificTypeIcon getTrafficDisruptionSpecificTypeIcon() {
        return trafficDisruptionSpecificTypeIcon;
    }

    @Override
    public AroundMeType getType() {
        // Every disruption marker reports the TRAFFIC_DISRUPTION type.
        return AroundMeType.TRAFFIC_DISRUPTION;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares; their order here differs from equals,
        // which does not matter, because equal markers still get equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (trafficDisruptionSpecificTypeIcon != null ? trafficDisruptionSpecificTypeIcon.hashCode() : 0);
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
