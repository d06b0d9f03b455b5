/*
 * Contract for logging in with a login and password and reporting authentication status.
 */
package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.repository.response.AuthenticationReply;

public interface AuthenticationController {

    AuthenticationReply authenticate(String login, String password);

    boolean isAuthenticated();

}
