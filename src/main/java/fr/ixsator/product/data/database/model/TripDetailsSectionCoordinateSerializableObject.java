/*
 * Latitude and longitude pair used in the nested lists of section geometry. The values are boxed
 * Doubles, so either may be null. equals and hashCode go through Objects, which compares with
 * Double.equals; NaN therefore equals NaN, while 0.0 and -0.0 differ.
 */
package fr.ixsator.product.data.database.model;

import java.io.Serializable;
import java.util.Objects;

public class TripDetailsSectionCoordinateSerializableObject implements Serializable {

    public Double latitude;
    public Double longitude;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripDetailsSectionCoordinateSerializableObject that = (TripDetailsSectionCoordinateSerializableObject) o;
        return Objects.equals(latitude, that.latitude) &&
            Objects.equals(longitude, that.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}
