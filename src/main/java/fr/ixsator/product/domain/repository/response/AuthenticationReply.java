package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.Date;

/**
 * Contains the data of the authentication request's reply.
 */
public final class AuthenticationReply {
    /**
     * Fixed once at class load. Every status-only reply shares this single Date instance.
     */
    private static final Date DEFAULT_DATE = new Date();
    private final String token;
    private final String refreshToken;
    private final Date expiration;
    /**
     * Stored as given by the full constructor, or the shared DEFAULT_USER otherwise.
     */
    private final User user;
    private final StatusCodeType status;

    /**
     * Constructor to build a successful response
     * @param pToken the token
     * @param pRefreshToken the refresh token
     * @param pExpiration the token's expiration date
     * @param pUser the user details
     * @param pStatus the status
     */
    public AuthenticationReply(final String pToken,
                               final String pRefreshToken,
                               final Date pExpiration,
                               final User pUser,
                               final StatusCodeType pStatus) {
        // All values are kept as given, nulls included. No check ties the status to the presence
        // of a token.
        token = pToken;
        refreshToken = pRefreshToken;
        expiration = pExpiration;
        user = pUser;
        status = pStatus;
    }

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public AuthenticationReply(final StatusCodeType pStatus) {
        // A status-only reply has no null fields: empty tokens, the shared date and the default
        // user.
        token = "";
        refreshToken = "";
        expiration = DEFAULT_DATE;
        user = UserRepository.DEFAULT_USER;
        status = pStatus;
    }

    /**
     * Get the token
     * @return the token
     */
    public String getToken() {
        return token;
    }

    /**
     * Get the status
     * @return the status
     */
    public StatusCodeType getStatus() {
        return status;
    }

    /**
     * Get the refresh token
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Get the expiration date
     * @return the expiration date
     */
    public Date getExpiration() {
        return expiration;
    }
}
