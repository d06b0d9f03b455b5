/*
 * Tags each request with a "UserRequestRef" header taken from a provider, and once the response
 * comes back, passes any "AndroidVersion" header value together with the app id to the version
 * checker. The response itself is returned unchanged.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import fr.ixsator.product.data.infrastructure.UserRequestRefProvider;
import fr.ixsator.product.data.infrastructure.preferences.AppVersionChecker;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final AppVersionChecker appVersionChecker;
    private final String appId;
    private final UserRequestRefProvider userRequestRefProvider;

    public HeaderInterceptor(AppVersionChecker appVersionChecker, String appId, UserRequestRefProvider userRequestRefProvider) {
        this.appVersionChecker = appVersionChecker;
        this.appId = appId;
        this.userRequestRefProvider = userRequestRefProvider;
    }

    /**
     * The provider is called once for each intercepted request, so each request is sent with the
     * value built for that call.
     */
    private Request withUserRequestRef(Chain chain) {
        String userRequestRef = userRequestRefProvider.buildRequestRef();
        return chain.request().newBuilder()
                .addHeader("UserRequestRef", userRequestRef)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(withUserRequestRef(chain));

        String androidVersion = response.header("AndroidVersion");
        // Responses without the header skip the check, so the checker never receives a null
        // version.
        if (androidVersion != null) {
            appVersionChecker.checkVersion(androidVersion, appId);
        }
        return response;
    }

}
