// Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a polyline kept in the map's memory;
// remove() takes it off the map. Nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.List;

public final class Polyline extends PolyShape {

    private float width;
    private int color;
    private List<PatternItem> pattern;

    /**
     * Made by the map stand-in; {@code map} is the map's list of polylines.
     */
    public Polyline(String id, PolylineOptions options, Collection<Polyline> map) {
        super(id, map, options.getPoints(), options.getZIndex(), options.isVisible(), options.isGeodesic(), options.isClickable());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.pattern = options.getPattern();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
