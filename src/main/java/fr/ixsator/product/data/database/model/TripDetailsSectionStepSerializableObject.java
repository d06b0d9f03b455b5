/*
 * Holds one step of a trip section as a plain serializable record: the departure and arrival
 * points, the relative direction, a distance and lists of coordinates. Equality and hashing
 * compare the two endpoints, the direction and the distance only.
 */
package fr.ixsator.product.data.database.model;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.type.RelativeDirectionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TripDetailsSectionStepSerializableObject implements Serializable {
    public TripDetailsSectionStepTripPointsSerializableObject departure;
    public TripDetailsSectionStepTripPointsSerializableObject arrival;
    public RelativeDirectionType relativeDirection;
    public int distance;
    public ArrayList<List<Coordinate>> coordinates;

    public TripDetailsSectionStepSerializableObject() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripDetailsSectionStepSerializableObject that = (TripDetailsSectionStepSerializableObject) o;
        // The coordinates are not compared, so two steps with the same endpoints, direction and
        // distance are equal even when their coordinate lists differ.
        return distance == that.distance &&
                Objects.equals(departure, that.departure) &&
                Objects.equals(arrival, that.arrival) &&
                relativeDirection == that.relativeDirection;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(departure, arrival, relativeDirection, distance);
    }
}
