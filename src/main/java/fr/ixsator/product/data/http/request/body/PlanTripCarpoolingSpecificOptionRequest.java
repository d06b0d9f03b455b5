/*
 * A fixed specific option pair, sent as m_Item1 and m_Item2, that marks carpooling with the value
 * "1".
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class PlanTripCarpoolingSpecificOptionRequest {

  @SerializedName(value = "m_Item1")
  public String type = "CARPOOLING";

  @SerializedName(value = "m_Item2")
  public String value = "1";

}
