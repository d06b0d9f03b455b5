// Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps Android SDK
// (play-services-maps, not served for the support library): a marker kept in the map's memory;
// remove() takes it off the map. Nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final String id;
    private final Collection<Marker> map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float infoWindowAnchorU;
    private float infoWindowAnchorV;
    /**
     * The SDK class lets callers read isDraggable, isFlat, getAlpha and getZIndex. This stub
     * stores those values but has no getters for them.
     */
    private boolean draggable;
    private boolean visible;
    private boolean flat;
    private float rotation;
    private float alpha;
    private float zIndex;
    /**
     * The SDK class exposes this state through isInfoWindowShown(). This stub keeps the flag but
     * has no getter, so code outside this class cannot read it.
     */
    private boolean infoWindowShown;

    /**
     * Made by the map stand-in; {@code map} is the map's list of markers.
     */
    public Marker(String id, MarkerOptions options, Collection<Marker> map) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position must be specified for a marker");
        }
        this.id = id;
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.infoWindowAnchorU = options.getInfoWindowAnchorU();
        this.infoWindowAnchorV = options.getInfoWindowAnchorV();
        this.draggable = options.isDraggable();
        this.visible = options.isVisible();
        this.flat = options.isFlat();
        this.rotation = options.getRotation();
        this.alpha = options.getAlpha();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        infoWindowShown = false;
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public void setInfoWindowAnchor(float u, float v) {
        this.infoWindowAnchorU = u;
        this.infoWindowAnchorV = v;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * Shown only while the marker is on the map and visible.
     */
    public void showInfoWindow() {
        infoWindowShown = visible && map.contains(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
