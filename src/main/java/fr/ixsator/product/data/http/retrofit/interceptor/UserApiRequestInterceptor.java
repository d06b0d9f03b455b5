/*
 * Adds three header pairs from UserApiHeader to each request. When the response is 401, it asks
 * the authentication controller whether the user is authenticated and, if so, sends the request a
 * second time. The first response body is buffered into memory and rebuilt so that it stays
 * readable when returned.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserApiRequestInterceptor implements Interceptor {

    public static final String logTag = "LOGGER_PREFIX" + UserApiRequestInterceptor.class.getSimpleName();

    private final AuthenticationController authenticationController;
    private final UserApiHeader userApiHeader;

    public UserApiRequestInterceptor(AuthenticationController authenticationController, UserApiHeader userApiHeader) {
        this.authenticationController = authenticationController;
        this.userApiHeader = userApiHeader;
    }

    /**
     * header() replaces any earlier value with the same name; the method and body are copied over
     * as they were.
     */
    private Request withApiHeaders(Chain chain) {
        Request request =chain.request();
        return request.newBuilder()
            .header(userApiHeader.getUserApiHeaderName(), userApiHeader.getUserApiHeaderValue())
            .header(userApiHeader.getApiHeaderName(), userApiHeader.getApiHeaderValue())
            .header(userApiHeader.getAuthHeaderName(), userApiHeader.getAuthHeaderValue())
            .method(request.method(), request.body())
            .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int count = 0;
        Response response = chain.proceed(withApiHeaders(chain));
        ResponseBody responseBody = response.body();
        // A response without a body is kept as is; otherwise string() drains the stream, so a new
        // body with the same bytes and content type replaces it.
        if (responseBody != null) {
            String reponseStringBody = responseBody.string();
                response = response.newBuilder()
                    .body(ResponseBody.create(responseBody.contentType(), reponseStringBody.getBytes()))
                    .build();
        }

        //On 401, try to authenticate again, at most 3 times
        boolean authenticated = false;
        // The loop calls isAuthenticated at most three times and stops at the first true; the
        // response code is not refreshed inside the loop, so a 401 gives up to three checks and
        // any other code gives none.
        while (!authenticated && response.code() == 401 && count<3) {
            authenticated = authenticationController.isAuthenticated();
            count++;
        }

        //Retry the request once authenticated
        return authenticated ?  chain.proceed(withApiHeaders(chain)) : response;
    }

}
