package fr.ixsator.product.data.database.model;

import java.io.Serializable;

/**
 * Serialized in the favoriteSerializableObject column of the favorites tables: what is needed to
 * rebuild a favorite point, line or trip (see FavoriteTranslator).
 */
public class FavoriteSerializableObject implements Serializable {

    public String customName;
    public String name;

    // point favorites
    public double latitudeAddress;
    public double longitudeAddress;
    public String localityName;
    public int categoryId;
    public int transportMode;

    // line favorites
    public String lineNumber;
    public String lineColor;
    public int operatorId;
    public String operatorName;

    // trip favorites
    public TripPointSerializableObject departureTripPoint;
    public TripPointSerializableObject arrivalTripPoint;
    public TripPointSerializableObject stopOverTripPoint;
    public String algorithm;
    public String typeDate;

    public FavoriteSerializableObject() {
    }
}
