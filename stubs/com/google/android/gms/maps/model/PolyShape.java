// Not a class of the Google Maps Android SDK: the state the Polygon and Polyline stand-ins share
// (id, the map's list the shape is kept in, its points, z-index and flags), kept in one place.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

abstract class PolyShape {

    private final String id;
    private final Collection<?> map;
    private List<LatLng> points;
    private float zIndex;
    private boolean visible;
    private boolean geodesic;
    private boolean clickable;

    PolyShape(String id, Collection<?> map, List<LatLng> points, float zIndex, boolean visible, boolean geodesic, boolean clickable) {
        this.id = id;
        this.map = map;
        this.points = new ArrayList<>(points);
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        map.remove(this);
    }

    /**
     * A copy, as the SDK returns.
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Equal when of the same kind with the same id.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && id.equals(((PolyShape) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
