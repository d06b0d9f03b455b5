/*
 * Immutable latitude/longitude pair with value equality, so equal coordinates compare and hash
 * alike.
 */
package fr.ixsator.mapwrapperlib.model;

/**
 * Model used to create a position and the related methods.
 */
public class Position {

    private final double latitude;

    private final double longitude;

    public Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Get reference to latitude
     *
     * @return latitude
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Get reference to longitude
     *
     * @return longitude
     */
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes, not instanceof, means an instance of a subclass never equals a plain
        // Position.
        if (o == null || getClass() != o.getClass()) return false;
        Position position = (Position) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(position.getLatitude(), getLatitude()) != 0) return false;
        return Double.compare(position.getLongitude(), getLongitude()) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        // doubleToLongBits draws the same distinctions as Double.compare, which keeps hashCode
        // consistent with equals.
        temp = Double.doubleToLongBits(getLatitude());
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves.
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getLongitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
