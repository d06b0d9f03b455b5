/*
 * Sets two header pairs from UserApiHeader on each request, using the secure auth value instead of
 * the plain one, and passes the request on without inspecting the response.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import fr.ixsator.product.data.http.retrofit.UserApiHeader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserSecureApiRequestInterceptor implements Interceptor {

    public static final String logTag = "LOGGER_PREFIX" + UserSecureApiRequestInterceptor.class.getSimpleName();


    private final UserApiHeader userApiHeader;

    public UserSecureApiRequestInterceptor(UserApiHeader userApiHeader) {
        this.userApiHeader = userApiHeader;
    }

    /**
     * header() replaces any earlier value with the same name, while the request method and body
     * are kept as they were.
     */
    private Request withApiHeaders(Chain chain) {
        Request request =chain.request();
        return request.newBuilder()
            .header(userApiHeader.getApiHeaderName(), userApiHeader.getApiHeaderValue())
            .header(userApiHeader.getAuthHeaderName(), userApiHeader.getSecureAuthHeaderValue())
            .method(request.method(), request.body())
            .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(withApiHeaders(chain));
    }

}
