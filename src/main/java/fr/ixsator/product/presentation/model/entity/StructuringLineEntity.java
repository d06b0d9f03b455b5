/*
 * Wraps a domain Line with a drawn geometry, a direction order and a zoom-level type so the line
 * can be shown on the map, plus a visibility flag that starts false. Equality and hashing use only
 * uniqueMapId, which is fixed in the constructor. Because of this, one line can appear as several
 * distinct entities that differ by zoom level, endpoints or direction.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.type.ZoomLevelStructuringLineEntityType;

import java.util.List;
import java.util.Objects;

public class StructuringLineEntity implements AroundMeEntityMapInteraction {
    private static final String SEPARATOR = "-";
    private final String uniqueMapId;
    private final Line line;
    private final ZoomLevelStructuringLineEntityType zoomLevelStructuringLineEntityType;
    private final List<LatLng> lineGeometry;
    private final String directionOrder;
    private boolean visible; // By default not visible

    public StructuringLineEntity(Line line, List<LatLng> lineGeometry, String directionOrder, ZoomLevelStructuringLineEntityType zoomLevelStructuringLineEntityType) {
        this.line = line;
        this.lineGeometry = lineGeometry;
        this.zoomLevelStructuringLineEntityType = zoomLevelStructuringLineEntityType;
        this.directionOrder = directionOrder;
        if (lineGeometry != null && lineGeometry.size() >= 2) {
            this.uniqueMapId = zoomLevelStructuringLineEntityType.getId() + SEPARATOR
                    + lineGeometry.get(0) + SEPARATOR + directionOrder + SEPARATOR
                    + lineGeometry.get(lineGeometry.size() - 1);
        } else {
            this.uniqueMapId = line.getId() + SEPARATOR + directionOrder;
        }
        visible = false;
    }

    /**
     * Returns the line id rather than uniqueMapId, so entities that differ by geometry or
     * direction share the same marker id.
     */
    @Override
    public String getMapMarkerId() {
        return String.valueOf(line.getId());
    }

    public List<LatLng> getLineGeometry() {
        return lineGeometry;
    }

    public String getName() {
        return line.getLongName();
    }

    public String getLineNumber() {
        return line.getShortName();
    }

    public String getLineColor() {
        return line.getColor();
    }

    public String getOperatorName() {
        return line.getNumber();
    }

    public String getDirectionOrder() {
        return directionOrder;
    }

    public Line getLine() {
        return line;
    }

    public TransportModeType getTransportModeType() {
        return line.getTransportMode();
    }

    public String getUniqueMapId() {
        return uniqueMapId;
    }

    public ZoomLevelStructuringLineEntityType getZoomLevelStructuringLineEntityType() {
        return zoomLevelStructuringLineEntityType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StructuringLineEntity) {
            return ((StructuringLineEntity) obj).getUniqueMapId().equals(getUniqueMapId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uniqueMapId);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
