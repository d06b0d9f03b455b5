// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps Android SDK
// (play-services-maps 16 is not served): builds the camera changes the app asks for. Fitting
// bounds uses the Web-Mercator size of the box and the map's (or the given) size in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return position;
            }
        });
    }

    /**
     * Moves the target and keeps zoom, tilt and bearing.
     */
    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return new CameraPosition(target, zoom, 0, 0);
            }
        });
    }

    /**
     * Fits the bounds inside the map's area left by its padding, less {@code padding} on each
     * side. Like the SDK, it fails while the map has no size (before layout).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                if (map.getWidth() == 0 || map.getHeight() == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                            + "Map size can't be 0. Most likely, layout has not yet occured for the map view.");
                }
                int[] mapPadding = map.getPadding();
                return fit(bounds, map.getWidth() - mapPadding[0] - mapPadding[2] - 2 * padding,
                        map.getHeight() - mapPadding[1] - mapPadding[3] - 2 * padding, map.getDensity());
            }
        });
    }

    /**
     * Fits the bounds inside a width x height area, less {@code padding} on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width,
                                               final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return fit(bounds, width - 2 * padding, height - 2 * padding, map.getDensity());
            }
        });
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, float density) {
        double west = Projection.mercatorX(bounds.southwest.longitude);
        double east = Projection.mercatorX(bounds.northeast.longitude);
        if (east < west) {
            east += 1.0;
        }
        double north = Projection.mercatorY(bounds.northeast.latitude);
        double south = Projection.mercatorY(bounds.southwest.latitude);
        double base = Projection.worldSize(0f, density);
        double zoom = GoogleMap.MAX_ZOOM;
        if (east > west) {
            zoom = Math.min(zoom, log2(Math.max(width, 1) / ((east - west) * base)));
        }
        if (south > north) {
            zoom = Math.min(zoom, log2(Math.max(height, 1) / ((south - north) * base)));
        }
        LatLng center = new LatLng(Projection.latitude((north + south) / 2.0),
                (west + east) / 2.0 * 360.0 - 180.0);
        return new CameraPosition(center, (float) zoom, 0, 0);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
