/*
 * Holds the trip planning options under the JSON keys the server expects, filled once by its
 * constructor. Most values are stored as given. The exceptions are that bikeSpeed is fixed to
 * null, the excluded operators list is wrapped in a FilterOperatorIdsRequest, and the
 * preferBikeNetwork flag is turned into an integer security level.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.domain.type.PreferBikeNetworkType;

import java.util.List;
import java.util.Set;

/**
 * Options for planning a trip.
 */
public class PlanTripOptionRequest {

  /**
   * A typed null constant that the constructor assigns to bikeSpeed.
   */
  public static final Integer nullInteger = null;

  @SerializedName(value = "MaxWalkDistance")
  public Integer maxWalkDistance;

  @SerializedName(value = "WalkSpeed")
  public Integer walkSpeed;

  @SerializedName(value = "MaxCarDistance")
  public Integer maxCarDistance;

  @SerializedName(value = "MaxBikeDistance")
  public Integer maxBikeDistance;

  @SerializedName(value = "BikeSpeed")
  public Integer bikeSpeed;

  @SerializedName(value = "BikeOnBoard")
  public Boolean bikeOnBoard;

  @SerializedName(value = "FilterOperatorIds")
  public FilterOperatorIdsRequest filterOperatorIds;

  @SerializedName(value = "AuthorizedModes")
  public Set<String> authorizedModes;

  @SerializedName(value = "StopToPlaceCar")
  public Boolean stopToPlaceCar;

  @SerializedName(value = "ParkCategories")
  public int[] parkCategories;

  @SerializedName(value = "StopToPlaceBike")
  public Boolean stopToPlaceBike;

  @SerializedName(value = "Accessibility")
  public String accessibility;

  /**
   * A primitive int, so unlike the boxed fields it always has a value.
   */
  @SerializedName(value = "BikeSecurityLevel")
  public int bikeSecurityLevel;

  public PlanTripOptionRequest(Integer maxWalkDistance,
      Integer walkSpeed,
      Integer maxCarDistance,
      Integer maxBikeDistance,
      Integer bikeSpeed,
      Boolean bikeOnBoard,
      Boolean preferBikeNetwork,
      List<String> excludedOperators,
      Set<String> transportMeans,
      Boolean originCarPark,
      int[] parkCategories,
      Boolean destinationCarPark,
      String accessibility) {
    this.maxWalkDistance = maxWalkDistance;
    this.walkSpeed = walkSpeed;
    this.maxCarDistance = maxCarDistance;
    this.maxBikeDistance = maxBikeDistance;
    // The given bike speed is ignored; the request always sends null.
    this.bikeSpeed = nullInteger;
    this.bikeOnBoard = bikeOnBoard;
    // A new wrapper is created on each construction, even when the given list is null.
    this.filterOperatorIds = new FilterOperatorIdsRequest(excludedOperators);
    this.authorizedModes = transportMeans;
    this.stopToPlaceCar = originCarPark;
    this.parkCategories = parkCategories;
    this.stopToPlaceBike = destinationCarPark;
    this.accessibility = accessibility;
    // The flag goes through PreferBikeNetworkType.fromBoolean, and the chosen type's getValue()
    // becomes the level.
    this.bikeSecurityLevel = PreferBikeNetworkType.fromBoolean(preferBikeNetwork).getValue();
  }
}
