/*
 * Converts a point into its request form: the type is sent as its rank, and coordinates and number
 * are kept only for road links and addresses.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.domain.type.PointType;

public class TripPointRequest {

  @SerializedName(value = "TypePoint")
  public Integer typePoint;

  @SerializedName(value = "IdPoint")
  public Integer idPoint;

  @SerializedName(value = "Latitude")
  public Double latitude;

  @SerializedName(value = "Longitude")
  public Double longitude;

  @SerializedName(value = "Number")
  public String number;

  public TripPointRequest(PointType typePoint, Integer idPoint, Double latitude, Double longitude, String number) {
    this.typePoint = typePoint.getRank();
    this.idPoint = idPoint;

    // For any other point type, latitude, longitude and number stay null. For these two types,
    // number must not be null, and an empty number also leaves the field null.
    if (typePoint == PointType.ROAD_LINK || typePoint == PointType.ADDRESS) {
      this.latitude = latitude;
      this.longitude = longitude;

      if (number != "" && !number.isEmpty()) {
        this.number = number;
      }
    }
  }

}
