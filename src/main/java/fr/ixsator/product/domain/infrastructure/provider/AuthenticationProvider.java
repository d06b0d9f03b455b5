/*
 * Authenticates by refresh token or by login and password, each returning an AuthenticationReply.
 * Also creates an account with an email flag, returning a UserReply.
 */
package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.AuthenticationReply;
import fr.ixsator.product.domain.repository.response.UserReply;

public interface AuthenticationProvider {
    AuthenticationReply authenticateByToken(String refreshToken);

    AuthenticationReply authenticate(String login, String password);

    UserReply createAccount(String login, String password, boolean subscribeToEmails);
}
