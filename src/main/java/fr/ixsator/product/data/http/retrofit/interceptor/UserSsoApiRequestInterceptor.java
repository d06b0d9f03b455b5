/*
 * Sets the auth header from UserApiHeader on each request and buffers the response body in memory
 * so the returned response remains readable. On a 401 it checks with the authentication controller
 * and resends the request once if the controller reports the user authenticated.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserSsoApiRequestInterceptor implements Interceptor {

    /**
     * The tag is built from the UserApiRequestInterceptor class name, so both interceptors log
     * under the same tag string.
     */
    public static final String logTag = "LOGGER_PREFIX" + UserApiRequestInterceptor.class.getSimpleName();

    private final AuthenticationController authenticationController;
    private final UserApiHeader userApiHeader;

    public UserSsoApiRequestInterceptor(AuthenticationController authenticationController, UserApiHeader userApiHeader) {
        this.authenticationController = authenticationController;
        this.userApiHeader = userApiHeader;
    }

    private Request withApiHeaders(Chain chain) {
        Request request = chain.request();
        return request.newBuilder()
            .header(userApiHeader.getAuthHeaderName(), userApiHeader.getAuthHeaderValue())
            .method(request.method(), request.body())
            .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int count = 0;
        Response response = chain.proceed(withApiHeaders(chain));
        ResponseBody responseBody = response.body();
        // string() drains the stream, so the copy built below from the same bytes and content type
        // is what keeps responseWithBody readable.
        String reponseStringBody = response.body().string();
        Response responseWithBody = response.newBuilder()
            .body(ResponseBody.create(responseBody.contentType(), reponseStringBody.getBytes()))
            .build();

        //On 401, try to authenticate again, at most 3 times
        boolean authenticated = false;
        // At most three isAuthenticated calls, ending early on the first true; for any status
        // other than 401 none are made and the buffered response is returned.
        while (!authenticated && responseWithBody.code() == 401 && count<3) {
            authenticated = authenticationController.isAuthenticated();
            count++;
        }

        //Retry the request once authenticated
        return authenticated ? chain.proceed(withApiHeaders(chain)) : responseWithBody;
    }

}
