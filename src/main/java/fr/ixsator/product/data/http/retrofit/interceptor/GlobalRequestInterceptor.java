/*
 * Appends a "user_key" query parameter, fixed at construction, to the URL of every request before
 * it proceeds down the chain.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import com.google.common.base.Preconditions;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalRequestInterceptor implements Interceptor {

    private final String userKey;

    public GlobalRequestInterceptor(String userKey) {
        // A null key is rejected here at construction, so every request gets a non-null parameter
        // value.
        Preconditions.checkNotNull(userKey);
        this.userKey = userKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("user_key", userKey)
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

}
