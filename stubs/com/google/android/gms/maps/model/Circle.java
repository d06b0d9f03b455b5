// Stand-in for com.google.android.gms.maps.model.Circle of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a circle kept in the map's memory;
// remove() takes it off the map. Nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {

    private final String id;
    private final Collection<Circle> map;
    private LatLng center;
    private double radius;
    private float zIndex;

    /**
     * Made by the map stand-in; {@code map} is the map's list of circles.
     */
    public Circle(String id, CircleOptions options, Collection<Circle> map) {
        this.id = id;
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        if (center == null) {
            throw new NullPointerException("center must not be null.");
        }
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Circle && id.equals(((Circle) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
