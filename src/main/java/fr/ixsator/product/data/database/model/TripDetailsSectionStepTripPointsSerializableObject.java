/*
 * Serializable record of a point at either end of a trip step, used by
 * TripDetailsSectionStepSerializableObject for its departure and arrival, with every field taking
 * part in equals and hashCode.
 */
package fr.ixsator.product.data.database.model;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;

import java.io.Serializable;
import java.util.Objects;

public class TripDetailsSectionStepTripPointsSerializableObject implements Serializable {
    public int id;
    public String name;
    public int distance;
    public double latitude;
    public double longitude;
    public String cityName;
    public PointType type;
    public CategoryType category;

    public TripDetailsSectionStepTripPointsSerializableObject() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripDetailsSectionStepTripPointsSerializableObject that = (TripDetailsSectionStepTripPointsSerializableObject) o;
        return id == that.id &&
                distance == that.distance &&
                Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Objects.equals(name, that.name) &&
                Objects.equals(cityName, that.cityName) &&
                type == that.type &&
                category == that.category;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, distance, latitude, longitude, cityName, type, category);
    }
}
