/*
 * Gson target holding the list of trip sections read from the Section key.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultSectionsResponse {

    @SerializedName(value = "Section")
    public List<TripResultSectionResponse> sections;

}
