package fr.ixsator.product.data.database.model;

import fr.ixsator.product.domain.model.trippoint.PublicAttributes;

import java.io.Serializable;
import java.util.Map;

/**
 * Serialized copy of a trip point (departure, arrival and via of a stored trip or of a favorite
 * trip). The point type is kept as its PointType rank.
 */
public class TripPointSerializableObject implements Serializable {
    public int id;
    public String name;
    public double latitude;
    public double longitude;
    public String localityName;
    public String number;
    public int pointType;
    public Map<String, PublicAttributes> pubicAttributesList;

    public TripPointSerializableObject() {
    }
}
