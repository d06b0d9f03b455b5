/*
 * Gson target holding the list of steps found under the JSON key Step.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultSectionStepsResponse {

    @SerializedName(value = "Step")
    public List<TripResultSectionStepResponse> steps;

}
