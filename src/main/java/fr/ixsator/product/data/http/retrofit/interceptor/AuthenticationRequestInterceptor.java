/*
 * Sends each request with HTTP Basic credentials built from the stored user plus a device header,
 * then reads a "Token" header from the response and stores it in the user repository. The response
 * body is read fully into memory and replaced with a new body holding the same bytes, so the
 * returned response can still be read by the caller.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import android.util.Base64;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthenticationRequestInterceptor implements Interceptor {

    public static final String logTag = "LOGGER_PREFIX" + AuthenticationRequestInterceptor.class.getSimpleName();

    private final LoggerWrapper logger;
    private final DeviceIdProvider deviceIdProvider;
    private final UserRepository userRepository;

    public AuthenticationRequestInterceptor(LoggerWrapper logger, DeviceIdProvider deviceIdProvider, UserRepository userRepository) {
        this.logger = logger;
        this.deviceIdProvider = deviceIdProvider;
        this.userRepository = userRepository;
    }

    /**
     * With a null user the request goes out untouched; otherwise the header is "Basic " plus
     * Base64 of "email:password", so email "a" and password "b" give "Basic YTpi". header()
     * replaces any existing value of that name, and NO_WRAP keeps the encoded value on one line.
     */
    private Request addAuthHeaders(Chain chain, User user) {
        Request request = chain.request();
        if (user != null) {
            String auth = user.getEmail() + ":" + user.getPassword();
            try {
                byte[] data = auth.getBytes("UTF-8");
                String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                request = request.newBuilder()
                        .header("Authorization", "Basic " + base64)
                        .header("Device", deviceIdProvider.getDeviceId())
                        .method(request.method(), request.body())
                        .build();
            } catch (UnsupportedEncodingException e) {
                logger.logException(logTag, "Base64 encoding failed", e);
            }
        }
        return request;
    }

    /**
     * A null or empty token is ignored, so a response without the header leaves stored tokens as
     * they were; a present token is passed as both token arguments.
     */
    private void storeToken(String token, Date creationDate) {
        if (token != null && !token.isEmpty()) {
            userRepository.setTokens(token, token, creationDate);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        User user = userRepository.getUser();
        Response response = chain.proceed(addAuthHeaders(chain, user));
        String authToken = response.header("Token");

        // The original body is kept only for its content type: string() drains it, so the new body
        // built from the read text is what the returned response carries.
        ResponseBody orgackResponseBody = response.body();
        String json = response.body().string();
        ResponseBody newResponseBody = ResponseBody.create(orgackResponseBody.contentType(), json.getBytes());

        storeToken(authToken, user.getTokenExpiryDate());

        return response.newBuilder()
                .body(newResponseBody)
                .build();
    }

}
