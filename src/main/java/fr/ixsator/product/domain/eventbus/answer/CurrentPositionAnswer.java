/*
 * Value object for one location fix: all five fields are final and set once in the constructor,
 * with the coordinates as doubles and the bearing, speed and accuracy as floats.
 */
package fr.ixsator.product.domain.eventbus.answer;

/**
 * The newest location fix of the device.
 */
public class CurrentPositionAnswer {

    private final double latitude;
    private final double longitude;
    private final float bearing;
    private final float speed;
    private final float accuracy;

    public CurrentPositionAnswer(double latitude, double longitude, float bearing, float speed, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
