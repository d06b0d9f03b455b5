/*
 * Turns the authentication HTTP calls into domain replies. Each public method sends one request
 * through the authentication request maker, checks the callback's success flag and body, and
 * builds an AuthenticationReply or UserReply. A successful login or token refresh carries the
 * access and refresh tokens, an expiry date counted from the current time, and a user translated
 * from the response data. An IOException is logged and the preset fallback reply is returned
 * instead of being thrown. The skipStatusCheck flag is fixed at construction and only affects the
 * status of a successful password login.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.CreateAccountResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.repository.response.AuthenticationReply;
import fr.ixsator.product.domain.repository.response.UserReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebAuthenticationProvider implements AuthenticationProvider {
    private static final String TAG = WebAuthenticationProvider.class.getSimpleName();
    private final AuthenticationHttpRequestMaker authenticationRequestMaker;
    /**
     * When true, a successful authenticate reports SUCCESS whatever statusCode the body holds;
     * authenticateByToken never reads it.
     */
    private final boolean skipStatusCheck;
    private final UserTranslator userTranslator;
    private final DateTimeManager dateTimeManager;

    public WebAuthenticationProvider(AuthenticationHttpRequestMaker authenticationRequestMaker,
                                     UserTranslator userTranslator,
                                     DateTimeManager dateTimeManager,
                                     boolean skipStatusCheck) {
        this.authenticationRequestMaker = authenticationRequestMaker;
        this.userTranslator = userTranslator;
        this.dateTimeManager = dateTimeManager;
        this.skipStatusCheck = skipStatusCheck;
    }

    /**
     * Turns a lifetime in seconds into an absolute date by adding it to the current time. The long
     * cast before multiplying keeps large values from overflowing int; for example, 3600 becomes
     * 3,600,000 ms, one hour from now.
     */
    private Date toDate(int seconds) {
        return dateTimeManager.addMillis((long) seconds * 1000, dateTimeManager.now());
    }

    @Override
    public AuthenticationReply authenticateByToken(String refreshToken) {
        // Returned unchanged only when the request throws IOException.
        AuthenticationReply reply = new AuthenticationReply(StatusCodeType.UNKNOWN_ERROR);
        try {
            HttpCallback<AuthenticationResponse> callback = authenticationRequestMaker.requestAuthentication(refreshToken);
            // The success branch reads the body's fields directly, so a successful callback must
            // carry a non-null body.
            AuthenticationResponse authenticationResponse = callback.getData();
            // A token refresh that succeeds is always SUCCESS. On failure, the status is mapped
            // from the callback's HTTP code, not from the body.
            reply = callback.isSuccess() ?
                    new AuthenticationReply(authenticationResponse.accessToken,
                            authenticationResponse.refreshToken,
                            toDate(authenticationResponse.expiresIn),
                            userTranslator.toUserFromDataResponse(authenticationResponse.data),
                            StatusCodeType.SUCCESS) :
                    new AuthenticationReply(StatusCodeType.fromHttpCode(callback.getStatusCode()));
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for refreshToken request", ex);
        }
        return reply;
    }

    @Override
    public AuthenticationReply authenticate(String login, String password) {
        // Same fallback as the token refresh: it is kept only when an IOException is caught.
        AuthenticationReply reply = new AuthenticationReply(StatusCodeType.UNKNOWN_ERROR);
        try {
            HttpCallback<AuthenticationResponse> callback = authenticationRequestMaker.authenticate(login, password);
            AuthenticationResponse authenticationResponse = callback.getData();
            // Unlike the token refresh, a successful login takes its status from the body's
            // statusCode unless skipStatusCheck is set. An HTTP success can therefore still give a
            // non-success reply that carries tokens.
            reply = callback.isSuccess() ?
                    new AuthenticationReply(authenticationResponse.accessToken,
                            authenticationResponse.refreshToken,
                            toDate(authenticationResponse.expiresIn),
                            userTranslator.toUserFromDataResponse(authenticationResponse.data),
                            skipStatusCheck ?
                                    StatusCodeType.SUCCESS :
                                    StatusCodeType.fromHttpCode(authenticationResponse.statusCode)) :
                    new AuthenticationReply(StatusCodeType.fromHttpCode(callback.getStatusCode()));
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for authenticate request", ex);
        }
        return reply;
    }

    @Override
    public UserReply createAccount(String login, String password, boolean subscribeToEmails) {
        // The fallback here is NETWORK_ISSUE, not UNKNOWN_ERROR as in the login methods. It also
        // stays when the call fails and the body is null.
        UserReply reply = new UserReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<CreateAccountResponse> callback = authenticationRequestMaker.createAccount(login, password, subscribeToEmails);
            CreateAccountResponse response = callback.getData();
            // No body is needed on success; the reply carries only the status.
            if (callback.isSuccess()) {
                reply = new UserReply(StatusCodeType.SUCCESS);
            } else if (response != null) {
                StatusCodeType type = StatusCodeType.fromHttpCode(response.statusCode);
                reply = new UserReply(type);
            }
            // Applied after the branches, so a body reporting ITEM_ALREADY_EXIST overrides even a
            // SUCCESS taken from the callback flag. For example, isSuccess true with a body code
            // that maps to ITEM_ALREADY_EXIST gives ITEM_ALREADY_EXIST.
            reply = response != null && StatusCodeType.fromHttpCode(response.statusCode) == StatusCodeType.ITEM_ALREADY_EXIST ?
                    new UserReply(StatusCodeType.ITEM_ALREADY_EXIST) : reply;
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }
}
