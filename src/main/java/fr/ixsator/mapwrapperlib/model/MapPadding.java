package fr.ixsator.mapwrapperlib.model;

/**
 * Padding of the map's viewport in pixels, in the order GoogleMap.setPadding takes it: left, top,
 * right, bottom.
 */
public class MapPadding {

    private final int left;

    private final int top;

    private final int right;

    private final int bottom;

    public MapPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }
}
