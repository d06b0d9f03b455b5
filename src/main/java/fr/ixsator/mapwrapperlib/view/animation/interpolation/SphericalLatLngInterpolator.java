/*
 * Moves between two LatLng points along the great circle joining them. It converts both points to
 * 3D unit vectors, weights them by the slerp coefficients, and converts the result back to
 * degrees.
 */
package fr.ixsator.mapwrapperlib.view.animation.interpolation;

import com.google.android.gms.maps.model.LatLng;

public class SphericalLatLngInterpolator implements Interpolator<LatLng> {

    /**
     * Haversine form: takes two points in radians and returns the angle between them at the
     * sphere's centre, also in radians.
     */
    private double centralAngle(double lat1, double lng1, double lat2, double lng2) {
        return 2d * Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2d), 2d) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng1 - lng2) / 2d), 2d)));
    }

    @Override
    public LatLng interpolate(float fraction, LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double toLat = Math.toRadians(to.latitude);
        double toLng = Math.toRadians(to.longitude);
        double cosFromLat = Math.cos(fromLat);
        double cosToLat = Math.cos(toLat);
        double d = centralAngle(fromLat, fromLng, toLat, toLng);
        double sinD = Math.sin(d);
        // A sine near zero means the points coincide or are antipodal, and the weights below would
        // divide by almost zero, so the start point is returned unchanged.
        if (sinD < 1e-6) {
            return from;
        }
        // Slerp weights: at fraction 0, ai is 1 and bi is 0, so the result is the start point; at
        // fraction 1 the weights swap and the result is the end point.
        double ai = Math.sin((1f - fraction) * d) / sinD;
        double bi = Math.sin((fraction) * d) / sinD;
        double x = ai * cosFromLat * Math.cos(fromLng) + bi * cosToLat * Math.cos(toLng);
        double y = ai * cosFromLat * Math.sin(fromLng) + bi * cosToLat * Math.sin(toLng);
        double z = ai * Math.sin(fromLat) + bi * Math.sin(toLat);
        // Latitude comes from z against the horizontal length of the vector, and longitude from
        // atan2, which keeps it between -180 and 180 after conversion.
        double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
        double lng = Math.atan2(y, x);
        return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
    }
}
