/*
 * Adds two Algolia credential headers, the API key and the application id given at construction,
 * to each outgoing OkHttp request before passing it down the chain.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AlgoliaInterceptor implements Interceptor {

    private final String apiKey;
    private final String applicationId;

    public AlgoliaInterceptor(String algoliaApiKey, String algoliaApplicationId) {
        this.apiKey = algoliaApiKey;
        this.applicationId = algoliaApplicationId;
    }

    /**
     * addHeader appends rather than replaces, so a request that already carries either header is
     * sent with two values for it.
     */
    private Request buildRequest(Chain chain) {
        return chain.request().newBuilder()
            .addHeader("X-Algolia-API-Key", apiKey)
            .addHeader("X-Algolia-Application-Id", applicationId)
            .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(buildRequest(chain));
    }
}
