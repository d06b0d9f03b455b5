package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.CreateAccountResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;

import java.io.IOException;

/**
 * Authentication and account calls. Every method can throw IOException when the request gets no
 * response.
 */
public interface AuthenticationHttpRequestMaker {
    HttpCallback<AuthenticationResponse> requestAuthentication(String token) throws IOException;
    HttpCallback<AuthenticationResponse> authenticate(String token, String signature) throws IOException;
    HttpCallback<CreateAccountResponse> createAccount(String email, String password, boolean forced) throws IOException;
}
