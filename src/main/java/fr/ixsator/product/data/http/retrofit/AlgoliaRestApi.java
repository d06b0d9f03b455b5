package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.response.algolia.AlgoliaTripPointResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Trip point search index; the base URL already names the index.
 */
public interface AlgoliaRestApi {

    @GET(".")
    Call<AlgoliaTripPointResponse> search(@Query("query") String query);
}
