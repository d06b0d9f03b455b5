/*
 * Declares the authentication web calls: two return an AuthenticationResponse, one from a refresh
 * token and one from a login and password, and a third creates an account from email, password and
 * a newsletter flag.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.CreateAccountResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;

import java.io.IOException;

public interface AuthenticationHttpRequestMaker {
    HttpCallback<AuthenticationResponse> requestAuthentication(String refreshToken) throws IOException;
    HttpCallback<AuthenticationResponse> authenticate(String login, String password) throws IOException;
    HttpCallback<CreateAccountResponse> createAccount(String email, String password, boolean newsletter) throws IOException;
}
