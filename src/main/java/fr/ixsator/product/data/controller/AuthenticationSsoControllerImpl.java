/*
 * Bridges an authentication provider and the user repository: a password login or a token refresh
 * goes through the provider, and each successful reply has its token, refresh token and expiration
 * written to the repository. isAuthenticated therefore relies on a refresh token stored by an
 * earlier login.
 */
package fr.ixsator.product.data.controller;

import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.AuthenticationReply;

public class AuthenticationSsoControllerImpl implements AuthenticationController {
    
    private final UserRepository userRepository;
    private final AuthenticationProvider authenticationProvider;
    
    public AuthenticationSsoControllerImpl(AuthenticationProvider authenticationProvider, UserRepository userRepository) {
        this.authenticationProvider = authenticationProvider;
        this.userRepository = userRepository;
    }
    
    @Override
    public AuthenticationReply authenticate(String username, String password) {
        // The reply is returned whether or not it succeeded; tokens are saved only on success, so
        // a failed login leaves any previously stored tokens in place.
        AuthenticationReply authenticationReply = authenticationProvider.authenticate(username, password);
        if (authenticationReply.getStatus().isSuccess()) {
            userRepository.setTokens(authenticationReply.getToken(), authenticationReply.getRefreshToken(), authenticationReply.getExpiration());
        }

        return authenticationReply;
    }
    
    @Override
    public boolean isAuthenticated() {
        User user = userRepository.getUser();
        // Null and the repository's default user, compared by reference, mean no one is logged in,
        // so the provider is not called and the result is false.
        if (user != null && user != UserRepository.DEFAULT_USER) {
            AuthenticationReply authenticationReply = authenticationProvider.authenticateByToken(user.getRefreshToken());
            if (authenticationReply.getStatus().isSuccess()) {
                // The refreshed tokens replace the stored ones, so the next check uses the newest
                // refresh token; a failed refresh falls through to false.
                userRepository.setTokens(authenticationReply.getToken(), authenticationReply.getRefreshToken(), authenticationReply.getExpiration());
                return true;
            }
        }
 
        return false;
    }

}
