/*
 * Passes each request down the chain unchanged and returns the response as it came, with no other
 * effect.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NoOpInterceptorForRelease implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
