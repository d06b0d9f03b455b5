// Stand-in for com.google.android.gms.maps.model.Polygon of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a polygon kept in the map's memory;
// remove() takes it off the map. Nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon extends PolyShape {

    private final List<List<LatLng>> holes;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;

    /**
     * Made by the map stand-in; {@code map} is the map's list of polygons.
     */
    public Polygon(String id, PolygonOptions options, Collection<Polygon> map) {
        super(id, map, options.getPoints(), options.getZIndex(), options.isVisible(), options.isGeodesic(), options.isClickable());
        this.holes = new ArrayList<>(options.getHoles());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
