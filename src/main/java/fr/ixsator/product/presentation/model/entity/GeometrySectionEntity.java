/*
 * Value object for one drawable section of a route: an id, an ordered list of LatLng points, a
 * transport mode and a line color string, equal to another section only when all four match.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GeometrySectionEntity {

    /**
     * Shared placeholder section with no coordinates and the DEFAULT mode; the getter hands out
     * this list itself, so adding points to it would change it for every user of NO_OP.
     */
    public static final GeometrySectionEntity NO_OP = new GeometrySectionEntity("",
            new ArrayList<LatLng>(), TransportModeType.DEFAULT, "");


    private final String id;
    private final List<LatLng> sectionGeometryCoordinates;
    private final TransportModeType transportModeType;
    private final String lineColor;

    public GeometrySectionEntity(String id, List<LatLng> sectionGeometryCoordinates,
                                 TransportModeType transportModeType, String lineColor) {
        this.id = id;
        this.sectionGeometryCoordinates = sectionGeometryCoordinates;
        this.transportModeType = transportModeType;
        this.lineColor = lineColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeometrySectionEntity that = (GeometrySectionEntity) o;
        // List equality goes element by element and depends on order, so the same points in
        // reverse give a different section; transport modes are compared by reference.
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getSectionGeometryCoordinates(), that.getSectionGeometryCoordinates()) &&
                getTransportModeType() == that.getTransportModeType() &&
                Objects.equals(getLineColor(), that.getLineColor());
    }

    public String getId() {
        return id;
    }

    public String getLineColor() {
        return lineColor;
    }

    public List<LatLng> getSectionGeometryCoordinates() {
        return sectionGeometryCoordinates;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal sections hash alike.
        return Objects.hash(getId(), getSectionGeometryCoordinates(), getTransportModeType(), getLineColor());
    }
}
