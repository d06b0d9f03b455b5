/*
 * The top-level trip planning body, in which SerializedName maps each field to its JSON key. One
 * constructor builds a direct trip, and the other also sets a via point and its waiting time.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Object sent to server when the user wants to plan a trip.
 */
public class PlanTripRequest {

  @SerializedName(value = "Departure")
  public TripPointRequest departure;

  @SerializedName(value = "Arrival")
  public TripPointRequest arrival;

  @SerializedName(value = "Options")
  public PlanTripOptionRequest options;

  /**
   * Travel mode priority values, in the order the factory produces them.
   */
  @SerializedName(value = "TripModes")
  public Integer[] tripModes;

  @SerializedName(value = "TypeDate")
  public String typeDate;

  @SerializedName(value = "Date")
  public String date;

  @SerializedName(value = "Algorithm")
  public String algorithm;

  /**
   * Holds the option objects the factory creates, such as the school and carpooling option
   * requests, and may be empty.
   */
  @SerializedName(value = "SpecificOptions")
  public List<Object> specificOptions;

  /**
   * Set only by the constructor that takes a via point; otherwise it stays null.
   */
  @SerializedName(value = "Via")
  public TripPointRequest via;

  /**
   * A primitive int, so without a via point it holds 0 rather than being absent.
   */
  @SerializedName(value = "ViaTime")
  public int viaTime;

  public PlanTripRequest(TripPointRequest departure,
      TripPointRequest arrival,
      PlanTripOptionRequest options,
      Integer[] tripModes,
      String typeDate,
      String date,
      String algorithm,
      List<Object> specificOptions) {
    this.departure = departure;
    this.arrival = arrival;
    this.options = options;
    this.tripModes = tripModes;
    this.typeDate = typeDate;
    this.date = date;
    this.algorithm = algorithm;
    this.specificOptions = specificOptions;
  }

  public PlanTripRequest(TripPointRequest departure,
      TripPointRequest arrival,
      TripPointRequest via,
      PlanTripOptionRequest options,
      Integer[] tripModes,
      String typeDate,
      String date,
      String algorithm,
      int viaWaitingTime,
      List<Object> specificOptions) {
    this.departure = departure;
    this.arrival = arrival;
    this.options = options;
    this.tripModes = tripModes;
    this.typeDate = typeDate;
    this.date = date;
    this.algorithm = algorithm;
    this.via = via;
    this.viaTime = viaWaitingTime;
    this.specificOptions = specificOptions;
  }

}
