/*
 * Immutable latitude/longitude pair with value equality over both boxed Double components, using
 * Objects.equals, so null components are allowed.
 */
package fr.ixsator.product.domain.model;

import java.util.Objects;

public class Coordinate {
    private final Double latitude;
    private final Double longitude;

    public Coordinate(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coordinate that = (Coordinate) o;

        return Objects.equals(getLatitude(), that.getLatitude())
                && Objects.equals(getLongitude(), that.getLongitude());

    }

    /**
     * Hashes the same two components that equals compares, so equal coordinates share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getLatitude(), getLongitude());
    }
}
