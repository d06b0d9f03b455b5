/*
 * Declares one Retrofit GET endpoint at a fixed relative path whose reply is parsed into a list of
 * TrafficDisruptionResponse.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.response.TrafficDisruptionResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TrafficDisruptionRestApi {

    @GET("Event/0/0/90/90")
    Call<List<TrafficDisruptionResponse>> getTrafficEvents() throws IOException;

}
