/*
 * Each method builds a Retrofit Call on one of two APIs, executes it synchronously and wraps the
 * Response in a RetrofitHttpCallback. Token requests take their grant type and scope from
 * WebServiceConfig. Account creation builds its body through HttpBodyRequestFactory and sends it
 * to the main API. No state changes between calls.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.AuthenticationHttpRequestMaker;
import fr.ixsator.product.data.http.WebServiceConfig;
import fr.ixsator.product.data.http.request.body.CreateAccountRequest;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.response.CreateAccountResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;

import java.io.IOException;

import retrofit2.Call;

/**
 * Signs in through the single sign-on server (password and refresh-token grants) and creates
 * accounts through the main web API. Each call runs synchronously.
 */
public class AuthenticationSsoHttpRequestMaker implements AuthenticationHttpRequestMaker {

    private final HttpBodyRequestFactory bodyRequestFactory;
    private final AuthenticationRetroFitRestApi authenticationRetroFitRestApi;
    private final AuthenticationSsoRestApi authenticationSsoRestApi;
    private final WebServiceConfig webServiceConfig;
    /**
     * The language is given at construction and sent with every account creation; it stays the
     * same for the life of this object.
     */
    private final String lang;

    public AuthenticationSsoHttpRequestMaker(HttpBodyRequestFactory bodyRequestFactory,
                                             AuthenticationRetroFitRestApi authenticationRetroFitRestApi,
                                             AuthenticationSsoRestApi authenticationSsoRestApi,
                                             WebServiceConfig webServiceConfig,
                                             String lang) {
        this.bodyRequestFactory = bodyRequestFactory;
        this.authenticationRetroFitRestApi = authenticationRetroFitRestApi;
        this.authenticationSsoRestApi = authenticationSsoRestApi;
        this.webServiceConfig = webServiceConfig;
        this.lang = lang;
    }

    /**
     * Refresh-token grant.
     */
    @Override
    public HttpCallback<AuthenticationResponse> requestAuthentication(String refreshToken) throws IOException {
        // execute blocks the calling thread until the response arrives. A network failure throws
        // IOException, while an HTTP error status still returns a Response, which is wrapped the
        // same way as a success.
        Call<AuthenticationResponse> call = authenticationSsoRestApi.refresh(webServiceConfig.getRefreshTokenType(), refreshToken,
                webServiceConfig.getUserScope());
        return new RetrofitHttpCallback<>(call.execute());
    }

    /**
     * Password grant.
     */
    @Override
    public HttpCallback<AuthenticationResponse> authenticate(String login, String password) throws IOException {
        // Login and password go as form fields to the same token endpoint as the refresh call.
        // Only the grant type from WebServiceConfig and the credential fields set the two calls
        // apart.
        Call<AuthenticationResponse> call = authenticationSsoRestApi.token(webServiceConfig.getGrantTypePassword(), login, password,
                webServiceConfig.getUserScope());
        return new RetrofitHttpCallback<>(call.execute());
    }

    @Override
    public HttpCallback<CreateAccountResponse> createAccount(String email, String password, boolean newsletter) throws IOException {
        // The factory builds the body from the email, the password, the stored language and the
        // newsletter flag, in that argument order.
        CreateAccountRequest request = bodyRequestFactory.createAccountRequest(email, password, lang, newsletter);
        Call<CreateAccountResponse> call = authenticationRetroFitRestApi.createAccount(request);
        return new RetrofitHttpCallback<>(call.execute());
    }
}
